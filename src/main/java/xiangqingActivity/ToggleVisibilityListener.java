/*
 * Toggles offText between visible and invisible. isShown is also false when an ancestor is hidden,
 * so then a click sets offText itself visible.
 */
package xiangqingActivity;

import android.view.View;

class ToggleVisibilityListener implements View.OnClickListener {
    final gerenzhongxinActivity activity;

    ToggleVisibilityListener(gerenzhongxinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.offText.isShown()) {
            activity.offText.setVisibility(View.INVISIBLE);
        } else {
            activity.offText.setVisibility(View.VISIBLE);
        }
    }
}
