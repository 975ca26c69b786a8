package xiangqingActivity;

import android.view.View;

/**
 * Targets the top cover image; the picker gets no view, so the result is routed through photoImage.
 */
class DefaultImageClickListener implements View.OnClickListener {
    final gerenActivity2 outer;

    DefaultImageClickListener(gerenActivity2 outer) {
        this.outer = outer;
    }

    public void onClick(View v) {
        outer.photoImage = outer.topImage;
        new Utils.ImagePicker(outer, null).open();
    }
}
