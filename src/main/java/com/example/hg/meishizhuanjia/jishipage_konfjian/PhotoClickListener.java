/*
 * Opens show_photo_activity for a picture row, passing the item's media URL as the "img" extra;
 * picture rows keep their image address in the same getVideoUrl field that video rows use.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.content.Intent;
import android.view.View;

import com.example.hg.meishizhuanjia.show_photo_activity;

class PhotoClickListener implements View.OnClickListener {

    final SaiyisaiAdapter adapter;

    private final int position;


    PhotoClickListener(SaiyisaiAdapter adapter, int pos) {
        this.adapter = adapter;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, show_photo_activity.class);
        intent.putExtra("img", adapter.activity.items.get(position).getVideoUrl());
        adapter.activity.startActivity(intent);
    }
}
