package com.example.hg.meishizhuanjia;

import android.content.Context;

import com.c.a.a.p;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes the "zhi" text to the home screen, and the route depends on whether a uid was supplied.
 */
class UidHandler extends p {
    final RecipeApi owner;
    private final Context context;
    private final String uid;

    UidHandler(RecipeApi api, String uid, Context context) {
        this.owner = api;
        this.uid = uid;
        this.context = context;
    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void b() {
        super.b();
    }

    @Override
    public void a(int paramInt, Header[] paramArrayOfHeader, String paramString, Throwable paramThrowable) {
        super.a(paramInt, paramArrayOfHeader, paramString, paramThrowable);
    }

    @Override
    public void a(int paramInt, Header[] paramArrayOfHeader, JSONObject paramJSONObject) {
        super.a(paramInt, paramArrayOfHeader, paramJSONObject);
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
