/*
 * Builds the xiangqing result rows from two parallel sources. activity.groups gives, for each
 * position, the list of JSON keys to use, and the static xiangqing.data array gives the matching
 * JSON object. The key "icon" hands the row's holder to the activity's loadAsync, and "detailurl"
 * is left to the row's ItemClickListener. Any other key has its string value appended to the info
 * text. Each call inflates and tags a new row with its own ItemViewHolder, so an icon load writes
 * into the holder made for that call.
 */
package xiangqingActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.R;

import java.util.List;

import org.json.JSONObject;

class XiangqingAdapter extends BaseAdapter {
    final xiangqing activity;

    XiangqingAdapter(xiangqing owner) {
        activity = owner;
    }

    @Override
    public int getCount() {
        return activity.groups.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // recycled views are never reused; a new row is always inflated
        if (false) {
            holder = (ItemViewHolder) convertView.getTag();
        } else {
            holder = new ItemViewHolder(activity);

            LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());

            convertView = inflater.inflate(R.layout.xiang, null);
            holder.image = (ImageView) convertView.findViewById(R.id.tu);
            holder.message = (TextView) convertView.findViewById(R.id.te);
            holder.info = (TextView) convertView.findViewById(R.id.wwwwwwwwwwwww);
            convertView.setTag(holder);
        }

        // Each groups entry must be a List of key names; a null entry gives a row with no text.
        List<String> keys = (List<String>) activity.groups.get(position);
        // Values are joined with no separator, so keys with values "A" and "B" show "AB". info is
        // rewritten after each key and ends with the full text.
        StringBuffer sb = new StringBuffer();
        if (keys != null) {
            for (String key : keys) {
                if (key.equals("icon")) {
                    activity.loadAsync(position, holder);
                } else if (key.equals("detailurl")) {
                    // not shown: ItemClickListener opens it
                } else {
                    try {
                        // A key missing from the object throws and is skipped, keeping the text
                        // built so far.
                        JSONObject object = xiangqing.data.getJSONObject(position);
                        String value = object.getString(key);

                        sb.append(value);

                        holder.info.setText(sb.toString());
                    } catch (Exception e) {}
                }
            }
        }

        // A new listener per call captures this row's position.
        convertView.setOnClickListener(new ItemClickListener(this, position));

        return convertView;
    }
}
