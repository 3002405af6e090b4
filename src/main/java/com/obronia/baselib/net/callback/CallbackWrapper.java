/*
 * Wraps a callback so that a result is dropped, not delivered, once the given Activity is
 * finishing or destroyed; nothing tells the caller that it was dropped.
 */
package com.obronia.baselib.net.callback;

import android.app.Activity;

public class CallbackWrapper {
    public static <T> Callback<T> wrap(final Object ui, final Callback<T> callback) {
        return new Callback<T>() {
            @Override
            public void onSuccess(T t) {
                if (alive(ui)) {
                    callback.onSuccess(t);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                if (alive(ui)) {
                    callback.onFailure(error);
                }
            }
        };
    }

    private static boolean alive(Object ui) {
        // Any ui that is not an Activity counts as alive, null included, so its results always
        // pass through.
        return !(ui instanceof Activity) || !((Activity) ui).isFinishing() && !((Activity) ui).isDestroyed();
    }
}
