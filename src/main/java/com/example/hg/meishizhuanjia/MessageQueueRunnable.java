/*
 * Polls activity.messageQueue every 0.2 s until the activity is destroyed, but only consumes
 * entries while isRunning is set. Each pass takes the head entry, posts non-empty text to the
 * activity's handler as a what=1 message, then removes the head.
 */
package com.example.hg.meishizhuanjia;

import android.os.Message;

/**
 * 每0.2秒处理一次队列
 */
class MessageQueueRunnable implements Runnable {

    final MainActivity activity;

    MessageQueueRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        while (!activity.destroyed) {
            if (activity.isRunning) {
                try {
                    // When the queue is empty, get(0) throws; the catch swallows it, so the pass
                    // just sleeps and retries.
                    String text = activity.messageQueue.get(0);
                    if (text != null && !text.equals("")) {
                        Message message = new Message();
                        message.obj = text;
                        message.what = 1;
                        activity.handler.sendMessage(message);
                    }
                    // An empty entry is dropped without a message.
                    activity.messageQueue.remove(0);
                } catch (Exception e) {
                }
            }
            //停顿0.2s
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
