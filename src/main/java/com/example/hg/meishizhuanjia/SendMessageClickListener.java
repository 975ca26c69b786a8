package com.example.hg.meishizhuanjia;

import Utils.CircleImageView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import dome.ChatMessage;
import dome.CommentData;

class SendMessageClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    SendMessageClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        String temp_comment = mainActivity.inputEdit.getText().toString().trim();
        if (!temp_comment.equals("")) {
            if (!mainActivity.scriptId.equals("")) {
                com.loopj.android.http.RequestParams p = new com.loopj.android.http.RequestParams();
                p.put("content", temp_comment);
                p.put("script", mainActivity.scriptId);

                String icon = mainActivity.preferences.getString("img",
                        "https://www.baidu.com/img/logo_a85071066feba62a8f35e0e44f2418aa.jpg");
                String name = mainActivity.preferences.getString("name", "爱只说开始");

                p.put("icon", icon);
                p.put("textname", name);

                CommentData item = new CommentData();
                item.setContent(temp_comment);
                item.setIcon(icon);
                item.setScript(mainActivity.scriptId);
                item.setName(name);

                mainActivity.inputEdit.setText("");

                if (mainActivity.commentContainer != null) {
                    View view = LayoutInflater.from(mainActivity).inflate(R.layout.sai_item, null);
                    CircleImageView img = (CircleImageView) view.findViewById(R.id.touxiang);
                    mainActivity.loadImage(img, icon);
                    TextView center = (TextView) view.findViewById(R.id.center);
                    TextView center_name = (TextView) view.findViewById(R.id.center_name);
                    center_name.setText(name);
                    center.setText(temp_comment);

                    mainActivity.commentContainer.addView(view);
                }

                if (mainActivity.commentList != null) {
                    mainActivity.commentList.add(item);
                }


                RecipeApi.getInstance().postComment(mainActivity, mainActivity.preferences, p);

                InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(mainActivity.sendButton.getWindowToken(), 0);
                }
                return;

            } else {
                mainActivity.messageDisplay.addText(temp_comment);
                mainActivity.inputEdit.setText("");

                String name = mainActivity.preferences.getString("name", "游客");
                String header = mainActivity.preferences.getString("img", "wu");

                Thread t = new Thread(new SendMessageTask(this, temp_comment, header, name));
                t.start();

                InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                ChatMessage enyti = new ChatMessage();
                enyti.setContent(temp_comment);
                enyti.setRoomId(mainActivity.roomId);
                enyti.setAvatar(header);
                enyti.setType("code");
                enyti.setName(name);
                enyti.setSerial(mainActivity.serial + "");
                mainActivity.chatMessages.add(0, enyti);
                mainActivity.messageAdapter.notifyDataSetChanged();
                ((ListView) mainActivity.refreshListView.getRefreshableView()).setSelection(mainActivity.chatMessages
                        .size());
            }
        }
        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(mainActivity.sendButton.getWindowToken(), 0);
        }
    }
}
