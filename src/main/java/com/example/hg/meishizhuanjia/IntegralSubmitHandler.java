/*
 * Handles the reply to a points redemption made from the Integral_prompt screen. A reply whose
 * "zhi" field is the string "200" counts as success. The screen's points are then refreshed with
 * the submitted amount, the dialog is dismissed and a confirmation toast is shown. Every other
 * outcome takes the same route: a transport failure, a different "zhi" or a parse error. In each
 * of those cases the confirm view becomes visible again, the screen's cancelPay runs, a failure
 * toast is shown and the dialog stays open.
 */
package com.example.hg.meishizhuanjia;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import network.JsonReplyHandler;
import com.example.hg.meishizhuanjia.integral.Integral_prompt;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Submits a redemption of the given points. On success it refreshes the points and closes the
 * dialog.
 */
class IntegralSubmitHandler extends JsonReplyHandler {
    final RecipeApi owner;
    private final Context context;
    /**
     * The submitted amount as text, passed unchanged to refreshPoints on success.
     */
    private final String points;
    private final AlertDialog dialog;
    /**
     * Made visible again on every failure path.
     */
    private final TextView confirmView;

    IntegralSubmitHandler(RecipeApi api, Context context, String points, AlertDialog dialog, TextView confirmView)
    {
        super();
        owner = api;
        this.context = context;
        this.points = points;
        this.dialog = dialog;
        this.confirmView = confirmView;
    }

    public void onStart()
    {
        super.onStart();
    }

    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        super.onFailure(statusCode, headers, responseString, throwable);
        // This shows the confirm view again so the user can retry.
        confirmView.setVisibility(View.VISIBLE);
        ((Integral_prompt)context).cancelPay();
        Toast.makeText(context, "请求失败，稍后再试", Toast.LENGTH_LONG).show();
    }

    public void onSuccess(int statusCode, Header[] headers, JSONObject response)
    {
        super.onSuccess(statusCode, headers, response);
        try
        {
            // Any other value of "zhi" falls through to the failure steps. A missing "zhi" throws
            // into the catch, which does the same.
            if (response.getString("zhi").equals("200"))
            {
                ((Integral_prompt)context).refreshPoints(points);
                dialog.dismiss();
                Toast.makeText(context, "提交成功，请注意查收", Toast.LENGTH_LONG).show();
                // Returning here keeps the failure steps below from running after a success.
                return;
            }
            confirmView.setVisibility(View.VISIBLE);
            ((Integral_prompt)context).cancelPay();
            Toast.makeText(context, "请求失败，稍后再试", Toast.LENGTH_LONG).show();
            return;
        }
        catch (Exception exception)
        {
            confirmView.setVisibility(View.VISIBLE);
            ((Integral_prompt)context).cancelPay();
            Toast.makeText(context, "请求失败，稍后再试", Toast.LENGTH_LONG).show();
        }
    }
}
