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
   public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
      super.onFailure(statusCode, headers, responseString, throwable);

      throwable.printStackTrace();


   }

   @Override
   public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
      try {
      // Each "data" entry becomes a FeaturedItem with image URL, link, name and play code.
      JSONArray jsonArray=response.getJSONArray("data");
      int list=jsonArray.length();
      for(int i1=0;i1<list;i1++){
         FeaturedItem adNodes=new FeaturedItem();
         JSONObject jsonObject1= (JSONObject) jsonArray.get(i1);
         String httpImageUrl=jsonObject1.getString("httpImageUrl");
         String httpConnect=jsonObject1.getString("httpConnect");
         String name=jsonObject1.getString("name");
         String code_play=jsonObject1.getString("code_play");
         adNodes.setHttpImageUrl(httpImageUrl);
         adNodes.setHttpConnect(httpConnect);
         adNodes.setName(name);
         adNodes.setCodePlay(code_play);
         owner.selectedItems.add(adNodes);

      }
         // The context must be a jishi activity; otherwise the cast fails and only a stack trace
         // is printed.
         jishi jishi=(jishi)context;
         jishi.setProducts(owner.selectedItems);

      } catch (Exception e) {
         e.printStackTrace();
      }
      // Unlike the other handlers, the base callback runs after parsing rather than before it.
      super.onSuccess(statusCode, headers, response);
   }
}
