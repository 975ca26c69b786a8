/*
 * Opens caipingActivity for the recommended item at the position fixed when the listener was made,
 * passing its id in the MovevbId extra; the position indexes recommendItems as it is at click
 * time.
 */
package xiangqingActivity;

import android.content.Intent;
import android.view.View;

import dome.MemberItem;

class MovieClickListener implements View.OnClickListener {
    final gerenzhongxinActivity activity;
    private final int position;

    MovieClickListener(gerenzhongxinActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, caipingActivity.class);
        intent.putExtra("MovevbId", ((MemberItem) activity.recommendItems.get(position)).getId());
        activity.startActivity(intent);
    }
}
