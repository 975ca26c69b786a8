/*
 * Handles the JSON reply for the market list. On success, each entry of the "data" array is copied
 * field by field into a MarketItem and appended to the owner RecipeUploader's marketItems. The
 * whole list is then passed to showItems on the context, which must be a jishi. On failure the
 * existing list is still passed to showItems, so the screen keeps whatever earlier replies loaded.
 */
package com.example.hg.meishizhuanjia;

import network.JsonReplyHandler;

import android.content.Context;
import android.widget.Toast;

import com.example.hg.meishizhuanjia.jishipage_konfjian.jishi;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import dome.MarketItem;

class JishiListHandler extends JsonReplyHandler {
   final RecipeUploader owner;
   JishiListHandler(RecipeUploader recipeUploader,Context context){
      owner=recipeUploader;

      this.context=context;
   }

   /**
    * Both callbacks cast this context to jishi, so building the handler with any other Context
    * makes those casts throw ClassCastException.
    */
   private final Context context;

   @Override
   public void onStart() {
      super.onStart();
   }

   @Override
   public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

      super.onFailure(statusCode, headers, responseString, throwable);
      jishi jishi=(jishi)context;
      jishi.showItems(owner.marketItems);

      throwable.printStackTrace();
   }

   @Override
   public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

      super.onSuccess(statusCode, headers, response);
      try {
         // getJSONArray and getString throw when "data" or any listed key is missing, which jumps
         // to the catch. Entries added before the bad one stay in marketItems, but showItems is
         // not called for this reply.
         JSONArray jsonArray = response.getJSONArray("data");
         int count = jsonArray.length();

         for (int i = 0; i < count; i++) {
            MarketItem item = new MarketItem();
            JSONObject entry = (JSONObject) jsonArray.get(i);
            String zhuliao = entry.getString("zhuliao");
            String teidian = entry.getString("teidian");
            String fuliao = entry.getString("fuliao");
            String shoutu = entry.getString("shoutu");
            String jiage = entry.getString("jiage");
            String gongxiao = entry.getString("gongxiao");
            String name = entry.getString("name");
            String xiaotishi = entry.getString("xiaotishi");
            String movevbId = entry.getString("MovevbId");
            String jutibuzou = entry.getString("jutibuzou");

            item.setZhuliao(zhuliao);
            item.setTeidian(teidian);
            item.setFuliao(fuliao);
            item.setShoutu(shoutu);
            item.setJiage(jiage);
            item.setGongxiao(gongxiao);
            item.setName(name);
            item.setXiaotishi(xiaotishi);
            item.setMovevbId(movevbId);
            item.setJutibuzou(jutibuzou);
            // Items are appended to owner.marketItems, which is never cleared here, so pages
            // accumulate.
            owner.marketItems.add(item);

         }
         jishi jishi=(jishi)context;
         jishi.showItems(owner.marketItems);


      } catch (Exception e) {

         e.printStackTrace();
         // The toast, which says there are no dishes, covers a missing "data" array, a malformed
         // entry and a failed cast alike.
         Toast.makeText(context, "没有菜品 ", Toast.LENGTH_LONG).show();
      }
   }

   @Override
   public void onFinish() {
      super.onFinish();
   }
}
