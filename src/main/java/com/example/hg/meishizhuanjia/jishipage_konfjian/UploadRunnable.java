/*
 * Runs on the handler's thread after UploadTask posts it, calling uploadVideo with the owning
 * content_fabu, its media file and the captured uid, scriptId and type, then requests a garbage
 * collection.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import com.example.hg.meishizhuanjia.RecipeApi;

class UploadRunnable implements Runnable {
    final UploadTask owner;
    private final String uid;
    private final String scriptId;
    private final String type;

    UploadRunnable(UploadTask uploadTask, String uid, String scriptId, String type) {
        owner = uploadTask;
        this.uid = uid;
        this.scriptId = scriptId;
        this.type = type;
    }

    @Override
    public void run() {
        RecipeApi.getInstance().uploadVideo(owner.owner, owner.owner.mediaFile, uid, scriptId, type);
        System.gc();
    }
}
