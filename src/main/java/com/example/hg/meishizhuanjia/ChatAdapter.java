package com.example.hg.meishizhuanjia;

import Utils.CircleImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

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
	public Object getItem(int paramInt)
	{
		return this.activity.chatMessages.get(paramInt);
	}

	@Override
	public long getItemId(int paramInt)
	{
		return paramInt;
	}

	@Override
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		String value = ((dome.ChatMessage)this.activity.chatMessages.get(this.activity.chatMessages
				.size() - (paramInt + 1))).getType();

		if (((value != null) && (value.equals("code"))) || 
				((value != null) && (value.equals("nocode")))) {
			View view = LayoutInflater.from(this.activity).inflate(
					R.layout.liaotian, null);
			TextView content = (TextView)view.findViewById(R.id.content);
			TextView name = (TextView)view.findViewById(R.id.name);
			String n_ame = ((dome.ChatMessage)this.activity.chatMessages.get(this.activity.chatMessages
					.size() - (paramInt + 1))).getName();
			if ((n_ame != null) && (n_ame.equals(""))) {
				n_ame = "游客";
			}
			CircleImageView head = (CircleImageView)view
					.findViewById(R.id.touxiang);
			String tu = ((dome.ChatMessage)this.activity.chatMessages.get(this.activity.chatMessages
					.size() - (paramInt + 1))).getAvatar();
			if ((tu != null) && (!tu.equals(""))) {
				this.activity.loadImage(head, tu);
			}
			name.setText(n_ame);
			content.setTypeface(this.activity.chatTypeface);
			name.setTypeface(this.activity.chatTypeface);
			content.setText(((dome.ChatMessage)this.activity.chatMessages.get(this.activity.chatMessages
					.size() - (paramInt + 1))).getContent());
			View.OnClickListener listener = new ChatItemClickListener(this);
			view.setOnClickListener(listener);
			if (this.activity.animateAll) {
				this.activity.animon_you(view);
			}
			if (!((value != null) && (value.equals("code")))) {
				return view;
			}
			this.activity.animon_you(view);
			((dome.ChatMessage)this.activity.chatMessages.get(this.activity.chatMessages.size()
					- (paramInt + 1))).setType("nocode");
			return view;
		}
		View view = LayoutInflater.from(this.activity).inflate(
				R.layout.liaotian_layout, null);
		TextView content = (TextView)view.findViewById(R.id.content);
		TextView name = (TextView)view.findViewById(R.id.name);
		CircleImageView head = (CircleImageView)view
				.findViewById(R.id.touxiang);
		this.activity.loadImage(head, ((dome.ChatMessage)this.activity.chatMessages.get(this.activity.chatMessages
				.size() - (paramInt + 1))).getAvatar());
		name.setText(((dome.ChatMessage)this.activity.chatMessages.get(this.activity.chatMessages.size()
				- (paramInt + 1))).getName());
		content.setTypeface(this.activity.chatTypeface);
		name.setTypeface(this.activity.chatTypeface);
		content.setText(((dome.ChatMessage)this.activity.chatMessages.get(this.activity.chatMessages.size()
				- (paramInt + 1))).getContent());
		View.OnClickListener listener = new ChatAvatarClickListener(this);
		view.setOnClickListener(listener);
		if (this.activity.animateAll) {
			this.activity.animon_zuo(view);
		}
		if (!((value != null) && (value.equals("huan")))) return view;
		this.activity.animon_zuo(view);
		((dome.ChatMessage)this.activity.chatMessages.get(this.activity.chatMessages
				.size() - (paramInt + 1))).setType("nohuan");
		return view;
	}
	}
