/*
 * Handles taps on the category list. It takes the cid at the tapped position in
 * leibieActivity.values, stores it as the activity's current cid, and asks RecipeApi to load the
 * next page for it using the activity's client and list helper.
 */
package xiangqingActivity;

import android.view.View;
import android.widget.AdapterView;

import com.example.hg.meishizhuanjia.RecipeApi;

class LeibieItemClickListener implements AdapterView.OnItemClickListener {
    final leibieActivity activity;

    LeibieItemClickListener(leibieActivity owner) {
        activity = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The placeholder row "kong" has no value: nothing to open.
        if (position >= activity.values.size()) {
            return;
        }
        // values is indexed like the visible rows but may hold fewer entries.
        String cidn = (String) activity.values.get(position);
        activity.cid = cidn;

        RecipeApi.getInstance().loadNextPage(activity, cidn, activity.apiClient, activity.listHelper);
    }
}
