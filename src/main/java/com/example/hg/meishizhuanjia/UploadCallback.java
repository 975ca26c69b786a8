package com.example.hg.meishizhuanjia;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Receives upload outcome callbacks and relays them to the UI as "start_up" and "stop_uo"
 * broadcasts.
 */
class UploadCallback extends RequestCallBack<String> {
    private final Context context;
    private final String uid;
    final  RecipeApi owner;

    UploadCallback(RecipeApi api, Context context, String uid) {
        this.owner = api;
        this.context = context;
        this.uid = uid;
    }

    @Override
    public void onFailure(HttpException e, String strMsg) {
        e.printStackTrace();
    }

    @Override
    public void onSuccess(ResponseInfo<String> t) {
        if (t != null) {
            String result = t.result;
            Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
            if (result != null) {
                // A result of "106" rolls back by removing the favorite for uid, then broadcasts
                // the failure text under the "zhi" extra.
                if (result.equals("106")) {
                    owner.removeFavorite(context, uid);
                    Intent i = new Intent();
                    i.setAction("start_up");
                    i.putExtra("zhi", "上传失败");
                    context.sendBroadcast(i);
                }
            }
        }
    }

    @Override
    public void onLoading(long jishu, long zong, boolean upmschenggong) {
        Intent i1 = new Intent();
        i1.setAction("start_up");
        if (jishu != 0 && zong != 0) {
            int baifen = (int) (jishu / zong) * 100;
        }
        // Progress goes out as a raw "done/total" string, for example "300/1200", rather than as a
        // percentage.
        String str2 = jishu + "/" + zong;
        i1.putExtra("zhi", str2);
        context.sendBroadcast(i1);
        // When the upload reports no success, a "stop_uo" broadcast follows the progress one.
        if (!upmschenggong) {
            Intent i = new Intent();
            i.setAction("stop_uo");
            context.sendBroadcast(i);
        }
        super.onLoading(jishu, zong, upmschenggong);
    }
}
