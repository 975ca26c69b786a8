/*
 * Runs off the main thread to grab a frame from a video url and posts it with its target ImageView
 * to PlayerHandler as message 5. The retriever is released on every path, and failures of the
 * release itself are ignored. IllegalArgumentException and other runtime failures end the run
 * quietly, while any other throwable is rethrown after release.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Message;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class ThumbnailLoader implements Runnable {
    private final String url;
    private final ImageView imageView;
    final saiyisai owner;

    ThumbnailLoader(saiyisai activity, String url, ImageView imageView) {
        this.owner = activity;
        this.url = url;
        this.imageView = imageView;
    }

    public void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap;
        try {
            // The setDataSource form taking a headers map exists from API 14 on; it is called here
            // with an empty map, and older devices use the url-only form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                retriever.setDataSource(this.url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(this.url);
            }
            // getFrameAtTime() with no time picks a representative frame and can return null, in
            // which case nothing is posted.
            bitmap = retriever.getFrameAtTime();
            if (bitmap != null) {
                List<Object> list = new ArrayList();
                list.add(this.imageView);
                list.add(bitmap);
                Message message = new Message();
                message.what = 5;
                message.obj = list;
                this.owner.handler.sendMessage(message);
                this.imageView.setImageBitmap(bitmap);
            }
            try {
                retriever.release();
            } catch (Exception e) {
            }
        } catch (IllegalArgumentException e) {
            try {
                retriever.release();
                return;
            } catch (Exception ignored) {
                return;
            }
        } catch (RuntimeException e) {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        } catch (Throwable th) {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
            throw th;
        }
    }
}
