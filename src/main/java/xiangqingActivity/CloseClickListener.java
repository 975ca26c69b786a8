/*
 * Finishes the owning zhuliao_activity whenever the bound view is clicked.
 */
package xiangqingActivity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final zhuliao_activity activity;

    CloseClickListener(zhuliao_activity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
