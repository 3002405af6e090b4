/*
 * Callback base whose onSuccess forwards only BaseResponse results to onResult. Other results and
 * all failures are ignored unless a subclass overrides these methods.
 */
package com.obronia.cashload.navigation.network;

import com.obronia.baselib.net.callback.Callback;

public class ResponseCallback<T> extends Callback<T> {
    @Override
    public void onSuccess(T t) {
        if (t instanceof BaseResponse) {
            onResult((BaseResponse) t);
        }
    }

    public void onResult(BaseResponse response) {
    }

    @Override
    public void onFailure(Throwable error) {
    }
}
