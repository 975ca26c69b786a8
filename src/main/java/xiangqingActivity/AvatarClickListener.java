/*
 * Opens the tianxie1 screen only once the activity has a photo set; without one it just shows a
 * toast asking for a main picture. The screen is started for a result with request code 90, also
 * sent as the code extra.
 */
package xiangqingActivity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class AvatarClickListener implements View.OnClickListener {
    final gerenActivity2 activity;

    AvatarClickListener(gerenActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.photoSet) {
            Toast.makeText(activity, "菜品可不能没有主头像哦", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(activity, tianxie1.class);
            intent.putExtra("code", "90");
            activity.startActivityForResult(intent, 90);
        }
    }
}
