/*
 * Builds the rows of the market list. List position 0 is a header holding the banner pager and a
 * user info line, and every later position shows up to two market items side by side. The row
 * layout depends on host.rowCount and host.remainder, which showItems in the activity recomputes
 * before notifying this adapter. Items come from host.items, where data row r reads items 2r and
 * 2r+1. The header is built once and cached on the host; while building it, the adapter installs
 * the slower scroller and starts the slide timer.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.example.hg.meishizhuanjia.R;
import com.example.hg.meishizhuanjia.RecipeApi;

import java.lang.reflect.Field;

import dome.MarketItem;

class ProductAdapter extends BaseAdapter {
    final jishi host;

    ProductAdapter(jishi host) {
        this.host = host;
    }

    @Override
    public int getCount() {
        // One header plus rowCount item rows. For example, 5 items give rowCount 3, so the count
        // is 4.
        return host.rowCount + 1;
    }

    @Override
    public Object getItem(int position) {
        // Uses the position directly as an item index. Only a position equal to items.size() is
        // moved back by one, to the last item.
        return position == host.items.size() ? host.items.get(position - 1) : host.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View rowView;

        if (position == 0) {
            // Built only while headerView is null; later calls return the cached view, so the
            // setup below runs once per activity.
            if (host.headerView == null) {
                host.headerView = LayoutInflater.from(host).inflate(R.layout.jishi, null);



                TextView textView = (TextView)host.headerView.findViewById(R.id.zhanzhangundong);
                // Placeholder text; the same view is handed to loadUserInfo below together with
                // host.requestParams.
                textView.setText("数据正在初始化");
                textView.setTypeface(host.typeface);
                try {
                    // Any exception from loadUserInfo is dropped, and the header is still built.
                    RecipeApi.getInstance().loadUserInfo(host, host.requestParams, textView);
                } catch (Exception e) {}
                host.viewPager = (ViewPager)host.headerView.findViewById(R.id.jishiview);
                // The pager shows host.pageViews, the banner pages that onCreate inflates.
                host.viewPager.setAdapter(new ImagePagerAdapter(host));
                // Swap the pager's internal scroller for a slower one
                try {
                    // Reflection on the support-library ViewPager's field "mScroller"; if it does
                    // not exist the exception is printed and the default scroller stays.
                    Field field = ViewPager.class.getDeclaredField("mScroller");
                    // Lets the reflective write below go through whatever the field's declared
                    // access is.
                    field.setAccessible(true);
                    SlowScroller slowScroller = new SlowScroller(host, host, new AccelerateInterpolator());
                    // From here on, page changes on this pager use SlowScroller's fixed 1500 ms
                    // duration.
                    field.set(host.viewPager, slowScroller);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Guarded because scheduling the same TimerTask a second time throws
                // IllegalStateException; firstLaunch is cleared right after.
                if (host.firstLaunch) {
                    // The first slide message is sent after 1 s, then one every 7 s.
                    host.timer.schedule(host.slideTask, 1000L, 7000L);
                    host.firstLaunch = false;
                }
            }

            rowView = host.headerView;
        } else if (host.remainder == 1){
            // Last row. For example, 5 items give rowCount 3, so list position 3 is the
            // single-item row.
            if(position == host.rowCount){
                // With exactly one item, rowCount is 1, so position is 1 and the item index is 0.
                if(host.items.size()==1){
                    // A fresh row is inflated on every call; the recycled view argument is never
                    // consulted.
                    rowView = LayoutInflater.from(host).inflate(R.layout.jishixiangdui, null);

                    ImageView imageView0 = (ImageView)rowView.findViewById(R.id.tu1);
                    ImageView imageView1 = (ImageView)rowView.findViewById(R.id.xian);
                    // The divider, the right image, the right name and the right price are all
                    // hidden, leaving only the left slot visible.
                    imageView1.setVisibility(View.GONE);
                    imageView0.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageView imageView2 = (ImageView)rowView.findViewById(R.id.tu2);
                    imageView2.setVisibility(View.GONE);
                    imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                    TextView nameView0 = (TextView)rowView.findViewById(R.id.nmme1);
                    nameView0.setEnabled(false);
                    TextView nameView1 = (TextView)rowView.findViewById(R.id.nmme2);
                    nameView0.setTypeface(host.typeface);
                    nameView1.setTypeface(host.typeface);
                    nameView1.setVisibility(View.GONE);
                    nameView0.setTextColor(Color.argb(255,0,0,0));
                    TextView priceView0 = (TextView)rowView.findViewById(R.id.jiage1);
                    TextView priceView1 = (TextView)rowView.findViewById(R.id.jiage2);
                    priceView1.setVisibility(View.GONE);
                    priceView1.setTypeface(host.typeface);
                    nameView0.setText(((MarketItem) host.items.get(position-1)).getName());
                    priceView0.setText(((MarketItem) host.items.get(position-1)).getPrice());
                    priceView0.setTypeface(host.typeface);
                    // Images are cached both in memory and on disk.
                    DisplayImageOptions imageOptions =
                            new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
                    host.imageLoader().displayImage("http://" +
                            ((MarketItem) host.items.get(position-1)).getImagePath(),
                            imageView0, imageOptions);
                    // Tapping the image attaches a DetailClickListener carrying the item's index.
                    imageView0.setOnClickListener(new DetailClickListener(this, position - 1));



                }else{
                    rowView = LayoutInflater.from(host).inflate(R.layout.jishixiangdui, null);

                    ImageView imageView0 = (ImageView)rowView.findViewById(R.id.tu1);
                    ImageView imageView1 = (ImageView)rowView.findViewById(R.id.xian);
                    imageView1.setVisibility(View.GONE);
                    imageView0.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageView imageView2 = (ImageView)rowView.findViewById(R.id.tu2);
                    imageView2.setVisibility(View.GONE);
                    imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                    TextView nameView0 = (TextView)rowView.findViewById(R.id.nmme1);
                    nameView0.setEnabled(false);
                    TextView nameView1 = (TextView)rowView.findViewById(R.id.nmme2);
                    nameView1.setVisibility(View.GONE);
                    nameView0.setTypeface(host.typeface);
                    nameView1.setTypeface(host.typeface);
                    TextView priceView0 = (TextView)rowView.findViewById(R.id.jiage1);
                    TextView priceView1 = (TextView)rowView.findViewById(R.id.jiage2);
                    priceView1.setVisibility(View.GONE);
                    priceView0.setTypeface(host.typeface);
                    priceView1.setTypeface(host.typeface);
                    // For the last row at position p the single item is 2p-2. For example,
                    // position 3 with 5 items reads item 4.
                    nameView0.setText(((MarketItem) host.items.get(position*2-2)).getName());
                    priceView0.setText(((MarketItem) host.items.get(position*2-2)).getPrice());
                    DisplayImageOptions imageOptions =
                            new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
                    host.imageLoader().displayImage("http://" +
                            ((MarketItem) host.items.get(position*2-2)).getImagePath(),
                            imageView0, imageOptions);
                    imageView0.setOnClickListener(new DetailClickListener(this, position*2-2));

                }
            }else{
                // Converts the list position into a zero-based data row by removing the header.
                position = position - 1;
                rowView = LayoutInflater.from(host).inflate(R.layout.jishixiangdui, null);

                ImageView imageView0 = (ImageView)rowView.findViewById(R.id.tu1);
                imageView0.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageView imageView1 = (ImageView)rowView.findViewById(R.id.tu2);
                imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
                TextView nameView0 = (TextView)rowView.findViewById(R.id.nmme1);
                TextView nameView1 = (TextView)rowView.findViewById(R.id.nmme2);
                nameView0.setTypeface(host.typeface);
                nameView1.setTypeface(host.typeface);
                DisplayImageOptions imageOptions =
                        new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
                TextView priceView0 = (TextView)rowView.findViewById(R.id.jiage1);
                priceView0.setTypeface(host.typeface);
                TextView priceView1 = (TextView)rowView.findViewById(R.id.jiage2);
                priceView1.setTypeface(host.typeface);

                // Data row 0 reads items 0 and 1, the same pair the general formula gives.
                if (position == 0) {
                    nameView0.setText(((MarketItem) host.items.get(0)).getName());
                    nameView1.setText(((MarketItem) host.items.get(1)).getName());
                    priceView0.setText(((MarketItem) host.items.get(0)).getPrice());
                    priceView1.setText(((MarketItem) host.items.get(1)).getPrice());
                    host.imageLoader().displayImage("http://" +
                                    ((MarketItem) host.items.get(0)).getImagePath(),
                            imageView0, imageOptions);
                    host.imageLoader().displayImage("http://" +
                                    ((MarketItem) host.items.get(1)).getImagePath(),
                            imageView1, imageOptions);
                    imageView0.setOnClickListener(new DetailClickListener(this, 0));
                    imageView1.setOnClickListener(new DetailClickListener(this, 1));
                } else {
                    // Data row r reads items 2r and 2r+1. For example, list position 3 becomes row
                    // 2 and shows items 4 and 5.
                    nameView0.setText(((MarketItem) host.items.get(position*2)).getName());
                    nameView1.setText(((MarketItem) host.items.get(position*2+1)).getName());
                    priceView0.setText(((MarketItem) host.items.get(position*2)).getPrice());
                    priceView1.setText(((MarketItem) host.items.get(position*2 + 1)).getPrice());
                    host.imageLoader().displayImage("http://" +
                                    ((MarketItem) host.items.get(position*2)).getImagePath(),
                            imageView0, imageOptions);
                    host.imageLoader().displayImage("http://" +
                                    ((MarketItem) host.items.get(position*2 + 1)).getImagePath(),
                            imageView1, imageOptions);
                    imageView0.setOnClickListener(new DetailClickListener(this, position*2));
                    imageView1.setOnClickListener(new DetailClickListener(this, position*2+1));
                }
            }
        } else{
            // Even item count: every data row holds two items. For example, 4 items give rowCount
            // 2, so list positions 1 and 2 show items 0 and 1, then 2 and 3.
            position = position - 1;
            rowView = LayoutInflater.from(host).inflate(R.layout.jishixiangdui, null);

            ImageView imageView0 = (ImageView)rowView.findViewById(R.id.tu1);
            imageView0.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageView imageView1 = (ImageView)rowView.findViewById(R.id.tu2);
            imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
            TextView nameView0 = (TextView)rowView.findViewById(R.id.nmme1);
            TextView nameView1 = (TextView)rowView.findViewById(R.id.nmme2);
            nameView0.setTypeface(host.typeface);
            nameView1.setTypeface(host.typeface);
            TextView priceView0 = (TextView)rowView.findViewById(R.id.jiage1);
            priceView0.setTypeface(host.typeface);
            TextView priceView1 = (TextView)rowView.findViewById(R.id.jiage2);
            priceView1.setTypeface(host.typeface);
            DisplayImageOptions imageOptions =
                    new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

            if (position == 0) {
                nameView0.setText(((MarketItem) host.items.get(0)).getName());
                nameView1.setText(((MarketItem) host.items.get(1)).getName());
                priceView0.setText(((MarketItem) host.items.get(0)).getPrice());
                priceView1.setText(((MarketItem) host.items.get(1)).getPrice());
                host.imageLoader().displayImage("http://" +
                                ((MarketItem) host.items.get(0)).getImagePath(),
                        imageView0, imageOptions);
                host.imageLoader().displayImage("http://" +
                                ((MarketItem) host.items.get(1)).getImagePath(),
                        imageView1, imageOptions);
                imageView0.setOnClickListener(new DetailClickListener(this, 0));
                imageView1.setOnClickListener(new DetailClickListener(this, 1));
            } else {
                nameView0.setText(((MarketItem) host.items.get(position*2)).getName());
                nameView1.setText(((MarketItem) host.items.get(position*2+1)).getName());
                priceView0.setText(((MarketItem) host.items.get(position*2)).getPrice());
                priceView1.setText(((MarketItem) host.items.get(position*2 + 1)).getPrice());
                host.imageLoader().displayImage("http://" +
                                ((MarketItem) host.items.get(position*2)).getImagePath(),
                        imageView0, imageOptions);
                host.imageLoader().displayImage("http://" +
                                ((MarketItem) host.items.get(position*2 + 1)).getImagePath(),
                        imageView1, imageOptions);
                imageView0.setOnClickListener(new DetailClickListener(this, position*2));
                imageView1.setOnClickListener(new DetailClickListener(this, position*2+1));
            }
        }
        // Either the cached header or the row just built.
        return rowView;
    }
}
