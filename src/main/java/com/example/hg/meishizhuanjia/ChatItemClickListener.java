package com.example.hg.meishizhuanjia;

import android.view.View;

/**
 * Set on liaotian and nocode rows. Clicks are received but do nothing.
 */
class ChatItemClickListener
		implements View.OnClickListener {
	final ChatAdapter adapter;

	ChatItemClickListener(ChatAdapter owner) {
		this.adapter = owner;
	}
	@Override
	public void onClick(View view) {
	}
}
