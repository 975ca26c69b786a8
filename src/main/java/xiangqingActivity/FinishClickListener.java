/*
 * Finishes the owning tianxie1 activity on click, without setting a result of its own.
 */
package xiangqingActivity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final tianxie1 activity;

    FinishClickListener(tianxie1 owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
