/*
 * Backs a list with SeekActivityy's categoryItems, which is read live on every call, so the row
 * count and contents follow whatever the activity currently holds. Each row shows the item's name,
 * plus a second "more" label whose visibility depends on the row position.
 */
package xiangqingActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.R;

import dome.category.CategoryItem;

/**
 * Lists the names in categoryItems; the "more" label shows only on the first four rows.
 */
class CategoryAdapter extends BaseAdapter {
    /**
     * Owner whose categoryItems list supplies the rows and whose context inflates them.
     */
    final SeekActivityy activity;

    CategoryAdapter(SeekActivityy owner) {
        activity = owner;
    }

    @Override
    public int getCount() {
        return activity.categoryItems.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.categoryItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        // A new row is inflated on every call, so a label hidden on one row never carries over to
        // another.
        convertView = inflater.inflate(R.layout.itnmsgrvw, null);
        TextView textView = (TextView) convertView.findViewById(R.id.tery);
        TextView gengduo = (TextView) convertView.findViewById(R.id.tery_one);

        // Each element must be a CategoryItem, or the cast throws.
        textView.setText(((CategoryItem) activity.categoryItems.get(position)).getName());
        if (position >= 4) {
            gengduo.setVisibility(View.GONE);
        }

        return convertView;
    }
}
