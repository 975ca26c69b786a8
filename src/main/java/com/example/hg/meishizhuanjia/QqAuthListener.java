/*
 * First stage of QQ login. It receives the OAuth result from the social SDK, stores the returned
 * "uid" on the owning QqLoginHelper and, when the uid is non-empty, asks the helper to fetch the
 * profile. An empty uid, a cancel or an error each end with a short toast, and onStart shows a
 * connecting toast.
 */
package com.example.hg.meishizhuanjia;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class QqAuthListener implements UMAuthListener {
   final QqLoginHelper owner;
   QqAuthListener(QqLoginHelper qqLoginHelper){
      owner=qqLoginHelper;

   }
   @Override
   public void onComplete(Bundle value, SHARE_MEDIA platform) {
      owner.uid = value.getString("uid");
      if (!TextUtils.isEmpty(owner.uid)) {
         //uid不为空，获取用户信息
         owner.fetchUserInfo(platform);
      } else {
         Toast.makeText(owner.context, "授权失败...", Toast.LENGTH_SHORT).show();
      }
   }
   @Override
   public void onCancel(SHARE_MEDIA platform) {
      Toast.makeText(owner.context, "授权取消", Toast.LENGTH_SHORT).show();
   }
   @Override
   public void onError(SocializeException e, SHARE_MEDIA platform) {
      Toast.makeText(owner.context, "授权失败...", Toast.LENGTH_SHORT).show();
   }
   @Override
   public void onStart(SHARE_MEDIA platform) {
      Toast.makeText(owner.context, "正在牵手..", Toast.LENGTH_SHORT).show();
   }
}
