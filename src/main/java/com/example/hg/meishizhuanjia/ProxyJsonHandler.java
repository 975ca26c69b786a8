package com.example.hg.meishizhuanjia;

import network.JsonReplyHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Response handler whose callbacks only defer to the base class, so it adds no behaviour of its
 * own.
 */
class ProxyJsonHandler extends JsonReplyHandler {
   final RecipeUploader owner;
   ProxyJsonHandler(RecipeUploader recipeUploader){
      owner=recipeUploader;

   }


   @Override
   public void onStart() {
      super.onStart();
   }

   @Override
   public void onFailure(int i, Header[] headers, String s,  Throwable throwable) {
      super.onFailure(i, headers, s, throwable);
   }

   @Override
   public void onSuccess(int i, Header[] headers, JSONObject jsonObject) {
      super.onSuccess(i, headers, jsonObject);
   }

   @Override
   public void onFinish() {
      super.onFinish();
   }
}
