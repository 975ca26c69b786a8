/*
 * Turns a search reply into a list of Product objects and delivers it to the hosting
 * honsgsaoyuzuofa screen. Each entry supplies a name, a menuId and an optional recipe image. An
 * empty "msg" only dismisses the refresher. A parse error dismisses it and shows the not-found
 * view. A transport failure dismisses it and may reissue the search through owner.searchRecipes
 * with the stored arguments. The retry counter lives on the RecipeApi, so TextStyleHandler
 * increments the same count.
 */
package com.example.hg.meishizhuanjia;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import dome.Product;
import xiangqingActivity.honsgsaoyuzuofa;

/**
 * Search handler. It lists the products for a category and retries the same search, up to three
 * times, when the transport fails.
 */
class SearchResultHandler extends AsyncHttpResponseHandler {
    final RecipeApi owner;
    private final Context context;
    private final Utils.ListRefresher callback;
    private final String categoryId;
    private final RequestParams params;
    private final String keyword;
    /**
     * Passed back through String.valueOf on retry, which returns the text unchanged, or "null" if
     * it is null.
     */
    private final String page;

    SearchResultHandler(RecipeApi api, Context context, Utils.ListRefresher refresher, String categoryId, RequestParams params, String keyword, 
            String page)
    {
        super();
        owner = api;
        this.context = context;
        callback = refresher;
        this.categoryId = categoryId;
        this.params = params;
        this.keyword = keyword;
        this.page = page;
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        String body = new String(responseBody);
        try
        {
            JSONObject json = new JSONObject(body);
            // A missing "msg" key throws into the catch, which shows the not-found view.
            String msg = json.getString("msg");
            // An empty "msg" dismisses the dialog and shows no results.
            if (msg == null || msg.equals(""))
            {
                callback.dismiss();
                return;
            }
            ArrayList products = new ArrayList();
            // A missing "result" or "list" also lands in the catch.
            JSONArray entries = json.getJSONObject("result").getJSONArray("list");
            for (int j = 0; j < entries.length(); j++)
            {
                Product product = new Product();
                JSONObject entry = (JSONObject)entries.get(j);
                String name = entry.getString("name");
                String menuId = entry.getString("menuId");
                JSONObject recipe = entry.getJSONObject("recipe");
                String img;
                try
                {
                    img = recipe.getString("img");
                }
                catch (Exception exception)
                {
                    // A missing image becomes the empty string rather than dropping the product.
                    img = "";
                }
                product.setName(name);
                product.setImg(img);
                product.setMenuId(menuId);
                // Products keep the reply's order.
                products.add(product);
            }

            ((honsgsaoyuzuofa)context).onDataLoaded(products);
        }
        catch (Exception exception)
        {
            callback.dismiss();
            exception.printStackTrace();
            ((honsgsaoyuzuofa)context).showNotFound();
        }
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        // The refresher is dismissed before any retry. The post-increment compares the old count:
        // starting from 0, the values 0, 1 and 2 each send a retry, and a failure seen at 3 sends
        // none.
        error.printStackTrace();
        callback.dismiss();
        // Transport failure reissues the identical search, at most three times.
        if (owner.retries++ < 3)
            owner.searchRecipes(context, categoryId, params, callback, keyword, String.valueOf(page));
    }
}
