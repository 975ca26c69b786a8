/*
 * Handles the dialog's skip button: uploads the typed text and media file with img_video "false",
 * "http" set to "wu" and a null last argument to uploadForm, then dismisses the dialog.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.example.hg.meishizhuanjia.RecipeApi;

class SkipClickListener implements View.OnClickListener {

    final content_fabu activity;

    SkipClickListener(content_fabu activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RequestParams params = new RequestParams();
        String uid = activity.prefs.getString("Uid", "1");
        String name = activity.prefs.getString("name", "爱只说开始");
        params.put("uid", uid);
        params.put("name", name);
        params.put("icon", activity.prefs.getString("img", "https://www.baidu.com/img/logo_a85071066feba62a8f35e0e44f2418aa.jpg"));
        params.put("type", "con");
        params.put("http", "wu");
        params.put("img_video", "false");
        // The text is not checked here; in this code the dialog is shown only by SendClickListener
        // after its own empty-text check.
        params.put("content", activity.inputText.getText().toString());
        activity.hintText.setText("上传请求资料，及其类容");
        activity.showUploading();
        RecipeApi.getInstance().uploadForm(activity, activity.prefs, params, activity.mediaFile, null);
        activity.dialog.dismiss();
    }


}
