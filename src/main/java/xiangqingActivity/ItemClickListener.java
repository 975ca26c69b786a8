package xiangqingActivity;

import android.view.View;

/**
 * Opens whatever detail URL the adapter's activity last stored in title.
 */
class ItemClickListener implements View.OnClickListener {
    final XiangqingAdapter adapter;

    ItemClickListener(XiangqingAdapter owner) {
        adapter = owner;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.openPlayer(adapter.activity.title);
    }
}
