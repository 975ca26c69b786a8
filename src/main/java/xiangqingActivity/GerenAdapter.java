/*
 * Adapter for gerenActivity1's dishes, with two modes chosen by the activity's firstLoad flag.
 * While firstLoad is set, every row is a centered 20sp text view showing the first dish's name as
 * a placeholder message. Otherwise each row inflates gerencaipinla, loads the dish image through
 * the activity's image loader with memory and disk caching, and shows the dish name and its review
 * status. getCount and getItem read the activity's list directly, so both modes follow its current
 * size.
 */
package xiangqingActivity;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.example.hg.meishizhuanjia.R;

class GerenAdapter extends BaseAdapter {
    final gerenActivity1 outer;

    GerenAdapter(gerenActivity1 outer) {
        this.outer = outer;
    }

    public int getCount() {
        return outer.dishes.size();
    }

    public Object getItem(int position) {
        return outer.dishes.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // In placeholder mode every position reads dishes.get(0), so the list must hold at least
        // one element or this throws.
        if (outer.firstLoad) {
        	TextView placeholder = new TextView(outer);
        	placeholder.setTextSize(20);
        	placeholder.setGravity(Gravity.CENTER);
        	placeholder.setText(((dome.MemberItem) outer.dishes.get(0)).getName());
        	view = placeholder;
        } else {
            LayoutInflater inflater = LayoutInflater.from(outer);
            view = inflater.inflate(R.layout.gerencaipinla, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.wodetu);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            TextView nameText = (TextView) view.findViewById(R.id.mingzhi);
           
            TextView statusText = (TextView) view.findViewById(R.id.renzhneg);
            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
            		.cacheOnDisk(true).build();
            // The two log lines record the row position and list size under the "test" tag for
            // each row built.
            Log.i("test", position + "tt");
            Log.i("test", outer.dishes.size() + "sizeurl");
            ImageLoader loader = outer.initImageLoader();
            loader.displayImage(((dome.MemberItem) outer.dishes.get(position)).getImageUrl(), imageView, options);
            
            nameText.setText(((dome.MemberItem) outer.dishes.get(position)).getName());
            
            // Status "0" shows 认证中 and "1" shows 认证成功; any other value leaves the layout's own
            // text, and a null status throws NullPointerException.
            if(((dome.MemberItem) outer.dishes.get(position)).getStatus().equals("0"))
            {statusText.setText("认证中");}
            if(((dome.MemberItem) outer.dishes.get(position)).getStatus().equals("1"))
            {statusText.setText("认证成功");}
        }
        return view;
    }
}
