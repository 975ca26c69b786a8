package xiangqingActivity;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the carousel page that CarouselTask sends in msg.what.
 */
class ProfileHandler extends Handler {
    final gerenzhongxinActivity activity;

    ProfileHandler(gerenzhongxinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.what is the page index, applied on the thread that built this handler.
        activity.viewPager.setCurrentItem(msg.what);
    }
}
