/*
 * Stand-in for the obfuscated outside channel reader, which can't be had:
 * reads the channel from the app manifest's "CHANNEL" meta-data.
 */
package com.c.a.b;

import android.content.Context;
import android.content.pm.PackageManager;

public class b_2 {
    public static String a(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
