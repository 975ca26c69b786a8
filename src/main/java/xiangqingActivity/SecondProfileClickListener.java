/*
 * Sends a logged-in user to gerenActivity2 and anyone else to the login screen. Login is judged by
 * a non-empty Uid in the activity's preferences; login starts from the parent activity with
 * request code 10.
 */
package xiangqingActivity;

import android.content.Intent;
import android.view.View;

import loog.denglu;

class SecondProfileClickListener implements View.OnClickListener {
    final gerenzhongxinActivity activity;

    SecondProfileClickListener(gerenzhongxinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.prefs.getString("Uid", "").equals("")) {
            Intent intent = new Intent(activity, gerenActivity2.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, denglu.class);
            activity.getParent().startActivityForResult(intent, 10);
        }
    }
}
