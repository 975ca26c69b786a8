package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.hg.meishizhuanjia.webstart;

/**
 * Opens the item link in webstart, or shows a toast when the link is the "wu" placeholder.
 */
class DetailClickListener implements View.OnClickListener {

    final SaiyisaiAdapter adapter;

    private final int position;

    DetailClickListener(SaiyisaiAdapter adapter, int pos) {
        this.adapter = adapter;
        position = pos;
    }

    @Override
    public void onClick(View view) {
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
