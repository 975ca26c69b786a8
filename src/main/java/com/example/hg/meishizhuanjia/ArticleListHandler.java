package com.example.hg.meishizhuanjia;

import android.content.Context;

import network.JsonReplyHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import xiangqingActivity.leibieActivity;

/**
 * Loads an article list into owner.historyItems as "id,title,firstAlbum" strings, then opens the
 * detail screen.
 */
class ArticleListHandler extends JsonReplyHandler {
    final RecipeApi owner;
    private final Utils.ListRefresher callback;
    private final Context context;

    ArticleListHandler(RecipeApi ak1, Utils.ListRefresher a_, Context context1)
    {
        super();
        owner = ak1;
        callback = a_;
        context = context1;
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
            JSONArray jsonarray = response.getJSONObject("result").getJSONArray("data");
            for (int j = 0; j < jsonarray.length(); j++)
            {
                JSONObject jsonobject1 = (JSONObject)jsonarray.get(j);
                String s = jsonobject1.getString("id");
                String as[] = new String[3];
                as[0] = s;
                as[1] = jsonobject1.getString("title");
                // Only the first album entry is kept. An empty "albums" array throws and stops the
                // whole list.
                String s1 = jsonobject1.getJSONArray("albums").get(0).toString();
                as[2] = s1;
                owner.historyItems.add((new StringBuilder(String.valueOf(as[0]))).append(",").append(as[1]).append(",").append(s1).toString());
            }

            callback.dismiss();
            ((leibieActivity)context).openDetail(owner.historyItems);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            callback.dismiss();
        }
    }
}
