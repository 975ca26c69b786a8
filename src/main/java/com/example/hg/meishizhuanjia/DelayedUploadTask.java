/*
 * Runnable that the submit handler starts on its own thread once the recipe details are accepted.
 * After a 100 ms pause it updates the dialog text and starts the image upload through the submit
 * handler's uploader, passing "true" as the first-time flag.
 */
package com.example.hg.meishizhuanjia;

import android.content.Context;

import java.util.List;

import Utils.StatusDialog;

class DelayedUploadTask implements Runnable {
    private final StatusDialog progress;
    final RecipeSubmitHandler owner;
    private final List images;
    private final List recipes;
    private final String uid;
    private final Context context;

    DelayedUploadTask(RecipeSubmitHandler handler, StatusDialog progress, Context context, List images, String uid, List recipes) {
        this.owner = handler;
        this.progress = progress;
        this.context = context;
        this.images = images;
        this.uid = uid;
        this.recipes = recipes;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        progress.setTopText("上传图片中.。。");
        // uploadImages runs synchronously here, so its network calls happen on this worker thread.
        owner.owner.uploadImages(context, images, uid, progress, "true", recipes);
    }
}
