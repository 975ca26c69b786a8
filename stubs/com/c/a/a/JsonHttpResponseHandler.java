// Replacement for com.c.a.a.JsonHttpResponseHandler: the same handler as p, for the handlers that
// override the un-obfuscated onSuccess/onFailure names (start/finish stay a()/b()).
package com.c.a.a;

import org.apache.http.Header;
import org.json.JSONObject;

public class JsonHttpResponseHandler extends p {

    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
    }

    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }

    @Override
    public void a(int statusCode, Header[] headers, JSONObject response) {
        onSuccess(statusCode, headers, response);
    }

    @Override
    public void a(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        onFailure(statusCode, headers, responseString, throwable);
    }
}
