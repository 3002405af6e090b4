/*
 * Application subclass that keeps the application context in a static field. When the process
 * starts, it initialises SpUtil and ToastUtil with that context.
 */
package com.obronia.cashload.navigation.base;

import android.app.Application;
import android.content.Context;

import com.obronia.baselib.util.SpUtil;
import com.obronia.baselib.util.ToastUtil;

public class CLApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so holding it statically keeps no
        // screen alive.
        context = getApplicationContext();
        SpUtil.init(context);
        ToastUtil.init(context);
    }
}
