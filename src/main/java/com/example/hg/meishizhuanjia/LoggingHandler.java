package com.example.hg.meishizhuanjia;

import network.JsonReplyHandler;

import org.apache.http.Header;

/**
 * Fire-and-forget handler. It only logs failures and does nothing with the response body.
 */
class LoggingHandler extends JsonReplyHandler {
    final RecipeApi owner;

    LoggingHandler(RecipeApi api)
    {
        super();
        owner = api;
    }

    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        super.onFailure(statusCode, headers, responseString, throwable);
        throwable.printStackTrace();
    }
}
