/*
 * Stores the given ImageView as the editor's photoImage, the view the picked picture is routed to,
 * then opens Utils.ImagePicker for that same view.
 */
package xiangqingActivity;

import android.view.View;
import android.widget.ImageView;

class ImagePickClickListener implements View.OnClickListener {
    final gerenActivity2 outer;
    private final ImageView imageView;

    ImagePickClickListener(gerenActivity2 outer, ImageView imageView) {
        this.outer = outer;
        this.imageView = imageView;
    }

    public void onClick(View v) {
        outer.photoImage = imageView;
        new Utils.ImagePicker(outer, imageView).open();
    }

}
