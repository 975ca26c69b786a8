/*
 * Holds one xiangqing row's three views so they can be filled after inflation.
 */
package xiangqingActivity;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
    final xiangqing owner;

    TextView message;
    TextView info;
    ImageView image;

    ItemViewHolder(xiangqing owner) {
        this.owner = owner;
    }
}
