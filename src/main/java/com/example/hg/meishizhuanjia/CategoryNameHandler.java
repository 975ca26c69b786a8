/*
 * Turns a category reply into "name,id" strings. Each group in the result array holds a nested
 * "list", and every entry of every list is appended to owner.categoryNames in reply order. The
 * refresher is shown on start and dismissed on failure or after parsing. The filled list then goes
 * to the hosting leibieActivity through onDataLoaded.
 */
package com.example.hg.meishizhuanjia;

import android.content.Context;

import network.JsonReplyHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import xiangqingActivity.leibieActivity;

/**
 * Loads category names and flattens every nested "list" entry into "name,id" strings on
 * owner.categoryNames.
 */
class CategoryNameHandler extends JsonReplyHandler {
    final RecipeApi owner;
    private final Utils.ListRefresher callback;
    private final Context context;

    CategoryNameHandler(RecipeApi api, Utils.ListRefresher refresher, Context context)
    {
        super();
        owner = api;
        callback = refresher;
        this.context = context;
    }

    public void onStart()
    {
        super.onStart();
        callback.show();
    }

    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        super.onFailure(statusCode, headers, responseString, throwable);
        callback.dismiss();
    }

    public void onSuccess(int statusCode, Header[] headers, JSONObject response)
    {
        // Unlike its onFailure, this override never calls the base class method.
        try
        {
            JSONArray groups = response.getJSONArray("result");
            for (int j = 0; j < groups.length(); j++)
            {
                // Every group must carry a "list" array. A group without one throws and skips all
                // later groups, while names from earlier groups stay in owner.categoryNames.
                JSONArray categories = ((JSONObject)groups.get(j)).getJSONArray("list");
                for (int k = 0; k < categories.length(); k++)
                {
                    JSONObject category = (JSONObject)categories.get(k);
                    String name = category.getString("name");
                    String id = category.getString("id");
                    // For name Soups and id 12 the stored entry is "Soups,12". The name comes
                    // first, which is the reverse of the id-first order ArticleListHandler uses.
                    owner.categoryNames.add(name + "," + id);
                }

            }

            callback.dismiss();
            ((leibieActivity)context).onDataLoaded(owner.categoryNames);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            callback.dismiss();
        }
    }

    /**
     * Only delegates to the base class.
     */
    public void onFinish()
    {
        super.onFinish();
    }
}
