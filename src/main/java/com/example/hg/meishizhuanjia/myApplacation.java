package com.example.hg.meishizhuanjia;

import android.app.Application;
import android.content.Context;

/**
 * Stores the application context statically; getContext returns null until onCreate has run.
 */
public class myApplacation extends Application {
    static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        context = getApplicationContext();
        // a new process has no playService running yet; playService.onCreate sets "yes"
        getSharedPreferences("config", MODE_PRIVATE).edit().putString("service", "no").commit();
        super.onCreate();
    }
}
