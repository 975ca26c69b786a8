// Replacement for xUtils 2's com.lidroid.xutils.http.ResponseInfo: result is the reply.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
