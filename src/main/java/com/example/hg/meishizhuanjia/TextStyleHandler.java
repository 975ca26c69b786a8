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

    TextStyleHandler(RecipeApi ak1, Context context1, RequestParams ab1, TextView textview)
    {
        super();
        owner = ak1;
        context = context1;
        params = ab1;
        textView = textview;
    }

    public void onStart()
    {
        super.onStart();
        textView.setText(owner.lastQuery);
    }

    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        super.onFailure(statusCode, headers, responseString, throwable);
        if (owner.retries++ < 3)
            owner.loadUserInfo(context, params, textView);
        textView.setText("");
    }

    public void onSuccess(int statusCode, Header[] headers, JSONObject response)
    {
        super.onSuccess(statusCode, headers, response);
        try
        {
            String s = response.getString("wen");
            String s1 = response.getString("size");
            String s2 = response.getString("toumin");
            String s3 = response.getString("hong");
            String s4 = response.getString("lvse");
            String s5 = response.getString("lanse");
            // A non-numeric size throws before anything is applied, which leads to the retry in
            // the catch.
            int j = Integer.parseInt(s1);
            if (s.equals(""))
            {
                if (owner.retries++ < 3)
                    owner.loadUserInfo(context, params, textView);
            } else
            {
                owner.lastQuery = s;
                textView.setText(owner.lastQuery);
                textView.setTextSize(j);
                // getString never returns null here (missing keys throw), so this check always
                // passes. Color.argb takes the components in the order toumin, hong, lvse, lanse.
                if (s3 != null && s4 != null && s2 != null && s5 != null)
                {
                    int k = Color.argb(Integer.parseInt(s2), Integer.parseInt(s3), Integer.parseInt(s4), Integer.parseInt(s5));
                    textView.setTextColor(k);
                }
                // On the first successful load the text is cleared right after being set. Only
                // later responses leave it visible.
                if (!owner.ready)
                {
                    textView.setText("");
                    owner.ready = true;
                }
            }
        }
        catch (Exception exception)
        {
            textView.setText(owner.lastQuery);
            if (owner.retries++ < 3)
                owner.loadUserInfo(context, params, textView);
        }
    }
}
