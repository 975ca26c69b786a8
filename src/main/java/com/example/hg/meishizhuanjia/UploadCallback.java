/*
 * xUtils request callback for an upload started by RecipeApi. Progress and the rollback notice go
 * out as "start_up" broadcasts carrying text in the "zhi" extra, and every non-null response is
 * also shown as a short toast.
 */
package com.example.hg.meishizhuanjia;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class UploadCallback extends RequestCallBack<String> {
    private final Context context;
    /**
     * Id handed to removePost during rollback.
     */
    private final String scriptId;
    final  RecipeApi owner;

    UploadCallback(RecipeApi api, Context context, String scriptId) {
        this.owner = api;
        this.context = context;
        this.scriptId = scriptId;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A transport failure is only logged; no broadcast is sent, so receivers get no failure
        // text for it.
        error.printStackTrace();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (responseInfo != null) {
            String result = responseInfo.result;
            Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
            if (result != null) {
                // A result of "106" rolls back by removing the post for scriptId, then broadcasts
                // the failure text under the "zhi" extra.
                if (result.equals("106")) {
                    owner.removePost(context, scriptId);
                    Intent intent = new Intent();
                    intent.setAction("start_up");
                    intent.putExtra("zhi", "上传失败");
                    context.sendBroadcast(intent);
                }
            }
        }
    }

    @Override
    public void onLoading(long current, long total, boolean isUploading) {
        Intent progressIntent = new Intent();
        progressIntent.setAction("start_up");
        // Progress text is "current/total"; for example, 512 of 2048 bytes gives "512/2048".
        String progress = current + "/" + total;
        progressIntent.putExtra("zhi", progress);
        context.sendBroadcast(progressIntent);
        // Once the upload is no longer in progress, a "stop_uo" broadcast follows the progress one.
        if (!isUploading) {
            Intent stopIntent = new Intent();
            stopIntent.setAction("stop_uo");
            context.sendBroadcast(stopIntent);
        }
        super.onLoading(current, total, isUploading);
    }
}
