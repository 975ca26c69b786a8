/*
 * Click listener that closes the update dialog it belongs to.
 */
package Utils;

import android.view.View;

/**
 * "No update" button: closes the dialog.
 */
class PanelHideListener implements View.OnClickListener {
    final UpdateDialog owner;

    PanelHideListener(UpdateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
