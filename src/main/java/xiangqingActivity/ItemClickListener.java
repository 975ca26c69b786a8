/*
 * Built by XiangqingAdapter for each row; reads that row's "detailurl" from the static
 * xiangqing.data and passes it to the activity's openLink.
 */
package xiangqingActivity;

import android.view.View;

import org.json.JSONException;

/**
 * Opens the detail URL of the tapped row.
 */
class ItemClickListener implements View.OnClickListener {
    final XiangqingAdapter adapter;
    private final int position;

    ItemClickListener(XiangqingAdapter owner, int position) {
        adapter = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // A missing index or key throws JSONException, and the click then does nothing.
            adapter.activity.openLink(xiangqing.data.getJSONObject(position).getString("detailurl"));
        } catch (JSONException e) {
        }
    }
}
