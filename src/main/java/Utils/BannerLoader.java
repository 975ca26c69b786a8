package Utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.R;

/**
 * Stand-in for the ad banner: ads are not rebuilt, so this only puts a plain banner text into the
 * container that the screens keep for the ad ("guanggao", "gcontent").
 */
public class BannerLoader {
    /**
     * Created on the first call and then kept for the life of the process, so every caller shares
     * one instance.
     */
    private static BannerLoader instance;

    public static BannerLoader getInstance() {
        if (instance == null) {
            instance = new BannerLoader();
        }
        return instance;
    }

    public void show(Context context, ViewGroup container) {
        TextView banner = new TextView(context);
        banner.setText(R.string.banner_stand_in);
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.DKGRAY);
        banner.setBackgroundColor(Color.LTGRAY);
        // The container is cleared first, so calling show again replaces the banner instead of
        // adding a second one.
        container.removeAllViews();
        container.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
