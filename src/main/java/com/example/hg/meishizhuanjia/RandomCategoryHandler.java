/*
 * Loads the category tree for the shouyea home screen and uses it to seed a category page load. A
 * "success" reply is parsed into CategoryGroup objects, each holding its CategoryItem children.
 * Fourteen sub-category ids are then drawn at random and passed, together with the groups, to
 * owner.loadCategoryPage. Any other "msg" falls back to owner.loadList with the same params. Parse
 * errors and transport failures both make the screen check the network and stop its refresh
 * indicator.
 */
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

class RandomCategoryHandler extends AsyncHttpResponseHandler {
    final RecipeApi owner;
    private final Context context;
    private final RequestParams params;

    RandomCategoryHandler(RecipeApi api, Context context, RequestParams params)
    {
        super();
        owner = api;
        this.context = context;
        this.params = params;
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        try
        {
            // Decoded with the platform default charset, since none is given.
            String body = new String(responseBody);
            JSONObject json = new JSONObject(body);
            List groups = new ArrayList();
            // The inner try catches parse errors once the body is valid JSON, and the outer one
            // catches a body that is not JSON at all. Both recover the same way.
            try
            {
                String msg = json.getString("msg");
                // A missing "msg" key throws into the inner catch rather than reaching the
                // loadList fallback.
                if (msg != null && msg.equals("success"))
                {
                    JSONArray groupEntries = json.getJSONObject("result").getJSONArray("childs");
                    for (int j = 0; j < groupEntries.length(); j++)
                    {
                        CategoryGroup group = new CategoryGroup();
                        JSONObject groupEntry = (JSONObject)groupEntries.get(j);
                        // Groups and their children both keep their fields under "categoryInfo",
                        // with nested children under "childs".
                        JSONObject groupInfo = groupEntry.getJSONObject("categoryInfo");
                        String ctgId = groupInfo.getString("ctgId");
                        String name = groupInfo.getString("name");
                        String parentId = groupInfo.getString("parentId");
                        group.setCtgId(ctgId);
                        group.setName(name);
                        group.setParentId(parentId);
                        JSONArray itemEntries = groupEntry.getJSONArray("childs");
                        List items = new ArrayList();
                        for (int k = 0; k < itemEntries.length(); k++)
                        {
                            JSONObject itemEntry = (JSONObject)itemEntries.get(k);
                            CategoryItem item = new CategoryItem();
                            JSONObject itemInfo = itemEntry.getJSONObject("categoryInfo");
                            String itemCtgId = itemInfo.getString("ctgId");
                            String itemName = itemInfo.getString("name");
                            String itemParentId = itemInfo.getString("parentId");
                            item.setCtgId(itemCtgId);
                            item.setName(itemName);
                            item.setParentId(itemParentId);
                            items.add(item);
                        }

                        group.setChildren(items);
                        groups.add(group);
                    }

                    // An empty group list only stops the refresh indicator.
                    if (groups.size() > 0)
                    {
                        // pick 14 random sub-categories from random groups
                        ArrayList randomIds = new ArrayList();
                        // Draws are independent and with replacement, so the 14 ids may repeat.
                        // For example, with 2 groups of 3 children each, every draw picks one of
                        // the 2 groups and then one of its 3 children, so the same ctgId can
                        // appear several times.
                        for (int l = 0; l < 14; l++)
                        {
                            // A group with an empty children list makes nextInt(0) throw
                            // IllegalArgumentException, which lands in the inner catch.
                            List children = ((CategoryGroup)groups.get(new Random().nextInt(groups.size()))).getChildren();
                            randomIds.add(((CategoryItem)children.get(new Random().nextInt(children.size()))).getCtgId());
                        }

                        // A null refresher is passed here, and the same params object carries on
                        // into the page load.
                        owner.loadCategoryPage(context, params, null, randomIds, groups);
                        return;
                    }
                    ((shouyea)context).stopRefresh();
                    return;
                }
                else
                {
                    // The refresh indicator is not stopped on this path; the fallback load takes
                    // over.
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
        catch (Exception exception)
        {
            exception.printStackTrace();
            ((shouyea)context).checkNetworkAndLoad();
            ((shouyea)context).stopRefresh();
        }
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        ((shouyea)context).checkNetworkAndLoad();
        ((shouyea)context).stopRefresh();
        error.printStackTrace();
    }
}
