/*
 * Reply handler for a RecipeApi request that adds no behaviour: each callback only defers to
 * JsonReplyHandler, so the reply is received and nothing more is done with it.
 */
package com.example.hg.meishizhuanjia;

import network.JsonReplyHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class PassthroughHandler extends JsonReplyHandler {
    /**
     * Kept for the owning RecipeApi; no callback here reads it.
     */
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
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
    }
}
