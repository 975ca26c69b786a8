// Replacement for the obfuscated android-async-http name com.c.a.a.p (JsonHttpResponseHandler):
// a(int, Header[], JSONObject) = onSuccess with a JSON object reply; every other outcome (transport error,
// non-2xx status, a reply that is not a JSON object) goes to a(int, Header[], String, Throwable).
// a() and b() (start/finish) come from g; b() runs after success or failure.
package com.c.a.a;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.charset.Charset;

public class p extends g {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public p() {
        super();
    }

    public void a(int statusCode, Header[] headers, JSONObject response) {
    }

    public void a(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }

    @Override
    public void a(int statusCode, Header[] headers, byte[] responseBody) {
        String body = responseBody == null ? null : new String(responseBody, UTF8);
        Object json;
        try {
            json = body == null ? null : new JSONTokener(body.trim()).nextValue();
        } catch (JSONException e) {
            a(statusCode, headers, body, e);
            return;
        }
        if (json instanceof JSONObject) {
            a(statusCode, headers, (JSONObject) json);
        } else {
            a(statusCode, headers, body, new JSONException("Response is not a JSON object"));
        }
    }

    @Override
    public void a(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        a(statusCode, headers, responseBody == null ? null : new String(responseBody, UTF8), error);
    }
}
