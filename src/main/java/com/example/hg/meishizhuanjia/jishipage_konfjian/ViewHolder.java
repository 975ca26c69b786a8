package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Holds the views of one list row, so they are not looked up again each time the row is reused.
 */
class ViewHolder {
    ImageView thumbnail;
    ImageView fullscreenIcon;
    TextView titleText;
    TextView statusText;
    TextView subtitleText;
    TextView countText;
    ImageView coverImage;
    ImageView playIcon;
    RelativeLayout playerLayout;
    SurfaceView surfaceView;
    TextView timeText;
    LinearLayout controlsLayout;
    TextView durationText;
    SeekBar progressBar;
    TextView moreText;

    String label;
    final saiyisai owner;

    ViewHolder(saiyisai activity) {
        this.owner = activity;
    }
}
