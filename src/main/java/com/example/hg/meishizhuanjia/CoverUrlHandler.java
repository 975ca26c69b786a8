/*
 * Reads a single URL from the reply's "http" field and passes it to the hosting shouyea screen's
 * loadCover. Start and failure only delegate to the base handler. A missing field, or a context
 * that is not a shouyea, is swallowed silently, so no cover is loaded and nothing is logged.
 */
package com.example.hg.meishizhuanjia;

import android.content.Context;

import network.JsonReplyHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class CoverUrlHandler extends JsonReplyHandler {
    final RecipeApi owner;
    private final Context context;

    CoverUrlHandler(RecipeApi api, Context context)
    {
        super();
        owner = api;
        this.context = context;
    }

    public void onStart()
    {
        super.onStart();
    }

    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        super.onFailure(statusCode, headers, responseString, throwable);
    }

    public void onSuccess(int statusCode, Header[] headers, JSONObject response)
    {
        super.onSuccess(statusCode, headers, response);
        try
        {
            String url = response.getString("http");
            ((shouyea)context).loadCover(url);
        }
        catch (Exception exception) { }
    }
}
