/*
 * A RelativeLayout that floats text bubbles. addText builds a white TextView on a rounded
 * background and adds it. The addView override gives each child added through addView(View) the
 * fral animation lasting duration ms, a random top margin within the layout's height and a
 * background at alpha 100. It also registers a listener that removes the child when the animation
 * ends. Each child must have a background, because getBackground().setAlpha is called on it.
 */
package Utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.R;

import java.util.Random;

public class startLinear extends RelativeLayout {
    Context context;
    /**
     * Animation length in milliseconds: each bubble stays for 10 s.
     */
    int duration = 10000;

    public startLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
    public startLinear(Context context) {
        super(context);
        this.context = context;
    }
    public void addText(String text) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundDrawable(context.getResources().getDrawable(
                R.drawable.roundedfuzhi));
        textView.setText(text);
        addView(textView);
    }

    @Override
    public void addView(View child) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fral);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        animation.setDuration(duration);
        int showY = 0;
        int height = this.getHeight();
        // Before the first layout the height is 0, so the top margin stays 0 and no random
        // position is chosen.
        if (height != 0) {
            try {
                // Example: height 500 gives showY in 0..499 and maxHeight 440, and a roll of 470
                // is moved up to 390.
                showY = new Random().nextInt(height);
                int maxHeight = height - 60;
                if (showY > maxHeight) {
                    showY = showY - 80;
                }
                // For a new view that is not yet laid out, getLeft, getRight and getBottom are 0,
                // so only the top margin takes effect.
                params.setMargins(child.getLeft(), showY, child.getRight(),
                        child.getBottom());
            } catch (Exception e) {
            }
        }
        child.setLayoutParams(params);
        // An alpha of 100 out of 255 makes the bubble background about 39% opaque.
        child.getBackground().setAlpha(100);
        child.layout(300, 600, 30, child.getBottom());
        child.setAnimation(animation);
        animation.setAnimationListener(new RemoveViewOnAnimationEnd(this,child));
        super.addView(child);
    }
}
