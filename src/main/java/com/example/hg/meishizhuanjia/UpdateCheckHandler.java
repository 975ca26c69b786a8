package com.example.hg.meishizhuanjia;

import android.content.Context;

import network.JsonReplyHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes the "zhi" text to the home screen, and the route depends on whether a stage was supplied.
 */
class UpdateCheckHandler extends JsonReplyHandler {
    final RecipeApi owner;
    private final Context context;
    private final String stage;

    UpdateCheckHandler(RecipeApi api, String stage, Context context) {
        this.owner = api;
        this.stage = stage;
        this.context = context;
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
        // context must be a shouyea. Any other Context throws ClassCastException, which the
        // JSONException catch does not cover.
        try {
            // getString throws when "zhi" is missing or null. In that case nothing is sent to the
            // home screen and only the stack trace is printed.
            String zhi = response.getString("zhi");
            // A null or empty stage (the version request) sends the text as a message. Otherwise
            // (the size request) it is sent as a notice.
            if (stage == null || stage.equals("")) {
                ((shouyea) context).sendMessageText(zhi);
            } else {
                ((shouyea) context).sendNotice(zhi);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
