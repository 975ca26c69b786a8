package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Message;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads the first frame of a video URL on a worker thread and sends it with its view to the
 * handler for display.
 */
class ThumbnailLoader implements Runnable {
    private final String jiaobenicon;
    private final ImageView bomiao;
    final saiyisai owner;

    ThumbnailLoader(saiyisai player, String url, ImageView view) {
        this.owner = player;
        this.jiaobenicon = url;
        this.bomiao = view;
    }

    public void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // Overload that takes headers, used from API 14; an empty map sends no extra
                // headers.
                retriever.setDataSource(this.jiaobenicon, new HashMap<String, String>());
            } else {
                retriever.setDataSource(this.jiaobenicon);
            }
            bitmap = retriever.getFrameAtTime();
            if (bitmap != null) {
                Bitmap bitmap2 = bitmap;
                List<Object> list = new ArrayList();
                list.add(this.bomiao);
                list.add(bitmap2);
                Message message2 = new Message();
                message2.what = 5;
                message2.obj = list;
                this.owner.handler.sendMessage(message2);
                // This sets the view directly from a worker thread, in addition to the handler
                // message above.
                this.bomiao.setImageBitmap(bitmap2);
            }
            try {
                // The retriever is released on every path; release errors are ignored.
                retriever.release();
            } catch (Exception e) {
            }
        } catch (IllegalArgumentException e2) {
            try {
                retriever.release();
                return;
            } catch (Exception e3) {
                return;
            }
        } catch (RuntimeException e4) {
            try {
                retriever.release();
            } catch (Exception e5) {
            }
        } catch (Throwable th3) {
            try {
                retriever.release();
            } catch (Exception e5) {
            }
            throw th3;
        }
    }
}
