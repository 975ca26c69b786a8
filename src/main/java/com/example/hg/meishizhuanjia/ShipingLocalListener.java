package com.example.hg.meishizhuanjia;

import android.content.Intent;
import android.view.View;

/**
 * 本地视频: picks a video through the parent, so the result (request 60) reaches MainActivity.
 */
class ShipingLocalListener implements View.OnClickListener {
    final jishi_lisActivity owner;

    ShipingLocalListener(jishi_lisActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        // Started from the parent activity, so the parent receives the result with request code
        // 60. This needs owner to be embedded in a parent activity.
        owner.getParent().startActivityForResult(intent, 60);
    }
}
