/*
 * Handles the JSON reply of an article-list request. onStart shows the refresher, and both
 * onFailure and onSuccess dismiss it. A successful parse appends each article to the list held on
 * the RecipeApi and then passes that same list to the hosting leibieActivity. Entries are appended
 * rather than replaced, so whatever owner.articleItems already held is passed on as well.
 */
package com.example.hg.meishizhuanjia;

import android.content.Context;

import network.JsonReplyHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import xiangqingActivity.leibieActivity;

/**
 * Loads an article list into owner.articleItems as "id,title,firstAlbum" strings, then opens the
 * detail screen.
 */
class ArticleListHandler extends JsonReplyHandler {
    final RecipeApi owner;
    private final Utils.ListRefresher callback;
    /**
     * Must be a leibieActivity, because onSuccess casts it to open the detail screen.
     */
    private final Context context;

    ArticleListHandler(RecipeApi api, Utils.ListRefresher refresher, Context context)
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
        super.onSuccess(statusCode, headers, response);
        try
        {
            // Reads result.data. A missing key or a non-object entry throws into the catch, which
            // only dismisses the refresher.
            JSONArray articles = response.getJSONObject("result").getJSONArray("data");
            for (int j = 0; j < articles.length(); j++)
            {
                JSONObject article = (JSONObject)articles.get(j);
                String id = article.getString("id");
                String title = article.getString("title");
                // Only the first album is kept. An article with an empty "albums" array throws
                // here and stops the loop, so the articles added before it stay in
                // owner.articleItems but are never opened.
                String album = article.getJSONArray("albums").get(0).toString();
                // For id 7, title Soup and album a.jpg, the stored string is "7,Soup,a.jpg".
                owner.articleItems.add(id + "," + title + "," + album);
            }

            // The refresher is dismissed before the detail screen opens. If openDetail throws, the
            // catch dismisses it a second time.
            callback.dismiss();
            ((leibieActivity)context).openDetail(owner.articleItems);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            callback.dismiss();
        }
    }
}
