/*
 * Switches the profile screen between a simple and a full view. The mode lives only in offText's
 * label: while it reads 简版 a click hides five views and relabels it 影，美, and any other label shows
 * them again and restores 简版.
 */
package xiangqingActivity;

import android.view.View;

class ToggleSimpleListener implements View.OnClickListener {
    final gerenzhongxinActivity activity;

    ToggleSimpleListener(gerenzhongxinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.offText.getText().toString().equals("简版")) {
            // INVISIBLE keeps the hidden views' space in the layout, so nothing else moves.
            activity.userIdText.setVisibility(View.INVISIBLE);
            activity.wodecaiText.setVisibility(View.INVISIBLE);
            activity.publishText.setVisibility(View.INVISIBLE);
            activity.statusButton.setVisibility(View.INVISIBLE);
            activity.otherText.setVisibility(View.INVISIBLE);
            activity.offText.setText("影，美");
        } else {
            activity.userIdText.setVisibility(View.VISIBLE);
            activity.wodecaiText.setVisibility(View.VISIBLE);
            activity.publishText.setVisibility(View.VISIBLE);
            activity.statusButton.setVisibility(View.VISIBLE);
            activity.otherText.setVisibility(View.VISIBLE);
            activity.offText.setText("简版");
        }
    }
}
