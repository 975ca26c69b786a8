package com.example.hg.meishizhuanjia;

import android.app.Activity;
import android.content.Context;

public class QqLoginHelper {
    Context context;
    String uid;

    com.umeng.socialize.b.f shareController;
    public QqLoginHelper(Context context) {
        this.context = context;

        shareController = com.umeng.socialize.b.e.a("com.umeng.login");
        // The context must be an Activity or the cast throws.
        new com.umeng.socialize.e.a_2((Activity) context, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY").e();
    }
    private void authorize(com.umeng.socialize.bean.q p) {
        shareController.a(context, p, new QqAuthListener(this));
    }
    public void loginQq(){
        authorize(com.umeng.socialize.bean.q.QQ);
    }
    final void fetchUserInfo(com.umeng.socialize.bean.q p) {
        shareController.a(context, p, new QqUserInfoListener(this));
    }
}
