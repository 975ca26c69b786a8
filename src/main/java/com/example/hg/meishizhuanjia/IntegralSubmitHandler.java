package com.example.hg.meishizhuanjia;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import network.JsonReplyHandler;
import com.example.hg.meishizhuanjia.integral.Integral_prompt;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Submits a points redemption for itemId. On success it refreshes the points and closes the
 * dialog.
 */
class IntegralSubmitHandler extends JsonReplyHandler {
    final RecipeApi owner;
    private final Context context;
    private final String itemId;
    private final AlertDialog dialog;
    private final TextView statusView;

    IntegralSubmitHandler(RecipeApi ak1, Context context1, String s, AlertDialog alertdialog, TextView textview)
    {
        super();
        owner = ak1;
        context = context1;
        itemId = s;
        dialog = alertdialog;
        statusView = textview;
    }

    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        super.onFailure(statusCode, headers, responseString, throwable);
        // 0 is View.VISIBLE; this shows the status view again so the user can retry.
        statusView.setVisibility(0);
        ((Integral_prompt)context).cancelPay();
        Toast.makeText(context, "请求失败，稍后再试", 1).show();
    }

    public void onSuccess(int statusCode, Header[] headers, JSONObject response)
    {
        super.onSuccess(statusCode, headers, response);
        try
        {
            // Only the "zhi" value "200" counts as success. Any other value, or a missing field,
            // takes the failure path with the same toast and cancelPay.
            if (response.getString("zhi").equals("200"))
            {
                ((Integral_prompt)context).refreshPoints(itemId);
                dialog.dismiss();
                Toast.makeText(context, "提交成功，请注意查收", 1).show();
                return;
            }
            statusView.setVisibility(0);
            ((Integral_prompt)context).cancelPay();
            Toast.makeText(context, "请求失败，稍后再试", 1).show();
            return;
        }
        catch (Exception exception)
        {
            statusView.setVisibility(0);
            ((Integral_prompt)context).cancelPay();
            Toast.makeText(context, "请求失败，稍后再试", 1).show();
        }
    }
}
