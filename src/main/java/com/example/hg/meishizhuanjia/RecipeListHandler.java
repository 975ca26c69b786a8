package com.example.hg.meishizhuanjia;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import dome.category.MenuTag;

/**
 * Handler for one page of recipes in a sub-category. It keeps requesting until the owner holds 14
 * menu tags.
 */
class RecipeListHandler extends AsyncHttpResponseHandler {
    final RecipeApi owner;
    private final Context context;
    private final RequestParams params;
    private final Utils.ListRefresher callback;
    private final List randomCategories;
    private final List categories;

    RecipeListHandler(RecipeApi ak1, Context context1, RequestParams ab1, Utils.ListRefresher a_, List list, List list1)
    {
        super();
        owner = ak1;
        context = context1;
        params = ab1;
        callback = a_;
        randomCategories = list;
        categories = list1;
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        try
        {
            String s = new String(responseBody);
            JSONObject jsonobject = new JSONObject(s);
            if (jsonobject.getString("msg").equals("success"))
            {
                JSONArray jsonarray = jsonobject.getJSONObject("result").getJSONArray("list");
                // Each accepted recipe bumps owner.pageIndex, so the next request continues after
                // what was already taken.
                for (int j = 0; j < jsonarray.length(); j++)
                {
                    JSONObject jsonobject1 = (JSONObject)jsonarray.get(j);
                    String s1 = jsonobject1.getString("menuId");
                    String s2 = jsonobject1.getString("name");
                    JSONObject jsonobject2 = jsonobject1.getJSONObject("recipe");
                    // A recipe without "img" is skipped rather than aborting the whole page.
                    try
                    {
                        String s3 = jsonobject2.getString("img");
                        if (s3 != null)
                        {
                            MenuTag menutag = new MenuTag();
                            menutag.setMenuId(s1);
                            menutag.setName(s2);
                            menutag.setImg(s3);
                            owner.pageIndex = 1 + owner.pageIndex;
                            owner.categoryItems.add(menutag);
                            // Stops exactly at 14 even when the page has more entries.
                            if (owner.categoryItems.size() >= 14)
                            {
                                break;
                            }
                        }
                    }
                    catch (Exception exception)
                    {
                        exception.printStackTrace();
                    }
                }

                // Fewer than 14 means another request is made with the same random ids. If the
                // server keeps returning no usable items, this keeps recursing.
                if (owner.categoryItems.size() < 14)
                {
                    owner.loadCategoryPage(context, params, callback, randomCategories, categories);
                    return;
                }
                // pageIndex is reset only once the batch is complete, ready for the next refresh.
                owner.pageIndex = 0;
                ((shouyea)context).onDataLoaded(categories, owner.categoryItems);
                return;
            }
            ((shouyea)context).stopRefresh();
        }
        catch (Exception exception1)
        {
            exception1.printStackTrace();
            ((shouyea)context).stopRefresh();
        }
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        error.printStackTrace();
        ((shouyea)context).stopRefresh();
    }
}
