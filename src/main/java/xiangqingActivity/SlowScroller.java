/*
 * Makes every scroll last 1500 ms: both startScroll overloads pass the fixed duration field, so a
 * caller asking for a 300 ms scroll still gets 1500 ms.
 */
package xiangqingActivity;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.widget.Scroller;

class SlowScroller extends Scroller {
    final gerenzhongxinActivity activity;
    private int duration = 1500;

    public SlowScroller(gerenzhongxinActivity activity, Context context, AccelerateInterpolator interpolator) {
        super(context, interpolator);
        this.activity = activity;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
