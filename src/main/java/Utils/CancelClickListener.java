/*
 * Click handler for the share dialog's cancel button; it dismisses the dialog held by its
 * ShareDialog owner.
 */
package Utils;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final ShareDialog owner;

    CancelClickListener(ShareDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
