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
    private final String menuId;

    SearchResultHandler(RecipeApi ak1, Context context1, Utils.ListRefresher a_, String s, RequestParams ab1, String s1, 
            String s2)
    {
        super();
        owner = ak1;
        context = context1;
        callback = a_;
        categoryId = s;
        params = ab1;
        keyword = s1;
        menuId = s2;
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        String s = new String(responseBody);
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            String s1 = jsonobject.getString("msg");
            // An empty "msg" dismisses the dialog and shows no results.
            if (s1 == null || s1.equals(""))
            {
                callback.dismiss();
                return;
            }
            ArrayList arraylist = new ArrayList();
            JSONArray jsonarray = jsonobject.getJSONObject("result").getJSONArray("list");
            for (int j = 0; j < jsonarray.length(); j++)
            {
                Product product = new Product();
                JSONObject jsonobject1 = (JSONObject)jsonarray.get(j);
                String s2 = jsonobject1.getString("name");
                String s3 = jsonobject1.getString("menuId");
                JSONObject jsonobject2 = jsonobject1.getJSONObject("recipe");
                String s4;
                try
                {
                    s4 = jsonobject2.getString("img");
                }
                catch (Exception exception1)
                {
                    // Products without an image are kept, using an empty image string.
                    s4 = "";
                }
                product.setName(s2);
                product.setImg(s4);
                product.setMenuId(s3);
                arraylist.add(product);
            }

            ((honsgsaoyuzuofa)context).onDataLoaded(arraylist);
        }
        catch (Exception exception)
        {
            // A parse failure dismisses the dialog and shows the not-found view.
            callback.dismiss();
            exception.printStackTrace();
            ((honsgsaoyuzuofa)context).showNotFound();
        }
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        error.printStackTrace();
        callback.dismiss();
        // Transport failure reissues the identical search, at most three times.
        if (owner.retries++ < 3)
            owner.searchRecipes(context, categoryId, params, callback, keyword, (new StringBuilder(String.valueOf(menuId))).toString());
    }
}
