/*
 * Activity that starts ServerPingTask on a new thread when created, because Android does not allow
 * network calls on the main thread.
 */
package com.example.hg.meishizhuanjia;

import android.app.Activity;
import android.os.Bundle;

public class ceshi extends Activity {
   int counter=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       new Thread(new ServerPingTask(this)).start();
    }



}
