/*
 * Feeds leibieActivity's names list to a list view, one text row per entry. The count and items
 * are read from the activity's list on every call, so changes appear once the adapter is
 * refreshed. Each getView inflates a new itemtext row and does not reuse convertView.
 */
package xiangqingActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.R;

class LeibieAdapter extends BaseAdapter {
    final leibieActivity activity;

    LeibieAdapter(leibieActivity owner) {
        activity = owner;
    }

    @Override
    public int getCount() {
        return activity.names.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(activity);

            convertView = inflater.inflate(R.layout.itemtext, null);
            TextView textView = (TextView) convertView.findViewById(R.id.tex);
            // Each name must be a CharSequence, such as a String, or the cast throws.
            textView.setText((CharSequence) activity.names.get(position));

        return convertView;
    }
}
