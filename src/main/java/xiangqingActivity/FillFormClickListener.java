/*
 * Guards a tap on the host gerenActivity2: unless its photoSet flag is true it shows a long toast
 * and stops, otherwise it starts tianxie1 for a result under request code 70.
 */
package xiangqingActivity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class FillFormClickListener implements View.OnClickListener {
	final gerenActivity2 activity;

    FillFormClickListener(gerenActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.photoSet) {
            Toast.makeText(activity, "菜品可不能没有主头像哦", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        // 进入填写信息页
        Intent intent = new Intent(activity, tianxie1.class);
        // The string extra "70" matches the numeric request code passed on the next line.
        intent.putExtra("code", "70");
        activity.startActivityForResult(intent, 70);
        
    }
}
