/*
 * Shared click handler for the photo screen that dispatches on the clicked view's id. The image
 * closes the activity, confirm calls saveScreenshot, cancel dismisses the saveDialog built by
 * PhotoLongClickListener, and other ids are ignored.
 */
package com.example.hg.meishizhuanjia;

import android.view.View;

class PhotoDialogClickListener implements View.OnClickListener {
    final show_photo_activity photoActivity;

    PhotoDialogClickListener(show_photo_activity photoActivity) {
        this.photoActivity = photoActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img:
                photoActivity.finish();
                break;
            case R.id.confirm:
                photoActivity.saveScreenshot();
                break;
            case R.id.call_off:
                photoActivity.saveDialog.dismiss();
                break;
            default:
                break;
        }
    }
}
