package com.example.hg.meishizhuanjia;

import android.content.Context;
import android.content.SharedPreferences;

import com.c.a.a.p;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the server-issued key from a JSON response and then tells the home screen to show
 * loading.
 */
class SaveKeyHandler extends p {
    final RecipeApi owner;
    private final Context context;
    private final SharedPreferences preferences;

    SaveKeyHandler(RecipeApi api, SharedPreferences preferences, Context context) {
        this.owner = api;
        this.preferences = preferences;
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
            // If "zhi" is missing, a JSONException is thrown, so nothing is saved and showLoading
            // is skipped.
            String zhi = paramJSONObject.getString("zhi");
            // commit() writes synchronously, so the key is persisted before showLoading runs.
            preferences.edit().putString("app_key", zhi).commit();
            ((shouyea) context).showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
