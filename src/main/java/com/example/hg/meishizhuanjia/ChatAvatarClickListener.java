package com.example.hg.meishizhuanjia;

import android.view.View;

/**
 * Set on liaotian_layout rows. Clicks are received but do nothing.
 */
class ChatAvatarClickListener
		implements View.OnClickListener {
	final ChatAdapter adapter;

	ChatAvatarClickListener(ChatAdapter owner) {
		this.adapter = owner;
	}

	@Override
	public void onClick(View view) {
	}
}
