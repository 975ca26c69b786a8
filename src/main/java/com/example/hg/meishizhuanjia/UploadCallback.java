package com.example.hg.meishizhuanjia;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Receives upload outcome callbacks and relays them to the UI as "start_up" and "stop_uo"
 * broadcasts.
 */
class UploadCallback extends com.b.a.c.a.d_2 {
    private final Context context;
    private final String uid;
    final  RecipeApi owner;

    UploadCallback(RecipeApi api, Context context, String uid) {
        this.owner = api;
        this.context = context;
        this.uid = uid;
    }

    @Override
    public void a(com.b.a.b.b_2 e, String strMsg) {
        e.printStackTrace();
    }

    @Override
    public void a(com.b.a.c.h t) {
        if (t != null) {
            String result = (String) t.a;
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
    public void a(long jishu, long zong, boolean upmschenggong) {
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
        super.a(jishu, zong, upmschenggong);
    }
}
