/*
 * Handles the server reply to a QQ bind request. A non-empty "ceode" value is taken as the user id
 * and stored with the profile fields in SharedPreferences, and then the status view, the
 * uploader's saveUserData call and the hosting gerenzhongxinActivity are updated, in that order;
 * any other outcome ends in a toast.
 */
package com.example.hg.meishizhuanjia;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.Toast;

import network.JsonReplyHandler;

import org.apache.http.Header;
import org.json.JSONObject;

import dome.UserInfo;
import xiangqingActivity.gerenzhongxinActivity;

class BindUidHandler extends JsonReplyHandler {
    private final TextView statusView;
    private final UserInfo userInfo;
    /**
     * Uploader that receives the new id and name through saveUserData.
     */
    final RecipeUploader owner;
    private final SharedPreferences preferences;
    private final Context context;

    BindUidHandler(RecipeUploader uploader, SharedPreferences preferences, UserInfo userInfo, TextView statusView, Context context) {
        this.owner = uploader;
        this.preferences = preferences;
        this.userInfo = userInfo;
        this.statusView = statusView;
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        Toast.makeText(context, "ID保存失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        String uid = "";
        try {
            // getString throws when "ceode" is absent, which reaches the catch and shows the
            // network toast rather than the empty-id toast.
            uid = response.getString("ceode");
            if (!uid.equals("")) {
                // Each key gets its own edit() and commit(), so the four values are written one
                // after another and synchronously.
                preferences.edit().putString("Uid", uid).commit();
                preferences.edit().putString("qq_Uid", userInfo.getQqUid()).commit();
                preferences.edit().putString("name", userInfo.getName()).commit();
                preferences.edit().putString("img", userInfo.getImg()).commit();
                statusView.setText("注销");
                // Runs before the cast below, so the user-data request is already sent even if
                // context is not a gerenzhongxinActivity and the cast throws into the catch.
                owner.saveUserData(context, uid, userInfo.getName());
                ((gerenzhongxinActivity) context).showUserInfo(userInfo);
            } else {
                Toast.makeText(context, "UID添加失败", Toast.LENGTH_LONG).show();
            }
        } catch (Exception exception) {
            Toast.makeText(context, "UID网络失败", Toast.LENGTH_LONG).show();
        }
    }
}
