package com.example.hg.meishizhuanjia;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Keeps the loaded home cover in /sdcard/baocun/, where shouyea.onCreate shows the first file at
 * the next start; the folder is emptied first so that file is this cover.
 */
class CoverLoadListener extends SimpleImageLoadingListener {
    final shouyea homeActivity;

    CoverLoadListener(shouyea homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        try {
            File dir = new File("/sdcard/baocun/");
            dir.mkdirs();
            // Every file in the folder is deleted, not only old covers, so the new cover is the
            // only file left. If listFiles returns null, the catch below skips the save.
            for (File old : dir.listFiles()) {
                old.delete();
            }
            FileOutputStream out = new FileOutputStream(new File(dir, "cover.png"));
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
