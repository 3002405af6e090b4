/*
 * Queues a download of the given URL with the system DownloadManager, using default request
 * settings; the system service carries out the download.
 */
package com.obronia.cashload.navigation.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

public class DownloadHelper {
    public static void download(Context context, String url) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(new DownloadManager.Request(Uri.parse(url)));
    }
}
