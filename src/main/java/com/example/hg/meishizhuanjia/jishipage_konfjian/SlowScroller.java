/*
 * Gives the banner ViewPager a scroller whose every scroll lasts the value held in duration. The
 * AccelerateInterpolator passed in shapes the motion.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.widget.Scroller;

// Scroller that always uses its own fixed duration, ignoring the requested one
class SlowScroller extends Scroller {
    final jishi host;
    /**
     * Milliseconds. Both startScroll overloads pass this value to the parent class.
     */
    private int duration = 1500;

    public SlowScroller(jishi host, Context context,
                        AccelerateInterpolator interpolator) {
        super(context, interpolator);
        this.host = host;
    }


    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);

    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int requestedDuration) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
