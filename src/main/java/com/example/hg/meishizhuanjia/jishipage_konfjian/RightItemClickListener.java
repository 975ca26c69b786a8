/*
 * Opens the right entry of one banner page. The second index string in rowIndexes for that page is
 * parsed to an int and selects a FeaturedItem in host.products. Its link URL goes under the "url"
 * extra to either the video player screen or the web screen.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.content.Intent;
import android.view.View;

import com.example.hg.meishizhuanjia.webstart;

import java.util.List;

import dome.FeaturedItem;
import playshiping.start_play;

class RightItemClickListener implements View.OnClickListener {
    final jishi host;
    private final int position;

    RightItemClickListener(jishi host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Only the exact string "true" from getVideoFlag picks the player; any other value opens
        // webstart. With the pairs built in onCreate, position 2 reads index "5".
        if (((FeaturedItem) host.products.get(Integer.parseInt((String)((List)host.rowIndexes.get(this.position)).get(1)))).getVideoFlag().equals("true")) {
            Intent intent = new Intent(this.host, start_play.class);
            intent.putExtra("url", ((FeaturedItem)this.host.products.get(Integer.parseInt((String)((List)this.host.rowIndexes.get(this.position)).get(1)))).getLinkUrl());
            this.host.startActivity(intent);
        } else {
            Intent intent = new Intent(this.host, webstart.class);
            intent.putExtra("url", ((FeaturedItem)this.host.products.get(Integer.parseInt((String)((List)this.host.rowIndexes.get(this.position)).get(1)))).getLinkUrl());
            this.host.startActivity(intent);
        }
    }
}
