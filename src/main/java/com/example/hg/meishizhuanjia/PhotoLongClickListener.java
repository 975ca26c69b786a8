/*
 * On a long press, builds and shows the photo save dialog and stores it in saveDialog so
 * PhotoDialogClickListener can dismiss it later. The dialog's confirm and cancel texts are both
 * wired to new instances of that listener.
 */
package com.example.hg.meishizhuanjia;

import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

class PhotoLongClickListener implements View.OnLongClickListener {
    final show_photo_activity photoActivity;

    PhotoLongClickListener(show_photo_activity photoActivity) {
        this.photoActivity = photoActivity;
    }

    @Override
    public boolean onLongClick(View v) {
        DisplayMetrics dm = new DisplayMetrics();
        photoActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        AlertDialog.Builder builder = new AlertDialog.Builder(photoActivity);
        View view = LayoutInflater.from(photoActivity).inflate(
                R.layout.show_photo_dlog, null);
        TextView confirmText = (TextView) view.findViewById(R.id.confirm);
        TextView cancelText = (TextView) view.findViewById(R.id.call_off);
        confirmText.setOnClickListener(new PhotoDialogClickListener(photoActivity));
        cancelText.setOnClickListener(new PhotoDialogClickListener(photoActivity));
        builder.setView(view);
        photoActivity.saveDialog = builder.create();
        photoActivity.saveDialog.show();
        WindowManager.LayoutParams lp = photoActivity.saveDialog.getWindow()
                .getAttributes();
        // The width is the screen width minus 80 px, for example 1080 - 80 = 1000, and y offsets
        // the window 100 px from its gravity position.
        lp.width = screenWidth - 80;
        lp.y = 100;
        photoActivity.saveDialog.getWindow().setAttributes(lp);

        // Returning false leaves the long press unconsumed, so the view can still perform its
        // click when the press is released.
        return false;
    }
}
