/*
 * Adds an abstract onErrorData hook, taking a status and a message, to the library Callback.
 */
package com.unicom.xiaozhi.network;

import com.zhy.http.okhttp.callback.Callback;

public abstract class HttpCallback<T> extends Callback<T> {
    public abstract void onErrorData(String status, String message);

}
