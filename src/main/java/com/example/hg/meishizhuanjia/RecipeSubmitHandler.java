/*
 * First stage of a recipe upload. It shows the status dialog when the request starts; on a "ceode"
 * of "true" it stores the server's moviedId and "wenjian" file name on the owning uploader and
 * starts a DelayedUploadTask thread that uploads the images. Failures dismiss the dialog and show
 * a toast, and uploadState becomes 2 on a transport failure or 1 once a reply arrives.
 */
package com.example.hg.meishizhuanjia;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

import Utils.StatusDialog;
import network.JsonReplyHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class RecipeSubmitHandler extends JsonReplyHandler {

    private final Context context;
    private final StatusDialog progress;
    private final List images;
    private final String uid;
    private final List recipes;
    final RecipeUploader owner;

    RecipeSubmitHandler(RecipeUploader uploader, StatusDialog progress, Context context, List images, String uid, List recipes) {
        this.owner = uploader;
        this.progress = progress;
        this.context = context;
        this.images = images;
        this.uid = uid;
        this.recipes = recipes;
    }

    @Override
    public void onStart() {
        super.onStart();
        progress.showStatusDialog();
        progress.setTopText("为你上传具体资料");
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
        owner.uploadState = 2;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        String success = "";
        try {
            owner.uploadState = 1;
            success = response.getString("ceode");
            if (success.equals("true")) {
                // uploadImages later reads these fields when it hands off to gerenActivity2 after
                // the last image, so they are set before the worker starts.
                owner.moviedId = response.getString("moviedId");
                owner.fileName = response.getString("wenjian");
                // getString returns a String or throws, so a missing moviedId goes to the catch
                // rather than skipping this branch.
                if (owner.moviedId != null) {
                    progress.setTopText("资料上传成功");
                    progress.setTopText("为你上传具体做法。。");
                    // The image upload runs on a separate thread, and owner.worker keeps the
                    // reference to it.
                    owner.worker = new Thread(new DelayedUploadTask(RecipeSubmitHandler.this, progress, context, images, uid, recipes));
                    owner.worker.start();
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
