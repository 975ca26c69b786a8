/*
 * Click handler for the dialog's confirm button: it casts the owner's context to
 * gerenzhongxinActivity, calls its logout, then dismisses the dialog, so the dialog must be shown
 * from that activity.
 */
package Utils;

import android.view.View;

import xiangqingActivity.gerenzhongxinActivity;

class ConfirmClickListener implements View.OnClickListener {
    final ShareDialog owner;

    ConfirmClickListener(ShareDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((gerenzhongxinActivity) owner.context).logout();
        owner.dialog.dismiss();
    }
}
