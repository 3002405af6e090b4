/*
 * Receives the outcome of a request; HttpClient calls exactly one of these on the main thread.
 */
package com.obronia.baselib.net.callback;

public abstract class Callback<T> {
    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable error);
}
