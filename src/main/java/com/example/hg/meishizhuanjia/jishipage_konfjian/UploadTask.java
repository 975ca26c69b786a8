package com.example.hg.meishizhuanjia.jishipage_konfjian;

import com.example.hg.meishizhuanjia.RecipeApi;

/**
 * Background upload job started by content_fabu.uploadMedia.
 */
class UploadTask implements Runnable {
    final content_fabu owner;
    private final String label;
    private final String title;
    private final String caption;

    UploadTask(content_fabu activity, String s, String s1, String s2) {
        owner = activity;
        label = s;
        title = s1;
        caption = s2;
    }

    @Override
    public void run() {

        try {
            // short delay before the upload starts
            Thread.sleep(300);
            // A non-null label posts uploadVideo to the UI thread through the handler; a null
            // label runs uploadVideoStream on this worker thread.
            if (label != null) {
                owner.handler.post(new UploadRunnable(this, title, caption, label));
            } else {
                RecipeApi.getInstance().uploadVideoStream(owner, owner.mediaFile, title, caption, label);

                System.gc();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
