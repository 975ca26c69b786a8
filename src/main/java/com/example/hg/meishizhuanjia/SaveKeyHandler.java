/*
 * Stores the reply's "zhi" value under "app_key" in the given SharedPreferences, then calls
 * showLoading on the shouyea screen. A missing key skips both steps, and the error is only logged.
 */
package com.example.hg.meishizhuanjia;

import android.content.Context;
import android.content.SharedPreferences;

import network.JsonReplyHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SaveKeyHandler extends JsonReplyHandler {
    final RecipeApi owner;
    /**
     * context must be a shouyea, since showLoading is reached through a cast.
     */
    private final Context context;
    private final SharedPreferences preferences;

    SaveKeyHandler(RecipeApi api, SharedPreferences preferences, Context context) {
        this.owner = api;
        this.preferences = preferences;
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
        try {
            String zhi = response.getString("zhi");
            // commit writes synchronously, so the key is already persisted when showLoading runs.
            preferences.edit().putString("app_key", zhi).commit();
            ((shouyea) context).showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
