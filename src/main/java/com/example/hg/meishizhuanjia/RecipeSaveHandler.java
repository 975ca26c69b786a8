/*
 * Handles the reply to the final recipe save sent by saveRecipe. A "ceode" of "true" either ends
 * the upload flow and opens heishengActivity, or, when the gerenActivity2 is not enabled, asks the
 * server to remove the record for moviedId. It also writes the owner's uploadState: 1 as soon as a
 * reply body arrives and 2 on a transport failure.
 */
package com.example.hg.meishizhuanjia;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.List;

import Utils.StatusDialog;
import network.JsonReplyHandler;

import org.apache.http.Header;
import org.json.JSONObject;

import xiangqingActivity.gerenActivity2;
import xiangqingActivity.heishengActivity;

class RecipeSaveHandler extends JsonReplyHandler {
    private final Context context;
    private final StatusDialog progress;
    private final List recipes;
    /**
     * Id returned by the earlier submit step; here it is used only for removeMovie.
     */
    private final String moviedId;
    final  RecipeUploader owner;

    RecipeSaveHandler(RecipeUploader uploader, Context context, StatusDialog dialog, List recipes, String moviedId) {
        this.owner = uploader;
        this.context = context;
        this.progress = dialog;
        this.recipes = recipes;
        this.moviedId = moviedId;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Dialog calls are wrapped so that an exception from the dialog is logged instead of
            // escaping onStart.
            progress.showStatusDialog();
            progress.setTopText("资料上传成功");
            progress.setTopText("正在为你保存。。");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        Toast.makeText(context, "菜品保存失败", Toast.LENGTH_LONG).show();
        progress.dismissStatusDialog();
        // 2 marks a failed request; onSuccess sets 1 before it looks at the body.
        owner.uploadState = 2;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);

        String success = "";
        try {
            // Set before "ceode" is read, so a reply that ends in a failure toast still counts as
            // 1.
            owner.uploadState = 1;
            success = response.getString("ceode");

            if (success.equals("true")) {
                try {
                    // Only an enabled gerenActivity2 moves on. Otherwise the server record for
                    // moviedId is removed with removeMovie.
                    if (((gerenActivity2) context).enabled) {
                        progress.setTopText("上传完成");
                        // Steps are cleared and the dialog dismissed before the next screen starts
                        // and this activity finishes.
                        recipes.clear();
                        progress.dismissStatusDialog();
                        Intent intent = new Intent(context, heishengActivity.class);
                        context.startActivity(intent);
                        ((gerenActivity2) context).finish();
                    } else {
                        owner.removeMovie(context, moviedId);
                    }
                } catch (Exception e) {
                    // A context that is not a gerenActivity2 makes the cast throw; the error is
                    // logged and neither branch runs, leaving the dialog shown.
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(context, "菜品添加失败", Toast.LENGTH_LONG).show();
                progress.dismissStatusDialog();
            }
        } catch (Exception exception) {
            Toast.makeText(context, "菜品网络失败", Toast.LENGTH_LONG).show();
            progress.dismissStatusDialog();
        }
    }
}
