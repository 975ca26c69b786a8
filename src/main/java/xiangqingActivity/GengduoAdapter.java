/*
 * List adapter over gengduoactivity's items list, which it reads on every call, so changes appear
 * after notifyDataSetChanged. Each row inflates itnmsgrvw and shows the category item's name; the
 * item id is simply the position.
 */
package xiangqingActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.R;

class GengduoAdapter extends BaseAdapter {
    final gengduoactivity outer;

    GengduoAdapter(gengduoactivity outer) {
        this.outer = outer;
    }

    public int getCount() {
        return outer.items.size();
    }

    public Object getItem(int position) {
        return outer.items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(this.outer);
        View view = inflater.inflate(R.layout.itnmsgrvw, null);
        ((TextView) view.findViewById(R.id.tery)).setText(((dome.category.CategoryItem) this.outer.items.get(position)).getName());
        return view;
    }
}
