/*
 * Fills owner.categoryItems with up to fourteen MenuTag entries for the shouyea screen. Each
 * successful reply adds the entries that have an image. If the running total is still under
 * fourteen, the handler calls owner.loadCategoryPage again with the same arguments. Once the list
 * is full it resets owner.pageIndex and hands the categories and items to onDataLoaded. Any other
 * "msg", a parse error or a transport failure stops the screen's refresh instead.
 */
package com.example.hg.meishizhuanjia;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import dome.category.MenuTag;

class RecipeListHandler extends AsyncHttpResponseHandler {
    final RecipeApi owner;
    private final Context context;
    private final RequestParams params;
    private final Utils.ListRefresher callback;
    /**
     * Passed unchanged to each further loadCategoryPage call.
     */
    private final List randomCategories;
    /**
     * Handed to onDataLoaded alongside the items once fourteen are collected.
     */
    private final List categories;

    RecipeListHandler(RecipeApi api, Context context, RequestParams params, Utils.ListRefresher refresher, List randomCategories, List categories)
    {
        super();
        owner = api;
        this.context = context;
        this.params = params;
        callback = refresher;
        this.randomCategories = randomCategories;
        this.categories = categories;
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        try
        {
            String body = new String(responseBody);
            JSONObject json = new JSONObject(body);
            if (json.getString("msg").equals("success"))
            {
                // A missing "result" or "list" throws into the outer catch, which stops the
                // refresh.
                JSONArray entries = json.getJSONObject("result").getJSONArray("list");
                for (int j = 0; j < entries.length(); j++)
                {
                    JSONObject entry = (JSONObject)entries.get(j);
                    String menuId = entry.getString("menuId");
                    String name = entry.getString("name");
                    JSONObject recipe = entry.getJSONObject("recipe");
                    // A recipe without "img" throws inside this inner try. That entry is skipped
                    // and the loop moves on to the next one.
                    try
                    {
                        String img = recipe.getString("img");
                        if (img != null)
                        {
                            MenuTag tag = new MenuTag();
                            tag.setMenuId(menuId);
                            tag.setName(name);
                            tag.setImg(img);
                            // pageIndex counts added entries, not requests. It rises by one per
                            // tag and is zeroed once the list is full.
                            owner.pageIndex = 1 + owner.pageIndex;
                            owner.categoryItems.add(tag);
                            // Collection stops at 14 even part-way through a reply. For example,
                            // with 10 items already held and 8 usable entries in this reply, 4 are
                            // added and the remaining 4 are ignored.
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

                // A reply that adds nothing, including one with an empty list, still leads to
                // another loadCategoryPage call with the same arguments.
                if (owner.categoryItems.size() < 14)
                {
                    owner.loadCategoryPage(context, params, callback, randomCategories, categories);
                    return;
                }
                owner.pageIndex = 0;
                ((shouyea)context).onDataLoaded(categories, owner.categoryItems);
                return;
            }
            ((shouyea)context).stopRefresh();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            ((shouyea)context).stopRefresh();
        }
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        error.printStackTrace();
        ((shouyea)context).stopRefresh();
    }
}
