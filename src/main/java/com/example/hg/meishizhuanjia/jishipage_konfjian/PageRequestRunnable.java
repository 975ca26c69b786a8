package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.os.Message;
import android.widget.Toast;

/**
 * Posts a page request (message 3) to the handler, so the load starts on the main thread.
 */
class PageRequestRunnable implements Runnable {
	PageRequestRunnable(saiyisai activity) {
		this.owner = activity;
	}

	final saiyisai owner;

	@Override
	public void run() {
		try {

			// A new Message is built on every run, because a Message must not be sent a second
			// time.
			Message msg = new Message();
			msg.what = 3;
			this.owner.handler.sendMessage(msg);
		} catch (Exception e) {
			// The toast only appears if sending throws. A false return from sendMessage is not
			// reported.
			Toast.makeText(this.owner, "站长推荐失败", Toast.LENGTH_SHORT).show();
		}
	}
}
