package com.example.hg.meishizhuanjia;

class SendMessageTask implements Runnable {
    final SendMessageClickListener sendTask;
    private final String content;
    private final String avatar;
    private final String userName;

    SendMessageTask(SendMessageClickListener sendTask, final String content, final String avatar, final String userName) {
        this.sendTask = sendTask;
        this.content = content;
        this.avatar = avatar;
        this.userName = userName;
    }

    @Override
    public void run() {
        RecipeApi.getInstance().submitEntry(sendTask.mainActivity, sendTask.mainActivity.requestParams, sendTask.mainActivity.roomId + "", content, avatar, userName);
    }
}
