/*
 * Picks the click action from the status button's trimmed label: 登陆 starts the login screen
 * through the parent activity with request code 10, so the parent receives the result; any other
 * label opens the share dialog.
 */
package xiangqingActivity;

import android.content.Intent;
import android.view.View;

import loog.denglu;

class LoginOrLogoutListener implements View.OnClickListener {
    final gerenzhongxinActivity activity;

    LoginOrLogoutListener(gerenzhongxinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.statusButton.getText().toString().trim().equals("登陆")) {
            Intent intent = new Intent(activity, denglu.class);
            activity.getParent().startActivityForResult(intent, 10);
        } else {
            Utils.ShareDialog shareDialog = new Utils.ShareDialog(activity);
            shareDialog.showShareDialog();
        }
    }
}
