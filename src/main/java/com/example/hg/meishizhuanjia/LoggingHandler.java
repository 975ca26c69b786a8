/*
 * A JSON reply handler with no effect of its own. Every callback defers to the base class, and a
 * failure also prints the throwable's stack trace. A caller that uses it gets no result delivered
 * anywhere.
 */
package com.example.hg.meishizhuanjia;

import network.JsonReplyHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class LoggingHandler extends JsonReplyHandler {
    final RecipeApi owner;

    LoggingHandler(RecipeApi api)
    {
        super();
        owner = api;
    }

    public void onStart()
    {
        super.onStart();
    }

    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        super.onFailure(statusCode, headers, responseString, throwable);
        throwable.printStackTrace();
    }

    public void onSuccess(int statusCode, Header[] headers, JSONObject response)
    {
        super.onSuccess(statusCode, headers, response);
    }

    public void onFinish()
    {
        super.onFinish();
    }
}
