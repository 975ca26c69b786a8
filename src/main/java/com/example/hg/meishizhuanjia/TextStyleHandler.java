/*
 * Fetches header text and its style for a TextView and keeps the latest text in owner.headerText.
 * onStart shows the cached text while the request runs. A non-empty "wen" replaces the cache and
 * sets the text, its size and an ARGB colour built from four decimal fields. An empty "wen", a
 * parse error or a transport failure instead calls owner.loadUserInfo again while the shared
 * owner.retries is below three. The first successful reply while owner.ready is false blanks the
 * view and sets ready.
 */
package com.example.hg.meishizhuanjia;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import network.JsonReplyHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Applies server-provided text, size and ARGB color to textView. Failures retry through
 * loadUserInfo, at most three times.
 */
class TextStyleHandler extends JsonReplyHandler {
    final RecipeApi owner;
    private final Context context;
    private final RequestParams params;
    private final TextView textView;

    TextStyleHandler(RecipeApi api, Context context, RequestParams params, TextView textView)
    {
        super();
        owner = api;
        this.context = context;
        this.params = params;
        this.textView = textView;
    }

    public void onStart()
    {
        super.onStart();
        textView.setText(owner.headerText);
    }

    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        super.onFailure(statusCode, headers, responseString, throwable);
        // The retry is issued before the view is cleared, and the text is cleared whether or not a
        // retry was sent.
        if (owner.retries++ < 3)
            owner.loadUserInfo(context, params, textView);
        textView.setText("");
    }

    public void onSuccess(int statusCode, Header[] headers, JSONObject response)
    {
        super.onSuccess(statusCode, headers, response);
        try
        {
            String text = response.getString("wen");
            String size = response.getString("size");
            String alpha = response.getString("toumin");
            String red = response.getString("hong");
            String green = response.getString("lvse");
            String blue = response.getString("lanse");
            // Size is parsed before "wen" is checked, so a non-numeric size throws into the catch
            // even when text is present. setTextSize takes scaled pixels.
            int textSize = Integer.parseInt(size);
            if (text.equals(""))
            {
                if (owner.retries++ < 3)
                    owner.loadUserInfo(context, params, textView);
            } else
            {
                owner.headerText = text;
                textView.setText(owner.headerText);
                textView.setTextSize(textSize);
                if (red != null && green != null && alpha != null && blue != null)
                {
                    // For example, toumin 255, hong 255, lvse 0 and lanse 0 give opaque red,
                    // 0xFFFF0000.
                    int color = Color.argb(Integer.parseInt(alpha), Integer.parseInt(red), Integer.parseInt(green), Integer.parseInt(blue));
                    textView.setTextColor(color);
                }
                if (!owner.ready)
                {
                    // Only the first successful reply does this. The view is blanked, but
                    // headerText keeps the new text, and onStart shows it on the next request.
                    textView.setText("");
                    owner.ready = true;
                }
            }
        }
        catch (Exception exception)
        {
            // Restores the cached text before a possible retry.
            textView.setText(owner.headerText);
            if (owner.retries++ < 3)
                owner.loadUserInfo(context, params, textView);
        }
    }
}
