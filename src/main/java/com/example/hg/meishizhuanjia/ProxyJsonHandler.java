/*
 * Reply handler for a RecipeUploader request whose result this class does not act on. Each
 * callback only passes through to the JsonReplyHandler superclass, so any effect comes from that
 * base class.
 */
package com.example.hg.meishizhuanjia;

import network.JsonReplyHandler;

import org.apache.http.Header;
import org.json.JSONObject;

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
   public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
      super.onFailure(statusCode, headers, responseString, throwable);
   }

   @Override
   public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
      super.onSuccess(statusCode, headers, response);
   }

   @Override
   public void onFinish() {
      super.onFinish();
   }
}
