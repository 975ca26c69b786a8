/*
 * Sends the trimmed text from MainActivity's input box along one of two paths, chosen by scriptId.
 * With a non-empty scriptId, the text is posted as a comment: params and a CommentData are built
 * from it plus the stored avatar and name, a row is added to commentContainer and commentList when
 * they exist, and RecipeApi.postComment sends it. With an empty scriptId, it is a chat message: it
 * goes to messageDisplay, is submitted on a new thread through SendMessageTask, and a ChatMessage
 * is put at the head of chatMessages. Empty text only hides the keyboard.
 */
package com.example.hg.meishizhuanjia;

import Utils.CircleImageView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
        // Because of trim(), text made only of spaces counts as empty and sends nothing.
        String comment = mainActivity.inputEdit.getText().toString().trim();
        if (!comment.equals("")) {
            // equals is called on scriptId, so it must not be null here.
            if (!mainActivity.scriptId.equals("")) {
                com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
                params.put("content", comment);
                params.put("script", mainActivity.scriptId);

                // The stored avatar and name fall back to fixed defaults when the preferences hold
                // none.
                String icon = mainActivity.preferences.getString("img",
                        "https://www.baidu.com/img/logo_a85071066feba62a8f35e0e44f2418aa.jpg");
                String name = mainActivity.preferences.getString("name", "爱只说开始");

                params.put("icon", icon);
                params.put("textname", name);

                CommentData item = new CommentData();
                item.setContent(comment);
                item.setIcon(icon);
                item.setScript(mainActivity.scriptId);
                item.setName(name);

                // The input box is cleared before posting, so the text now lives only in params
                // and item.
                mainActivity.inputEdit.setText("");

                // The comment row is shown right away, before postComment is called.
                if (mainActivity.commentContainer != null) {
                    View view = LayoutInflater.from(mainActivity).inflate(R.layout.sai_item, null);
                    CircleImageView img = (CircleImageView) view.findViewById(R.id.touxiang);
                    mainActivity.loadImage(img, icon);
                    TextView center = (TextView) view.findViewById(R.id.center);
                    TextView center_name = (TextView) view.findViewById(R.id.center_name);
                    center_name.setText(name);
                    center.setText(comment);

                    mainActivity.commentContainer.addView(view);
                }

                if (mainActivity.commentList != null) {
                    mainActivity.commentList.add(item);
                }


                RecipeApi.getInstance().postComment(mainActivity, mainActivity.preferences, params);

                InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(mainActivity.sendButton.getWindowToken(), 0);
                }
                // Returns after hiding the keyboard, so the keyboard code at the end of the method
                // does not run again for the comment path.
                return;

            } else {
                mainActivity.messageDisplay.addText(comment);
                mainActivity.inputEdit.setText("");

                String name = mainActivity.preferences.getString("name", "游客");
                String avatar = mainActivity.preferences.getString("img", "wu");

                // submitEntry runs on a plain new Thread, not on the UI thread; the task reads
                // roomId and requestParams from MainActivity when it runs.
                Thread t = new Thread(new SendMessageTask(this, comment, avatar, name));
                t.start();

                InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                ChatMessage message = new ChatMessage();
                message.setContent(comment);
                message.setRoomId(mainActivity.roomId);
                message.setAvatar(avatar);
                message.setType("code");
                message.setName(name);
                message.setSerial(mainActivity.serial + "");
                // Inserted at index 0, the head of chatMessages; the list view is then moved to
                // position chatMessages.size(), for example 5 once five messages are held.
                mainActivity.chatMessages.add(0, message);
                mainActivity.messageAdapter.notifyDataSetChanged();
                mainActivity.refreshListView.getRefreshableView().setSelection(mainActivity.chatMessages
                        .size());
            }
        }
        // Reached for empty input and for the chat path; the comment path has already returned.
        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(mainActivity.sendButton.getWindowToken(), 0);
        }
    }
}
