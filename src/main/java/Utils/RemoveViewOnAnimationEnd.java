/*
 * Removes a child from its startLinear parent once that child's animation ends, so each view that
 * startLinear animates stays only for its animation's duration; the start and repeat callbacks do
 * nothing.
 */
package Utils;

import android.view.View;
import android.view.animation.Animation;

class RemoveViewOnAnimationEnd implements Animation.AnimationListener {
    final startLinear owner;

    private final View view;

    RemoveViewOnAnimationEnd(startLinear owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Removal is posted: removing a child while the parent is drawing breaks its dispatchDraw.
        owner.post(new Runnable() {
            @Override
            public void run() {
                owner.removeView(view);
            }
        });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
