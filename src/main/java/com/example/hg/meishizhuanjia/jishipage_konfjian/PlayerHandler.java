/*
 * Applies background results to the list screen on the main thread; all list and player state it
 * touches lives on the owning saiyisai. Page data in case 2 replaces the list when refreshing is
 * set by RefreshListener, and otherwise is appended. Case 3 asks RecipeApi for the page, and cases
 * 4 and 5 take posts from ProgressTask and ThumbnailLoader, which run on other threads.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.hg.meishizhuanjia.RecipeApi;
import com.loopj.android.http.RequestParams;

import java.util.List;

import dome.ItemData;

/**
 * Runs on the main thread for saiyisai. Cases: 1 stops refresh, 2 delivers a page of items, 3
 * requests page pageNumber, 4 moves the seek bar, 5 sets a thumbnail.
 */
class PlayerHandler extends Handler {
    PlayerHandler(saiyisai activity) {
        this.owner = activity;
    }

    final saiyisai owner;

    @SuppressWarnings({"unchecked"})
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                this.owner.pullView.onRefreshComplete();
                return;
            case 2:
                // loadedItems is cleared on every delivery, even when the page turns out empty.
                this.owner.loadedItems.clear();
                List<ItemData> list = (List<ItemData>) message.obj;
                this.owner.pullView.onRefreshComplete();
                // An empty page only stops the spinner and toasts; items and the adapter stay
                // unchanged.
                if (list.size() == 0) {
                    Toast.makeText(this.owner, "没有数据了", Toast.LENGTH_SHORT).show();
                    return;
                } else if (this.owner.refreshing) {
                    // On pull-down the list object itself becomes items and viewCache is cleared,
                    // so rows are rebuilt from the new data.
                    this.owner.items = list;
                    this.owner.viewCache.clear();
                    this.owner.adapter.notifyDataSetChanged();
                    return;
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        this.owner.items.add(list.get(i));
                    }
                    this.owner.adapter.notifyDataSetChanged();
                    // The received list is cleared only here, after its entries were copied; in
                    // the refresh branch it is kept because it became items.
                    list.clear();
                    return;
                }
            case 3:
                RequestParams requestParams = new RequestParams();
                requestParams.put("page", this.owner.pageNumber + "");
                RecipeApi.getInstance().loadFeed(this.owner, this.owner.prefs, requestParams);
                return;
            case 4:
                // Only updates while playing. playbackPosition comes from ProgressTask on the
                // timer thread.
                if (this.owner.player != null && this.owner.player.isPlaying() && this.owner.seekBar != null) {
                    this.owner.updatingProgress = false;
                    this.owner.seekBar.setProgress(this.owner.playbackPosition);
                    return;
                }
                return;
            case 5:
                Bitmap bitmap;
                ImageView imageView;
                List<Object> viewAndBitmap = (List<Object>) message.obj;
                // obj holds the ImageView at index 0 and the Bitmap at index 1, as ThumbnailLoader
                // builds it; the frame is set as background only if the view is still shown,
                // otherwise it is dropped.
                if (viewAndBitmap != null) {
                    imageView = (ImageView) viewAndBitmap.get(0);
                    bitmap = (Bitmap) viewAndBitmap.get(1);
                    if (imageView.isShown()) {
                        imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
