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
        try {
            String zhi = paramJSONObject.getString("zhi");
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
