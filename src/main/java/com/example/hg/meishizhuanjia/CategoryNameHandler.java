package com.example.hg.meishizhuanjia;

import android.content.Context;

import network.JsonReplyHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import xiangqingActivity.leibieActivity;

/**
 * Loads category names and flattens every nested "list" entry into "name,id" strings on
 * owner.resultItems.
 */
class CategoryNameHandler extends JsonReplyHandler {
    final RecipeApi owner;
    private final Utils.ListRefresher callback;
    private final Context context;

    CategoryNameHandler(RecipeApi ak1, Utils.ListRefresher a_, Context context1)
    {
        super();
        owner = ak1;
        callback = a_;
        context = context1;
    }

    public void onStart()
    {
        super.onStart();
        // The loading dialog is shown when the request starts. Both the success and failure
        // callbacks dismiss it.
        callback.show();
    }

    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        super.onFailure(statusCode, headers, responseString, throwable);
        callback.dismiss();
    }

    public void onSuccess(int statusCode, Header[] headers, JSONObject response)
    {
        try
        {
            JSONArray jsonarray = response.getJSONArray("result");
            for (int j = 0; j < jsonarray.length(); j++)
            {
                JSONArray jsonarray1 = ((JSONObject)jsonarray.get(j)).getJSONArray("list");
                for (int k = 0; k < jsonarray1.length(); k++)
                {
                    JSONObject jsonobject1 = (JSONObject)jsonarray1.get(k);
                    String s = jsonobject1.getString("name");
                    String s1 = jsonobject1.getString("id");
                    // This joins with a comma, so a name that contains a comma splits wrongly when
                    // read back.
                    owner.resultItems.add((new StringBuilder(String.valueOf(s))).append(",").append(s1).toString());
                }

            }

            callback.dismiss();
            ((leibieActivity)context).onDataLoaded(owner.resultItems);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            callback.dismiss();
        }
    }
}
