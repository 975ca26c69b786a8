/*
 * Plain holder for the views of one list row, plus a label string and the owning saiyisai. It has
 * no methods; whoever creates it fills and reads the fields directly.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

class ViewHolder {
    ImageView thumbnail;
    ImageView pauseIcon;
    TextView titleText;
    TextView commentButton;
    TextView subtitleText;
    TextView fullscreenButton;
    ImageView avatarImage;
    ImageView photoImage;
    RelativeLayout adLayout;
    SurfaceView surfaceView;
    TextView linkLabel;
    LinearLayout commentsLayout;
    TextView closeAdButton;
    SeekBar seekBar;
    TextView loadingLabel;

    String label;
    final saiyisai owner;

    ViewHolder(saiyisai activity) {
        this.owner = activity;
    }
}
