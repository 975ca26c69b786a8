package com.example.hg.meishizhuanjia;

import network.JsonReplyHandler;

import android.content.Context;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import xiangqingActivity.gerenzhongxinActivity;

class PersonalCenterHandler extends JsonReplyHandler {
   final RecipeUploader owner;
   PersonalCenterHandler(RecipeUploader recipeUploader,Context context,String s, String ss){
      owner=recipeUploader;

      this.context=context;
      argOne=s;
      argTwo=ss;

   }
   private final Context context;
   private final String argOne;
   private final String argTwo;

   @Override
   public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
      super.onFailure(statusCode, headers, responseString, throwable);
      // The first three failures retry by calling saveUserData again; later failures only advance
      // the counter.
      if (owner.pageOffset < 3) {
         owner.saveUserData(context, argOne, argTwo);

      }
      // Above 999 the counter drops back to 4, keeping it past the retry range without growing
      // further.
      if (owner.pageOffset > 999) {
         owner.pageOffset = 4;
      }
      owner.pageOffset++;
      throwable.printStackTrace();

   }

   @Override
   public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
      super.onSuccess(statusCode, headers, response);
      try {

         JSONArray jsonArray=response.getJSONArray("data");
         int list=jsonArray.length();
         // A successful response resets the retry counter so later failures get their retries
         // again.
         owner.pageOffset=0;
         for (int i1 = 0; i1 <list ; i1++) {
            JSONObject jsonObject1= (JSONObject) jsonArray.get(i1);
            String name=jsonObject1.getString("name");
            String code=jsonObject1.getString("code");
            String http=jsonObject1.getString("http");
            String Movid=jsonObject1.getString("Movid");
            // Each entry is stored as "name,code,http,Movid"; values containing commas make this
            // string ambiguous to split.
            String ji=name+","+code+","+http+","+Movid;
            owner.cachedItems.add(ji);


         }
         // The context must be a gerenzhongxinActivity or the cast throws and only a stack trace
         // is printed.
         gerenzhongxinActivity gerenzhongxinActivity1=(gerenzhongxinActivity)context;
         gerenzhongxinActivity1.showRecommend(owner.cachedItems);

      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
