package Utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Tints the translucent status bar: a view of the status bar's height laid over the top of the
 * window. The callers use three names for "enable" and three for "colour".
 */
public class StatusBarHelper {
    View tintView;

    public StatusBarHelper(Activity activity) {
        // Looks up the platform's status bar height. If that resource is missing, the height is 0
        // and the tint stays invisible.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, height);
        // TOP gravity pins the view to the top of the decor view, which is a FrameLayout.
        params.gravity = Gravity.TOP;
        tintView = new View(activity);
        tintView.setLayoutParams(params);
        // Starts hidden. setTintEnabled(true) or one of its aliases shows it.
        tintView.setVisibility(View.GONE);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(tintView);
    }

    public void setTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * These aliases only show or hide the tint view. They change no window flags.
     */
    public void setTransparent(boolean enabled) {
        setTintEnabled(enabled);
    }

    public void setTranslucent(boolean enabled) {
        setTintEnabled(enabled);
    }

    public void setTintColor(int color) {
        tintView.setBackgroundColor(color);
    }

    public void setColor(int color) {
        setTintColor(color);
    }

    public void setStatusBarColor(int color) {
        setTintColor(color);
    }
}
