/*
 * Collects comment texts from a reply's "lis" array and filters them against the sender id given
 * at construction. The result goes to the hosting MainActivity through showComments. No progress
 * UI is shown. A parse error only prints a stack trace, so in that case the screen gets no list at
 * all.
 */
package com.example.hg.meishizhuanjia;

import android.content.Context;

import network.JsonReplyHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class CommentListHandler extends JsonReplyHandler {
    final RecipeApi owner;
    /**
     * Compared with each comment's "cao_id". A null value makes equals throw, and the catch then
     * leaves the screen without a list.
     */
    private final String senderId;
    private final Context context;

    CommentListHandler(RecipeApi api, String senderId, Context context)
    {
        super();
        owner = api;
        this.senderId = senderId;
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
        try
        {
            JSONArray comments = response.getJSONArray("lis");
            // Built fresh for each reply, so every showComments call receives only that reply's
            // comments.
            ArrayList contents = new ArrayList();
            for (int j = 0; j < comments.length(); j++)
            {
                JSONObject comment = comments.getJSONObject(j);
                String commentSenderId = comment.getString("cao_id");
                String content = comment.getString("content");
                // A comment is kept only when senderId is non-empty and differs from its "cao_id".
                // An empty senderId therefore yields an empty list.
                if (!senderId.equals("") && !senderId.equals(commentSenderId))
                {
                    contents.add(content);
                }
            }

            ((MainActivity)context).showComments(contents);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        // Runs after the try and its catch, so it is reached whether or not parsing succeeded.
        super.onSuccess(statusCode, headers, response);
    }

    public void onFinish()
    {
        super.onFinish();
    }
}
