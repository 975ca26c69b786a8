package com.example.hg.meishizhuanjia.jishipage_konfjian;

import com.example.hg.meishizhuanjia.RecipeApi;

/**
 * Background upload job started by content_fabu.uploadMedia.
 */
class UploadTask implements Runnable {
    final content_fabu owner;
    private final String type;
    private final String uid;
    private final String scriptId;

    UploadTask(content_fabu activity, String type, String uid, String scriptId) {
        owner = activity;
        this.type = type;
        this.uid = uid;
        this.scriptId = scriptId;
    }

    @Override
    public void run() {

        try {
            // short delay before the upload starts
            Thread.sleep(300);
            // A non-null type posts uploadVideo to the UI thread through the handler; a null
            // type runs uploadVideoStream on this worker thread.
            if (type != null) {
                owner.handler.post(new UploadRunnable(this, uid, scriptId, type));
            } else {
                RecipeApi.getInstance().uploadVideoStream(owner, owner.mediaFile, uid, scriptId, type);

                System.gc();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
