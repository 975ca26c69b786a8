package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.view.View;

/**
 * Row-level click listener that deliberately does nothing.
 */
class EmptyClickListener implements View.OnClickListener {

    final SaiyisaiAdapter adapter;

    EmptyClickListener(SaiyisaiAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Setting a listener still makes the row consume the click.
     */
    @Override
    public void onClick(View view) {
        // clicks on the whole row are consumed without any action
    }

}
