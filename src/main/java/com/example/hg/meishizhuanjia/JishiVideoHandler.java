/*
 * Handles the JSON reply for featured videos. Each "data" entry becomes a FeaturedItem appended to
 * the owner's featuredItems, and the full list goes to the jishi context through setProducts. On
 * failure this handler only logs the error and leaves the screen unchanged, unlike the market list
 * handler.
 */
package com.example.hg.meishizhuanjia;

import network.JsonReplyHandler;

import android.content.Context;

import com.example.hg.meishizhuanjia.jishipage_konfjian.jishi;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import dome.FeaturedItem;

class JishiVideoHandler extends JsonReplyHandler {
   final RecipeUploader owner;
   JishiVideoHandler(RecipeUploader recipeUploader,Context context){
      owner=recipeUploader;

      this.context=context;
   }
   private final Context context;

   @Override
   public void onStart() {
      super.onStart();
   }

   @Override
   public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
      super.onFailure(statusCode, headers, responseString, throwable);

      throwable.printStackTrace();


   }

   @Override
   public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
      // A missing key in any entry throws into the catch. Entries parsed before it remain in
      // featuredItems, but setProducts is skipped for this reply.
      try {
      // Each "data" entry becomes a FeaturedItem with image URL, link, name and play code.
      JSONArray jsonArray=response.getJSONArray("data");
      int count=jsonArray.length();
      for(int i=0;i<count;i++){
         FeaturedItem item=new FeaturedItem();
         JSONObject entry= (JSONObject) jsonArray.get(i);
         String httpImageUrl=entry.getString("httpImageUrl");
         String httpConnect=entry.getString("httpConnect");
         String name=entry.getString("name");
         String codePlay=entry.getString("code_play");
         item.setHttpImageUrl(httpImageUrl);
         item.setHttpConnect(httpConnect);
         item.setName(name);
         item.setCodePlay(codePlay);
         owner.featuredItems.add(item);

      }
         jishi jishi=(jishi)context;
         jishi.setProducts(owner.featuredItems);

      } catch (Exception e) {
         e.printStackTrace();
      }
      // The superclass hook runs after the list is delivered, and it also runs when parsing threw.
      super.onSuccess(statusCode, headers, response);
   }

   @Override
   public void onFinish() {
      super.onFinish();
   }
}
