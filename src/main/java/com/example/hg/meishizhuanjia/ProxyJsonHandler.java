package com.example.hg.meishizhuanjia;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Response handler whose callbacks only defer to the base class, so it adds no behaviour of its
 * own.
 */
class ProxyJsonHandler extends com.c.a.a.p {
   final RecipeUploader owner;
   ProxyJsonHandler(RecipeUploader recipeUploader){
      owner=recipeUploader;

   }


   @Override
   public void a() {
      super.a();
   }

   @Override
   public void a(int i, Header[] headers, String s,  Throwable throwable) {
      super.a(i, headers, s, throwable);
   }

   @Override
   public void a(int i, Header[] headers, JSONObject jsonObject) {
      super.a(i, headers, jsonObject);
   }

   @Override
   public void b() {
      super.b();
   }
}
