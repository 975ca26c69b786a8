/*
 * Opens the backage_miucales screen on click; nothing is passed to it and no result is expected.
 */
package xiangqingActivity;

import android.content.Intent;
import android.view.View;

import com.example.hg.meishizhuanjia.backage_miucales;

class BackpackClickListener implements View.OnClickListener {
    final gerenzhongxinActivity activity;

    BackpackClickListener(gerenzhongxinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, backage_miucales.class);
        activity.startActivity(intent);
    }
}
