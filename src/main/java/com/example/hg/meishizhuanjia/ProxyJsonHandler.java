package com.example.hg.meishizhuanjia;

import network.JsonReplyHandler;

/**
 * Response handler whose callbacks only defer to the base class, so it adds no behaviour of its
 * own.
 */
class ProxyJsonHandler extends JsonReplyHandler {
   final RecipeUploader owner;
   ProxyJsonHandler(RecipeUploader recipeUploader){
      owner=recipeUploader;

   }
}
