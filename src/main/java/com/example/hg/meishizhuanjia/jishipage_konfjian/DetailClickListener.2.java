package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.content.Intent;
import android.view.View;

import dome.MarketItem;
import xiangqingActivity.caipingActivity;

/**
 * Opens the detail screen for the item under a single-item last row.
 */
class DetailClickListener implements View.OnClickListener {
    final ProductAdapter adapter;
    private final int position;

    DetailClickListener(ProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.host, caipingActivity.class);
        // position-1 is the item index only in the one-item case; e.g. position 1 gives item 0.
        intent.putExtra("MovevbId", ((MarketItem) adapter.host.items.get(position - 1)).getId());
        adapter.host.startActivity(intent);
    }
}
