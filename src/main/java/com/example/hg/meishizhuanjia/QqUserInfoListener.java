/*
 * Second stage of QQ login. It builds a UserInfo from the uid saved by QqAuthListener, the screen
 * name and the avatar URL, then hands it to the denglu activity held as the helper's context.
 */
package com.example.hg.meishizhuanjia;

import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.Map;

import dome.UserInfo;
import loog.denglu;

class QqUserInfoListener implements UMDataListener {
   final QqLoginHelper owner;
   QqUserInfoListener(QqLoginHelper qqLoginHelper){
      owner=qqLoginHelper;

   }
   @Override
   public void onComplete(int status, Map info) {
      String screenName = "";
      if (status == 200) {
         // A status other than 200 still logs the user in when info is not null, with a failure
         // text in place of the name.
         screenName = info.get("screen_name").toString();
      } else {
         screenName = "获取用户信息失败";
      }
      if (info != null) {
         UserInfo user = new UserInfo();
         user.setUid(owner.uid);
         user.setScreenName(screenName);
         // "profile_image_url" is read whatever the status; a reply without it gives no image.
         Object image = info.get("profile_image_url");
         user.setProfileImageUrl(image == null ? "" : image.toString());
         denglu loginActivity=(denglu)owner.context;
         loginActivity.loginWithUser(user);
      }
   }
   @Override
   public void onStart() {
   }
}
