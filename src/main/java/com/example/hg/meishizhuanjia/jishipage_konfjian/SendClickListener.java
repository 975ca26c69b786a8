/*
 * Sends the typed text and attached media file from content_fabu as a form upload. Empty text or
 * no media file gives a toast; with a file but no code it shows the activity's dialog, whose
 * buttons finish the post instead.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.example.hg.meishizhuanjia.RecipeApi;

class SendClickListener implements View.OnClickListener {

    final content_fabu activity;

    SendClickListener(content_fabu activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Because of trim, text made only of spaces counts as empty, but the untrimmed text is
        // what gets sent.
        if (!activity.inputText.getText().toString().trim().equals("") && activity.mediaFile != null) {
            try {
                // code comes from the launching intent; when it is set, content_fabu previews the
                // file as a video.
                if (activity.code != null && activity.mediaFile != null) {
                    RequestParams params = new RequestParams();
                    String uid = activity.prefs.getString("Uid", "1");
                    String name = activity.prefs.getString("name", "爱只说开始");
                    params.put("uid", uid);
                    params.put("name", name);
                    // Missing uid, name or img preferences fall back to fixed defaults rather than
                    // stopping the upload.
                    params.put("icon", activity.prefs.getString("img", "https://www.baidu.com/img/logo_a85071066feba62a8f35e0e44f2418aa.jpg"));
                    params.put("type", "con");
                    params.put("http", "wu");
                    params.put("img_video", "true");
                    params.put("content", activity.inputText.getText().toString());
                    activity.hintText.setText("上传请求资料，及其类容");
                    activity.showUploading();
                    RecipeApi.getInstance().uploadForm(activity, activity.prefs, params, activity.mediaFile, "http_con");
                } else {
                    if (!activity.dialog.isShowing()) {
                        activity.dialog.show();
                    }//对话框已显示时不会重复弹出
                }
            } catch (Exception e) {
                // Failures are only printed, leaving the screen as it was.
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity, "类容不能为空", Toast.LENGTH_SHORT).show();
        }


    }
}
