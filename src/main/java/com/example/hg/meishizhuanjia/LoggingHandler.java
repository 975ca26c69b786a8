package com.example.hg.meishizhuanjia;

import network.JsonReplyHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Fire-and-forget handler. It only logs failures and does nothing with the response body.
 */
class LoggingHandler extends JsonReplyHandler {
    final RecipeApi owner;

    LoggingHandler(RecipeApi ak1)
    {
        super();
        owner = ak1;
    }

    public void onStart()
    {
        super.onStart();
    }

    public void onFailure(int i, Header aheader[], String s, Throwable throwable)
    {
        super.onFailure(i, aheader, s, throwable);
        throwable.printStackTrace();
    }

    public void onSuccess(int i, Header aheader[], JSONObject jsonobject)
    {
        super.onSuccess(i, aheader, jsonobject);
    }

    public void onFinish()
    {
        super.onFinish();
    }
}
