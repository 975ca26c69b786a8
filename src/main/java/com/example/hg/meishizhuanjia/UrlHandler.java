package com.example.hg.meishizhuanjia;

import android.content.Context;

import network.JsonReplyHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Fetches the cover address from the "http" field and passes it to shouyea.loadCover.
 */
class UrlHandler extends JsonReplyHandler {
    final RecipeApi owner;
    private final Context context;

    UrlHandler(RecipeApi ak1, Context context1)
    {
        super();
        owner = ak1;
        context = context1;
    }

    public void onSuccess(int statusCode, Header[] headers, JSONObject response)
    {
        super.onSuccess(statusCode, headers, response);
        try
        {
            // A missing field is ignored, and no cover is loaded.
            String s = response.getString("http");
            ((shouyea)context).loadCover(s);
        }
        catch (Exception exception) { }
    }
}
