package com.example.hg.meishizhuanjia;

import network.JsonReplyHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Forwards every callback to the base handler and adds no behaviour of its own.
 */
class PassthroughHandler extends JsonReplyHandler {
    final RecipeApi owner;

    PassthroughHandler(RecipeApi api) {
        this.owner = api;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onFailure(int paramInt, Header[] paramArrayOfHeader, String paramString, Throwable paramThrowable) {
        super.onFailure(paramInt, paramArrayOfHeader, paramString, paramThrowable);
    }

    @Override
    public void onSuccess(int paramInt, Header[] paramArrayOfHeader, JSONObject paramJSONObject) {
        super.onSuccess(paramInt, paramArrayOfHeader, paramJSONObject);
    }
}
