package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.view.View;
import android.widget.Toast;

/**
 * Marks the item as state "no" so this row and later rebuilds hide the ad and its close label.
 */
class FeedbackClickListener implements View.OnClickListener {

    final SaiyisaiAdapter adapter;

    private final int position;
    private final ViewHolder holder;

    FeedbackClickListener(SaiyisaiAdapter adapter, int pos, ViewHolder itemHolder) {
        this.adapter = adapter;
        position = pos;
        holder = itemHolder;
    }

    @Override
    public void onClick(View view) {
        // The state is changed on the item itself, so a rebuilt row stays hidden too.
        adapter.activity.items.get(position).setState("no");
        holder.closeAdButton.setVisibility(View.GONE);
        holder.adLayout.setVisibility(View.GONE);
        Toast.makeText(adapter.activity, "感谢你的反馈，我们会进一步修改", Toast.LENGTH_LONG).show();
    }
}
