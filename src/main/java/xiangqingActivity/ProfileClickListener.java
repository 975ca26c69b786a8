/*
 * Sends a logged-in user to gerenActivity1 and anyone else to the login screen. Login is judged by
 * a non-empty Uid in the activity's preferences, a missing key reading as empty; login starts from
 * the parent activity with request code 10.
 */
package xiangqingActivity;

import android.content.Intent;
import android.view.View;

import loog.denglu;

class ProfileClickListener implements View.OnClickListener {
    final gerenzhongxinActivity activity;

    ProfileClickListener(gerenzhongxinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.prefs.getString("Uid", "").equals("")) {
            Intent intent = new Intent(activity, gerenActivity1.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, denglu.class);
            activity.getParent().startActivityForResult(intent, 10);
        }
    }
}
