/*
 * Opens show_photo_activity with the URL given at construction as the "img" extra, using the
 * CaipingHandler's ac field as the launch context.
 */
package xiangqingActivity;

import android.content.Intent;
import android.view.View;

import com.example.hg.meishizhuanjia.show_photo_activity;

class ShowPhotoClickListener implements View.OnClickListener {
    final CaipingHandler outer;
    private final String url;

    ShowPhotoClickListener(CaipingHandler outer, String url) {
        this.outer = outer;
        this.url = url;
    }

    public void onClick(View v) {
        Intent intent = new Intent(outer.ac, show_photo_activity.class);
        intent.putExtra("img", url);
        outer.ac.startActivity(intent);
    }

}
