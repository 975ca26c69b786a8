package com.example.hg.meishizhuanjia.jishipage_konfjian;

import com.example.hg.meishizhuanjia.RecipeApi;

/**
 * Runs uploadVideo on the thread of content_fabu's handler with the values passed in by
 * UploadTask.
 */
class UploadRunnable implements Runnable {
    final UploadTask owner;
    private final String title;
    private final String caption;
    private final String label;

    UploadRunnable(UploadTask uploadTask, String s, String s1, String s2) {
        owner = uploadTask;
        title = s;
        caption = s1;
        label = s2;
    }

    @Override
    public void run() {
        RecipeApi.getInstance().uploadVideo(owner.owner, owner.owner.mediaFile, title, caption, label);
        System.gc();
    }
}
