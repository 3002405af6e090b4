/*
 * Shows short toasts through a context kept from init, which must run before show; showMessage
 * does the same as show.
 */
package com.obronia.baselib.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Context context;

    public static void init(Context context) {
        ToastUtil.context = context;
    }

    public static void show(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(String text) {
        show(text);
    }
}
