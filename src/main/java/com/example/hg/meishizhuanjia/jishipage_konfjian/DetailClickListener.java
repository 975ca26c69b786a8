package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.hg.meishizhuanjia.webstart;

import dome.MarketItem;
import xiangqingActivity.caipingActivity;

/**
 * Feed rows: opens the item link in webstart, or shows a toast when the link is the "wu"
 * placeholder. Market rows: opens the detail screen of one market item.
 */
class DetailClickListener implements View.OnClickListener {

    final SaiyisaiAdapter adapter;
    final ProductAdapter productAdapter;

    private final int position;

    DetailClickListener(SaiyisaiAdapter adapter, int pos) {
        this.adapter = adapter;
        this.productAdapter = null;
        position = pos;
    }

    /**
     * position is the index of the item in jishi.items.
     */
    DetailClickListener(ProductAdapter adapter, int position) {
        this.adapter = null;
        this.productAdapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (productAdapter != null) {
            Intent intent = new Intent(productAdapter.host, caipingActivity.class);
            intent.putExtra("MovevbId", ((MarketItem) productAdapter.host.items.get(position)).getId());
            productAdapter.host.startActivity(intent);
            return;
        }
        // "wu" is the marker for no detail link; it must match the check in the adapter.
        if (adapter.activity.items.get(position).getLink().equals("wu")) {
            Toast.makeText(adapter.activity, "没有详细类容", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(adapter.activity, webstart.class);
            intent.putExtra("url", adapter.activity.items.get(position).getLink());
            adapter.activity.startActivity(intent);
        }
    }
}
