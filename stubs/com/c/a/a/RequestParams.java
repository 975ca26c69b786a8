// Replacement for the obfuscated android-async-http name com.c.a.a.RequestParams,
// handing on to loopj's com.loopj.android.http.RequestParams.
package com.c.a.a;

public class RequestParams extends com.loopj.android.http.RequestParams {

    public RequestParams() {
        super();
    }

    // put(String, String)
    public void a(String key, String value) {
        put(key, value);
    }

    // put(String, Object): loopj drops values that are not String/Map/List/Set/array, so an
    // Editable or other CharSequence is sent as its text.
    public void a(String key, Object value) {
        put(key, String.valueOf(value));
    }
}
