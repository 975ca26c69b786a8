package com.example.hg.meishizhuanjia;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import dome.category.CategoryGroup;
import dome.category.CategoryItem;

/**
 * Response handler for the category tree request. On success it picks 14 random sub-category ids
 * and passes them to the owner's category page loader, along with the parsed groups.
 */
class RandomCategoryHandler extends AsyncHttpResponseHandler {
    final RecipeApi owner;
    private final Context context;
    private final RequestParams params;

    RandomCategoryHandler(RecipeApi ak1, Context context1, RequestParams ab1)
    {
        super();
        owner = ak1;
        context = context1;
        params = ab1;
    }

    /**
     * Success callback. A missing or non-object "result", or any missing field, throws. That is
     * caught below and falls back to a network check and stopping the refresh.
     */
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        try
        {
            // Decodes with the platform default charset, because no charset is given.
            String s = new String(responseBody);
            JSONObject jsonobject = new JSONObject(s);
            List list = new ArrayList();
            try
            {
                String s1 = jsonobject.getString("msg");
                // Any other "msg" goes to the plain list load instead of the category page.
                if (s1 != null && s1.equals("success"))
                {
                    JSONArray jsonarray = jsonobject.getJSONObject("result").getJSONArray("childs");
                    for (int j = 0; j < jsonarray.length(); j++)
                    {
                        CategoryGroup categorygroup = new CategoryGroup();
                        JSONObject jsonobject1 = (JSONObject)jsonarray.get(j);
                        JSONObject jsonobject2 = jsonobject1.getJSONObject("categoryInfo");
                        String s2 = jsonobject2.getString("ctgId");
                        String s3 = jsonobject2.getString("name");
                        String s4 = jsonobject2.getString("parentId");
                        categorygroup.setCtgId(s2);
                        categorygroup.setName(s3);
                        categorygroup.setParentId(s4);
                        JSONArray jsonarray1 = jsonobject1.getJSONArray("childs");
                        List list1 = new ArrayList();
                        for (int k = 0; k < jsonarray1.length(); k++)
                        {
                            JSONObject jsonobject3 = (JSONObject)jsonarray1.get(k);
                            CategoryItem categoryitem = new CategoryItem();
                            JSONObject jsonobject4 = jsonobject3.getJSONObject("categoryInfo");
                            String s5 = jsonobject4.getString("ctgId");
                            String s6 = jsonobject4.getString("name");
                            String s7 = jsonobject4.getString("parentId");
                            categoryitem.setCtgId(s5);
                            categoryitem.setName(s6);
                            categoryitem.setParentId(s7);
                            list1.add(categoryitem);
                        }

                        categorygroup.setChildren(list1);
                        list.add(categorygroup);
                    }

                    // An empty group list only stops the refresh indicator.
                    if (list.size() > 0)
                    {
                        // pick 14 random sub-categories from random groups
                        ArrayList arraylist = new ArrayList();
                        // Draws are independent, so the same sub-category id can appear more than
                        // once among the 14. A group with no children makes nextInt(0) throw,
                        // which lands in the catch below.
                        for (int l = 0; l < 14; l++)
                        {
                            List list3 = ((CategoryGroup)list.get(new Random().nextInt(list.size()))).getChildren();
                            arraylist.add(((CategoryItem)list3.get(new Random().nextInt(list3.size()))).getCtgId());
                        }

                        owner.loadCategoryPage(context, params, null, arraylist, list);
                        return;
                    }
                    ((shouyea)context).stopRefresh();
                    return;
                }
                else
                {
                    owner.loadList(context, params);
                }
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
                ((shouyea)context).checkNetworkAndLoad();
                ((shouyea)context).stopRefresh();
            }
        }
        catch (Exception exception1)
        {
            exception1.printStackTrace();
            ((shouyea)context).checkNetworkAndLoad();
            ((shouyea)context).stopRefresh();
        }
    }

    /**
     * Failure callback: shows the network state and ends the pull-to-refresh.
     */
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        ((shouyea)context).checkNetworkAndLoad();
        ((shouyea)context).stopRefresh();
        error.printStackTrace();
    }
}
