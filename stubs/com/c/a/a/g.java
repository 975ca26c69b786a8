// Replacement for the obfuscated android-async-http name com.c.a.a.g (AsyncHttpResponseHandler),
// handing on to loopj's com.loopj.android.http.AsyncHttpResponseHandler under the names the handlers override:
// a() = onStart, b() = onFinish, a(int, Header[], byte[]) = onSuccess, a(int, Header[], byte[], Throwable) = onFailure.
package com.c.a.a;

import android.os.Looper;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public abstract class g extends AsyncHttpResponseHandler {

    public g() {
        // Callbacks always run on the main thread, also for handlers built on a worker thread.
        super(Looper.getMainLooper());
    }

    public void a() {
    }

    public void b() {
    }

    public abstract void a(int statusCode, Header[] headers, byte[] responseBody);

    public abstract void a(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

    @Override
    public final void onStart() {
        a();
    }

    @Override
    public final void onFinish() {
        b();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        a(statusCode, headers, responseBody);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        a(statusCode, headers, responseBody, error);
    }
}
