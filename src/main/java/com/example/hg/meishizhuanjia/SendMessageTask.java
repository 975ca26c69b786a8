/*
 * Carries one chat message's content, avatar and user name to a background thread. There it calls
 * RecipeApi.submitEntry with them, plus MainActivity's requestParams and roomId, which it reads
 * through the creating listener when it runs.
 */
package com.example.hg.meishizhuanjia;

class SendMessageTask implements Runnable {
    final SendMessageClickListener listener;
    private final String content;
    private final String avatar;
    private final String userName;

    SendMessageTask(SendMessageClickListener listener, final String content, final String avatar, final String userName) {
        this.listener = listener;
        this.content = content;
        this.avatar = avatar;
        this.userName = userName;
    }

    @Override
    public void run() {
        RecipeApi.getInstance().submitEntry(listener.mainActivity, listener.mainActivity.requestParams, listener.mainActivity.roomId, content, avatar, userName);
    }
}
