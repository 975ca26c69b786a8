package com.example.hg.meishizhuanjia;

import android.content.Context;

import network.JsonReplyHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes the "zhi" text to the home screen, and the route depends on whether a uid was supplied.
 */
class UidHandler extends JsonReplyHandler {
    final RecipeApi owner;
    private final Context context;
    private final String uid;

    UidHandler(RecipeApi api, String uid, Context context) {
        this.owner = api;
        this.uid = uid;
        this.context = context;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            String zhi = response.getString("zhi");
            // A null or empty uid sends the text as a message. Otherwise it is sent as a notice.
            if (uid == null || uid.equals("")) {
                ((shouyea) context).sendMessageText(zhi);
            } else {
                ((shouyea) context).sendNotice(zhi);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
