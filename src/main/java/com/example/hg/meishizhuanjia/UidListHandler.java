/*
 * Handles the reply listing a user's dishes. Each "data" entry is appended to the owner's
 * userDishes as a "name,code,http" string. The list is logged and then passed to the
 * gerenActivity1 context via updateDishes. The ListRefresher brackets the request: its onStart is
 * called when the request begins and its onFinish as it ends.
 */
package com.example.hg.meishizhuanjia;

import network.JsonReplyHandler;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import xiangqingActivity.gerenActivity1;

class UidListHandler extends JsonReplyHandler {
   final RecipeUploader owner;
   UidListHandler(RecipeUploader recipeUploader, Context context, Utils.ListRefresher listRefresher){
      owner=recipeUploader;
      this.context=context;
      this.callback=listRefresher;
   }
   private final Context context;
   /**
    * For a single request this callback can receive onFinish more than once, so its onFinish
    * should be harmless to repeat.
    */
   private final Utils.ListRefresher callback;

   @Override
   public void onStart() {
      super.onStart();
      callback.onStart();
   }

   @Override
   public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
      super.onFailure(statusCode, headers, responseString, throwable);
   }

   @Override
   public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
      super.onSuccess(statusCode, headers, response);

      try {
         JSONArray jsonArray=response.getJSONArray("data");
         int count=jsonArray.length();

         for (int i = 0; i <count ; i++) {
            JSONObject entry= (JSONObject) jsonArray.get(i);
            String name=entry.getString("name");
            String code=entry.getString("code");
            String http=entry.getString("http");

            owner.userDishes.add(name+","+code+","+http);


         }
         // Logs the entire accumulated list, not only this reply's entries, because userDishes is
         // not cleared here.
         for (int i=0;i<owner.userDishes.size();i++)
            Log.i("test",(String) owner.userDishes.get(i));
         gerenActivity1 activity=(gerenActivity1)context;
         activity.updateDishes(owner.userDishes);
         // callback.onFinish runs on both success and failure, and again from onFinish below.
         callback.onFinish();

      } catch (Exception e) {
         e.printStackTrace();
         callback.onFinish();
         // Reached when "data" or a key is missing, or when the context is not a gerenActivity1.
         Toast.makeText(context, "UID网络失败", Toast.LENGTH_LONG).show();

      }
   }

   @Override
   public void onFinish() {
      super.onFinish();
      callback.onFinish();
   }
}
