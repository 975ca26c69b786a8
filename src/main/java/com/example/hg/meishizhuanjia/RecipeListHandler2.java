/*
 * Parses the same "lis" array format as RecipeListCallback into ChatMessage items, but delivers
 * them to MainActivity.showMoreRecipes instead of showRecipes. The list is passed on only once
 * every element has parsed.
 */
package com.example.hg.meishizhuanjia;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import network.JsonReplyHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dome.ChatMessage;

/**
 * context must be a MainActivity, since the result reaches it through a cast.
 */
class RecipeListHandler2 extends JsonReplyHandler {
    final RecipeApi owner;
    private final Context context;

    RecipeListHandler2(RecipeApi api, Context context) {
        this.owner = api;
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
            List<ChatMessage> recipeList = new ArrayList<ChatMessage>();
            JSONArray jsonArray = response.getJSONArray("lis");
            for (int i = 0; i < jsonArray.length(); i++) {
                ChatMessage item = new ChatMessage();
                // Each element must be a JSON object with all five string keys; one missing key
                // throws JSONException and drops the entire batch.
                JSONObject obj = (JSONObject) jsonArray.get(i);
                String id = obj.getString("id");
                String content = obj.getString("content");
                String name = obj.getString("name");
                String img = obj.getString("img");
                String script = obj.getString("script");
                item.setScript(script);
                item.setContent(content);
                item.setId(id);
                item.setImg(img);
                item.setName(name);
                recipeList.add(item);
            }
            ((MainActivity) context).showMoreRecipes(recipeList);
        } catch (JSONException e) {
            // After a parse failure showMoreRecipes is not called, so no partial batch reaches the
            // activity.
            e.printStackTrace();
        }
    }
}
