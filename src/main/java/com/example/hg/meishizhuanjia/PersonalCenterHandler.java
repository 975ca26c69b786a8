/*
 * Handles the reply to a user-data request for the personal center. On success it resets the
 * owner's retry counter and appends each "data" entry to cachedItems as one comma-joined string.
 * It then passes the list to the gerenzhongxinActivity context via showRecommend. On failure it
 * resends saveUserData with the same uid and data while the retry count is below three.
 */
package com.example.hg.meishizhuanjia;

import network.JsonReplyHandler;

import android.content.Context;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import xiangqingActivity.gerenzhongxinActivity;

class PersonalCenterHandler extends JsonReplyHandler {
   final RecipeUploader owner;
   PersonalCenterHandler(RecipeUploader recipeUploader,Context context,String uid, String data){
      owner=recipeUploader;

      this.context=context;
      this.uid=uid;
      this.data=data;

   }
   private final Context context;
   private final String uid;
   private final String data;

   @Override
   public void onStart() {
      super.onStart();
   }

   @Override
   public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
      super.onFailure(statusCode, headers, responseString, throwable);
      // Retry trace: with the counter at 0, 1 and 2 a failure resends, and the increment below
      // then reaches 3. From 3 on, failures stop resending, because the check comes before the
      // increment.
      if (owner.saveRetries < 3) {
         owner.saveUserData(context, uid, data);

      }
      // Past 999 the counter drops back to 4, which is still above the retry limit, so it stays
      // bounded without enabling new retries.
      if (owner.saveRetries > 999) {
         owner.saveRetries = 4;
      }
      owner.saveRetries++;
      throwable.printStackTrace();

   }

   @Override
   public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
      super.onSuccess(statusCode, headers, response);
      try {

         JSONArray jsonArray=response.getJSONArray("data");
         int count=jsonArray.length();
         owner.saveRetries=0;
         for (int i = 0; i <count ; i++) {
            JSONObject entry= (JSONObject) jsonArray.get(i);
            String name=entry.getString("name");
            String code=entry.getString("code");
            String http=entry.getString("http");
            String movid=entry.getString("Movid");
            // Each cached string holds four fields in the order name, code, http, Movid.
            owner.cachedItems.add(name+","+code+","+http+","+movid);


         }
         gerenzhongxinActivity activity=(gerenzhongxinActivity)context;
         activity.showRecommend(owner.cachedItems);

      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onFinish() {
      super.onFinish();
   }
}
