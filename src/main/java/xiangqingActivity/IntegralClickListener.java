/*
 * Opens the Integral_prompt screen on click with a plain startActivity, so no extras are sent and
 * no result comes back.
 */
package xiangqingActivity;

import android.content.Intent;
import android.view.View;

import com.example.hg.meishizhuanjia.integral.Integral_prompt;

class IntegralClickListener implements View.OnClickListener {
    final gerenzhongxinActivity activity;

    IntegralClickListener(gerenzhongxinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Integral_prompt.class);
        activity.startActivity(intent);
    }
}
