package com.example.hg.meishizhuanjia;

import android.content.Context;

import network.JsonReplyHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Collects comment contents from "lis" and hands them to MainActivity.
 */
class CommentListHandler extends JsonReplyHandler {
    final RecipeApi owner;
    private final String keyword;
    private final Context context;

    CommentListHandler(RecipeApi ak1, String s, Context context1)
    {
        super();
        owner = ak1;
        keyword = s;
        context = context1;
    }

    public void onSuccess(int statusCode, Header[] headers, JSONObject response)
    {
        try
        {
            JSONArray jsonarray = response.getJSONArray("lis");
            ArrayList arraylist = new ArrayList();
            for (int j = 0; j < jsonarray.length(); j++)
            {
                JSONObject jsonobject1 = jsonarray.getJSONObject(j);
                String s = jsonobject1.getString("cao_id");
                String s1 = jsonobject1.getString("content");
                // A comment is kept only when keyword is non-empty and differs from its "cao_id".
                // An empty keyword therefore yields an empty list.
                if (!keyword.equals("") && !keyword.equals((new StringBuilder(String.valueOf(s))).toString()))
                {
                    arraylist.add(s1);
                }
            }

            ((MainActivity)context).showComments(arraylist);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        // The superclass callback runs after the activity has already been updated.
        super.onSuccess(statusCode, headers, response);
    }
}
