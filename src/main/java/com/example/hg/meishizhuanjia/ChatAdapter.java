package com.example.hg.meishizhuanjia;

import Utils.CircleImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Shows chatMessages newest first: position p reads index size - (p + 1). With 5 messages,
 * position 0 is index 4.
 */
class ChatAdapter extends BaseAdapter
{
	final MainActivity activity;

	ChatAdapter(MainActivity owner) {
		this.activity = owner;
	}

	@Override
	public int getCount()
	{
		return this.activity.chatMessages.size();
	}

	@Override
	public Object getItem(int position)
	{
		return this.activity.chatMessages.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		String type = this.activity.chatMessages.get(this.activity.chatMessages
				.size() - (position + 1)).getType();

		// "code" and "nocode" rows use liaotian and animon_you. Every other type, including null,
		// uses liaotian_layout and animon_zuo.
		if (((type != null) && (type.equals("code"))) || 
				((type != null) && (type.equals("nocode")))) {
			View view = LayoutInflater.from(this.activity).inflate(
					R.layout.liaotian, null);
			TextView content = (TextView)view.findViewById(R.id.content);
			TextView name = (TextView)view.findViewById(R.id.name);
			String userName = this.activity.chatMessages.get(this.activity.chatMessages
					.size() - (position + 1)).getName();
			// Only an empty name becomes 游客; a null name is passed to setText as is.
			if ((userName != null) && (userName.equals(""))) {
				userName = "游客";
			}
			CircleImageView head = (CircleImageView)view
					.findViewById(R.id.touxiang);
			String avatar = this.activity.chatMessages.get(this.activity.chatMessages
					.size() - (position + 1)).getAvatar();
			// This layout loads the avatar only when it is non-empty. The other layout always
			// calls loadImage.
			if ((avatar != null) && (!avatar.equals(""))) {
				this.activity.loadImage(head, avatar);
			}
			name.setText(userName);
			content.setTypeface(this.activity.chatTypeface);
			name.setTypeface(this.activity.chatTypeface);
			content.setText(this.activity.chatMessages.get(this.activity.chatMessages
					.size() - (position + 1)).getContent());
			View.OnClickListener listener = new ChatItemClickListener(this);
			view.setOnClickListener(listener);
			if (this.activity.animateAll) {
				this.activity.animon_you(view);
			}
			if (!((type != null) && (type.equals("code")))) {
				return view;
			}
			// A "code" message is animated once and then marked "nocode", so later redraws animate
			// it only while animateAll is set.
			this.activity.animon_you(view);
			this.activity.chatMessages.get(this.activity.chatMessages.size()
					- (position + 1)).setType("nocode");
			return view;
		}
		View view = LayoutInflater.from(this.activity).inflate(
				R.layout.liaotian_layout, null);
		TextView content = (TextView)view.findViewById(R.id.content);
		TextView name = (TextView)view.findViewById(R.id.name);
		CircleImageView head = (CircleImageView)view
				.findViewById(R.id.touxiang);
		this.activity.loadImage(head, this.activity.chatMessages.get(this.activity.chatMessages
				.size() - (position + 1)).getAvatar());
		name.setText(this.activity.chatMessages.get(this.activity.chatMessages.size()
				- (position + 1)).getName());
		content.setTypeface(this.activity.chatTypeface);
		name.setTypeface(this.activity.chatTypeface);
		content.setText(this.activity.chatMessages.get(this.activity.chatMessages.size()
				- (position + 1)).getContent());
		View.OnClickListener listener = new ChatAvatarClickListener(this);
		view.setOnClickListener(listener);
		if (this.activity.animateAll) {
			this.activity.animon_zuo(view);
		}
		if (!((type != null) && (type.equals("huan")))) return view;
		// Same one-time rule as above: "huan" animates once and becomes "nohuan".
		this.activity.animon_zuo(view);
		this.activity.chatMessages.get(this.activity.chatMessages
				.size() - (position + 1)).setType("nohuan");
		return view;
	}
	}
