/*
 * Handles the publish button of content_fabu. It checks the trimmed URL field first. It then
 * builds form parameters from saved preferences, the URL and the activity's text input, and sends
 * them through RecipeApi.uploadForm together with the activity's media file.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.hg.meishizhuanjia.RecipeApi;

class SubmitClickListener implements View.OnClickListener {
    final content_fabu activity;
    private final EditText input;

    SubmitClickListener(content_fabu activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        String url = input.getText().toString().trim();
        // A blank or whitespace-only entry shows a toast and sends nothing.
        if (url.equals("")) {
            Toast.makeText(activity, "亲！你忘记填写跳转网址了？臣妾办不到啊", Toast.LENGTH_LONG).show();
        } else {
            com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
            // Missing preferences fall back to fixed defaults for uid, name and icon.
            String uid = activity.prefs.getString("Uid",  "1");
            String name = activity.prefs.getString("name" , "美食新人");
            requestParams.put("uid", uid);
            requestParams.put("name", name );
            requestParams.put("icon", activity.prefs.getString("img", "https://www.baidu.com/img/logo_a85071066feba62a8f35e0e44f2418aa.jpg"));
            // The type "con" and img_video "false" are fixed for every post sent from here; the
            // link itself goes under the key "http".
            requestParams.put("type", "con");
            requestParams.put("http",url );
            requestParams.put("img_video", "false");
            // The body text comes from the activity's inputText field, not from the URL field read
            // above.
            requestParams.put("content", activity.inputText.getText().toString());

            activity.hintText.setText("上传请求资料，及其类容");
            // Echoes the entered body text back as a toast.
            Toast.makeText(activity, activity.inputText.getText(), Toast.LENGTH_LONG).show();
            // showUploading runs before the upload is started, and the dialog is dismissed right
            // after the call returns rather than on completion.
            activity.showUploading();
            RecipeApi.getInstance().uploadForm(activity, activity.prefs, requestParams,
                    activity.mediaFile, null);
            activity.dialog.dismiss();
        }
    }
}
