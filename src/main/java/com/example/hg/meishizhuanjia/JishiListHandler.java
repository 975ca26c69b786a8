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

   private final Context context;

   @Override
   public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

      super.onFailure(statusCode, headers, responseString, throwable);
      // On failure the list gathered so far is still shown, so earlier pages stay visible.
      jishi jishi=(com.example.hg.meishizhuanjia.jishipage_konfjian.jishi)context;
      jishi.showItems(owner.pageItems);

      throwable.printStackTrace();
   }

   @Override
   public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

      super.onSuccess(statusCode, headers, response);
      try {
         JSONArray jsonArray = response.getJSONArray("data");
         int list = jsonArray.length();

         for (int i1 = 0; i1 < list; i1++) {
            // Note the key mapping: "zhuliao" goes to setZhuliao, "teidian" to setTeidian and
            // "name" to setName, despite the local names.
            MarketItem item = new MarketItem();
            JSONObject jsonObject1 = (JSONObject) jsonArray.get(i1);
            String name = jsonObject1.getString("zhuliao");
            String ZhuLiao = jsonObject1.getString("teidian");
            String FuLiao = jsonObject1.getString("fuliao");
            String shoutu = jsonObject1.getString("shoutu");
            String jiage = jsonObject1.getString("jiage");
            String gongxiao = jsonObject1.getString("gongxiao");
            String Code = jsonObject1.getString("name");
            String xiaotishi = jsonObject1.getString("xiaotishi");
            String MovevbId = jsonObject1.getString("MovevbId");
            // The key read here is "jutibuzou", not the local variable's spelling.
            String jutibuzhou = jsonObject1.getString("jutibuzou");

            item.setZhuliao(name);
            item.setTeidian(ZhuLiao);
            item.setFuliao(FuLiao);
            item.setShoutu(shoutu);
            item.setJiage(jiage);
            item.setGongxiao(gongxiao);
            item.setName(Code);
            item.setXiaotishi(xiaotishi);
            item.setMovevbId(MovevbId);
            item.setJutibuzou(jutibuzhou);
            // Items are appended to owner.pageItems, which is never cleared here, so pages
            // accumulate.
            owner.pageItems.add(item);

         }
         jishi jishi=(com.example.hg.meishizhuanjia.jishipage_konfjian.jishi)context;
         jishi.showItems(owner.pageItems);


      } catch (Exception e) {

         e.printStackTrace();
         // Any missing key or bad cast lands here and is reported as no dishes found.
         Toast.makeText(context, "没有菜品 ", Toast.LENGTH_LONG).show();
      }
   }

}
