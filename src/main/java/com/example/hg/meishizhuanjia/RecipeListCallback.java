/*
 * Turns the reply's "lis" array into ChatMessage objects carrying id, content, name, img and
 * script, and hands the list to MainActivity.showRecipes. Items keep the array order, and the list
 * is handed over only after every element has parsed.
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
 * context must be a MainActivity, because the parsed list is delivered through a cast to it.
 */
class RecipeListCallback extends JsonReplyHandler {
    final RecipeApi owner;
    private final Context context;

    RecipeListCallback(RecipeApi api, Context context) {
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
            // Each reply builds its own list, so nothing carries over from an earlier reply.
            List<ChatMessage> recipeList = new ArrayList<ChatMessage>();
            JSONArray jsonArray = response.getJSONArray("lis");
            for (int i = 0; i < jsonArray.length(); i++) {
                ChatMessage recipe = new ChatMessage();
                JSONObject obj = (JSONObject) jsonArray.get(i);
                //1. 取id、内容
                String id = obj.getString("id");
                // getString throws JSONException for any missing key, which abandons the whole
                // list so showRecipes is not called for this reply.
                String content = obj.getString("content");
                //2. 取名称
                String name = obj.getString("name");
                //3. 取下载图片
                String img = obj.getString("img");

                String path = obj.getString("script");
                //4. 存入到文章对象
                recipe.setScript(path);
                recipe.setContent(content);
                recipe.setId(id);
                recipe.setImg(img);
                recipe.setName(name);
                //5. 添加recipe到集合中
                recipeList.add(recipe);
            }
            //6. 传入解析后的数据到请求UI层面。
            ((MainActivity) context).showRecipes(recipeList);
        } catch (JSONException e) {
            // After a parse error only the stack trace is printed; the activity receives no call.
            e.printStackTrace();
        }
    }
}
