package com.example.hg.meishizhuanjia;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

class QqAuthListener implements com.umeng.socialize.b.b.f {
   final QqLoginHelper owner;
   QqAuthListener(QqLoginHelper qqLoginHelper){
      owner=qqLoginHelper;

   }
   @Override
   public void a(Bundle value, com.umeng.socialize.bean.q platform) {
      // An empty or absent uid skips the user info request and reports failure.
      owner.uid = value.getString("uid");
      if (!TextUtils.isEmpty(owner.uid)) {
         //uid不为空，获取用户信息
         owner.fetchUserInfo(platform);
      } else {
         Toast.makeText(owner.context, "授权失败...", Toast.LENGTH_SHORT).show();
      }
   }
   @Override
   public void b(com.umeng.socialize.bean.q platform) {
      Toast.makeText(owner.context, "授权取消", Toast.LENGTH_SHORT).show();
   }
   @Override
   public void a(com.umeng.socialize.c.a_2 e, com.umeng.socialize.bean.q platform) {
      Toast.makeText(owner.context, "授权失败...", Toast.LENGTH_SHORT).show();
   }
   @Override
   public void a(com.umeng.socialize.bean.q paltform) {
      Toast.makeText(owner.context, "正在牵手..", Toast.LENGTH_SHORT).show();
   }
}
