/*
 * Timer step for the activity's image carousel: posts the current page index to the activity's
 * handler, then advances it.
 */
package xiangqingActivity;

import android.os.Message;

import java.util.TimerTask;

class CarouselTask extends TimerTask {
    final gerenzhongxinActivity activity;

    CarouselTask(gerenzhongxinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 发消息让ViewPager加载下一页
        Message msg = new Message();
        msg.what = activity.pageIndex;
        activity.handler.sendMessage(msg);
        activity.pageIndex++;

        // Wraps on exact equality: with imageCount 3 the posted indices run 0, 1, 2, 0; with
        // imageCount 0 it never wraps.
        if (activity.pageIndex == activity.imageCount) {
            activity.pageIndex = 0;
        }
    }
}
