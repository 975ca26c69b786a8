/*
 * Reloads the market page for host.pageNumber and then the featured items. Each call sits in its
 * own try, so a failure in the first still lets the second run, and each failure shows its own
 * toast.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.widget.Toast;

import com.example.hg.meishizhuanjia.RecipeUploader;

class LoadDataRunnable implements Runnable {
    final jishi host;

    LoadDataRunnable(jishi host) {
        this.host = host;
    }

    @Override
    public void run() {
        try {
            // Posted by loadDataDelayed on the list view, so it runs on the UI thread, where
            // showing a toast is allowed.
            RecipeUploader.newInstance().loadPage(this.host, this.host.pageNumber);
        } catch (Exception e) {
            Toast.makeText(host, "集市初始化失败", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
        try {
            RecipeUploader.newInstance().fetchInitData(this.host);
        } catch (Exception e) {
            Toast.makeText(host, "站长推荐失败", Toast.LENGTH_SHORT).show();
        }
    }
}
