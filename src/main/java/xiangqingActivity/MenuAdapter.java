/*
 * Adapts the activity's items list of Product objects to list rows. Each row shows the product's
 * picture, or a placeholder when its image URL is empty, and its name in the activity's typeface;
 * clicking a row opens the product's details through MenuItemClickListener. The count and rows are
 * read straight from items, so they follow that list's current contents.
 */
package xiangqingActivity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.example.hg.meishizhuanjia.R;

import dome.Product;

class MenuAdapter extends BaseAdapter {
    final honsgsaoyuzuofa activity;

    MenuAdapter(honsgsaoyuzuofa activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a new row and builds new image
        // options.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.honsaoyulayout, null);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.tuhong);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).build();

        // Only the empty string selects the placeholder; the white background is set just for rows
        // that load a remote picture.
        if (((Product) activity.items.get(position)).getImageUrl().equals("")) {
            imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.wutu));
        } else {
            imageView.setBackgroundColor(Color.argb(255, 255, 255, 255));
            ImageLoader imageLoader = activity.createImageLoader();
            imageLoader.displayImage(((Product) activity.items.get(position)).getImageUrl(), imageView, options);
        }

        TextView textView = (TextView) itemView.findViewById(R.id.wenzi);
        textView.setText(((Product) activity.items.get(position)).getName());
        textView.setTypeface(activity.typeface);

        // Each row gets its own listener holding its position.
        itemView.setOnClickListener(new MenuItemClickListener(this, position));
        return itemView;
    }
}
