/*
 * Builds a feed for the saiyisai screen. Each entry of the reply's "huoqu" array becomes an
 * ItemData, and the entry's nested "kongjiancontent" array becomes a list of CommentData attached
 * to that item. The whole list is delivered in one onDataLoaded call once every entry has parsed.
 * onFailure and the JSON catch both call onLoadFinished, and onFinish calls it again.
 */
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

class FeedListHandler extends JsonReplyHandler {
    final RecipeApi owner;
    private final Context context;

    FeedListHandler(RecipeApi api, Context context)
    {
        super();
        owner = api;
        this.context = context;
    }

    public void onStart()
    {
        super.onStart();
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
        // Only JSONException is caught below. Any other exception escapes this method, such as a
        // ClassCastException from a non-object entry or from a context that is not a saiyisai.
        try
        {
            // Items are gathered locally and delivered together, so one bad entry discards the
            // whole reply instead of showing a partial feed.
            List items = new ArrayList();
            JSONArray entries = response.getJSONArray("huoqu");
            for (int j = 0; j < entries.length(); j++)
            {
                JSONObject entry = (JSONObject)entries.get(j);
                ItemData item = new ItemData();
                // Every field is read with getString, which throws on a missing key, so each entry
                // must carry all of these keys.
                item.setUid(entry.getString("uid"));
                item.setName(entry.getString("name"));
                item.setContent(entry.getString("content"));
                item.setHttp(entry.getString("http"));
                item.setScript(entry.getString("script"));
                item.setImgVideo(entry.getString("img_video"));
                String url = entry.getString("url");
                if (url == null)
                {
                    url = "";
                }
                item.setUrl(url);
                item.setIcon(entry.getString("icon"));
                JSONArray commentEntries = entry.getJSONArray("kongjiancontent");
                List comments = new ArrayList();
                for (int k = 0; k < commentEntries.length(); k++)
                {
                    CommentData comment = new CommentData();
                    JSONObject commentEntry = (JSONObject)commentEntries.get(k);
                    comment.setContent(commentEntry.getString("content"));
                    // Comment entries keep their script under the key "scripr", unlike the item's
                    // "script".
                    comment.setScript(commentEntry.getString("scripr"));
                    comment.setIcon(commentEntry.getString("icon"));
                    comment.setTextName(commentEntry.getString("textname"));
                    comments.add(comment);
                }

                // Each item gets its own comments list, in reply order.
                item.setContents(comments);
                items.add(item);
            }

            ((saiyisai)context).onDataLoaded(items);
        }
        catch (JSONException exception)
        {
            ((saiyisai)context).onLoadFinished();
            exception.printStackTrace();
        }
    }

    /**
     * Also calls onLoadFinished, after any call already made on failure or parse error.
     */
    public void onFinish()
    {
        super.onFinish();
        ((saiyisai)context).onLoadFinished();
    }
}
