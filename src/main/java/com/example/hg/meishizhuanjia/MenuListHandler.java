package com.example.hg.meishizhuanjia;

import android.content.Context;

import network.JsonReplyHandler;
import com.example.hg.meishizhuanjia.jishipage_konfjian.saiyisai;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dome.CommentData;
import dome.ItemData;

/**
 * Builds the list items with their nested "kongjiancontent" entries, then passes them to saiyisai.
 */
class MenuListHandler extends JsonReplyHandler {
    final RecipeApi owner;
    private final Context context;

    MenuListHandler(RecipeApi ak1, Context context1)
    {
        super();
        owner = ak1;
        context = context1;
    }

    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        super.onFailure(statusCode, headers, responseString, throwable);
        throwable.printStackTrace();
        ((saiyisai)context).onLoadFinished();
    }

    public void onSuccess(int statusCode, Header[] headers, JSONObject response)
    {
        super.onSuccess(statusCode, headers, response);
        try
        {
            List list = new ArrayList();
            JSONArray jsonarray = response.getJSONArray("huoqu");
            for (int j = 0; j < jsonarray.length(); j++)
            {
                // listitemdata is created but unused; listitemdata1 is the item that gets added.
                ItemData listitemdata = new ItemData();
                JSONObject jsonobject1 = (JSONObject)jsonarray.get(j);
                ItemData listitemdata1 = new ItemData();
                listitemdata1.setUid(jsonobject1.getString("uid"));
                listitemdata1.setName(jsonobject1.getString("name"));
                listitemdata1.setContent(jsonobject1.getString("content"));
                listitemdata1.setHttp(jsonobject1.getString("http"));
                listitemdata1.setScript(jsonobject1.getString("script"));
                listitemdata1.setImgVideo(jsonobject1.getString("img_video"));
                String s = jsonobject1.getString("url");
                // getString throws on a missing key rather than returning null, so this default
                // only matters if that changes.
                if (s == null)
                {
                    s = "";
                }
                listitemdata1.setUrl(s);
                listitemdata1.setIcon(jsonobject1.getString("icon"));
                JSONArray jsonarray1 = jsonobject1.getJSONArray("kongjiancontent");
                List list1 = new ArrayList();
                for (int k = 0; k < jsonarray1.length(); k++)
                {
                    CommentData commentdata = new CommentData();
                    JSONObject jsonobject2 = (JSONObject)jsonarray1.get(k);
                    commentdata.setContent(jsonobject2.getString("content"));
                    // Reads the key "scripr" exactly as the server spells it.
                    commentdata.setScript(jsonobject2.getString("scripr"));
                    commentdata.setIcon(jsonobject2.getString("icon"));
                    commentdata.setTextName(jsonobject2.getString("textname"));
                    list1.add(commentdata);
                }

                listitemdata1.setContents(list1);
                list.add(listitemdata1);
            }

            ((saiyisai)context).onDataLoaded(list);
        }
        catch (JSONException jsonexception)
        {
            ((saiyisai)context).onLoadFinished();
            jsonexception.printStackTrace();
        }
    }

    /**
     * The finish callback also calls onLoadFinished, so it can run in addition to the failure
     * callback.
     */
    public void onFinish()
    {
        super.onFinish();
        ((saiyisai)context).onLoadFinished();
    }
}
