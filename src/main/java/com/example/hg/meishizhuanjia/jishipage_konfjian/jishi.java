/*
 * Activity for the market screen: a pull-to-refresh list whose first row is a header with a paged
 * banner of featured items, followed by rows of two market items each. onCreate builds three
 * banner pages and their fixed index pairs, then requests featured data and the first market page
 * through RecipeUploader. setProducts binds featured items to the banner pages, and showItems
 * replaces or extends the market items. The helper classes in this package read and write these
 * fields directly, among them pageNumber, refreshing, slideIndex and the item lists.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.example.hg.meishizhuanjia.R;
import com.example.hg.meishizhuanjia.RecipeUploader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import dome.FeaturedItem;
import dome.MarketItem;

public class jishi extends Activity {
    PullToRefreshListView listView;
    View headerView;
    ViewPager viewPager;
    ProductAdapter adapter;
    int offset = 0;
    int pageIndex = 1;
    /**
     * When true, showItems replaces the list; when false, it appends.
     */
    boolean refreshing = true;
    /**
     * The market page requested next: reset to 1 by a header pull and incremented by a footer
     * pull.
     */
    int pageNumber = 1;
    /**
     * For each banner page, two index strings into products, filled in onCreate as 0/1, 2/3 and
     * 4/5.
     */
    List rowIndexes = new ArrayList();
    List pageViews = new ArrayList();
    List items = new ArrayList();
    /**
     * The number of item rows, which is items divided by two, rounded up; the adapter adds one
     * more row for the header.
     */
    int rowCount;
    /**
     * 1 when the item count is odd, which makes the last row hold a single item.
     */
    int remainder;
    Typeface typeface;
    /**
     * Featured items. Binding three slots reads indexes up to 5, so it needs at least six entries.
     */
    List products = new ArrayList();
    List leftImages = new ArrayList();
    List rightImages = new ArrayList();
    List leftTitles = new ArrayList();
    List rightTitles = new ArrayList();
    /**
     * The number of banner pages; also the bound for the slot loops and the wrap point of
     * slideIndex.
     */
    int slotCount = 3;
    Timer timer = new Timer();
    int slideIndex = 0;
    /**
     * Passed to loadUserInfo when the header is built.
     */
    com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
    TimerTask slideTask = new SlideTimerTask(this);
    Handler slideHandler = new SlideHandler(this);

    /**
     * The slide timer is scheduled once per activity instance.
     */
    boolean firstLaunch = true;
    public jishi() {
    }

    /**
     * Defers the reload by 300 ms through the list view, so it runs on the UI thread.
     */
    public void loadDataDelayed() {
        listView.postDelayed(new LoadDataRunnable(this), 300L);
    }

    public void bindPair(ImageView leftImage, ImageView rightImage, TextView leftTitle,
                         TextView rightTitle, int position) {
        DisplayImageOptions
                imageOptions = (new DisplayImageOptions.Builder()).cacheInMemory(true).cacheOnDisk(true).build();
        imageLoader().displayImage(((FeaturedItem)products.get(Integer.parseInt((String)((List)rowIndexes.get(position)).get(0)))).getImageUrl(),
                leftImage, imageOptions);
        imageLoader().displayImage(((FeaturedItem)products.get(Integer.parseInt((String)((List)rowIndexes.get(position)).get(1)))).getImageUrl(),
                rightImage, imageOptions);
        rightImage.setScaleType(ImageView.ScaleType.FIT_XY);
        leftImage.setScaleType(ImageView.ScaleType.FIT_XY);
        leftTitle.setText(((FeaturedItem)products.get(Integer.parseInt((String)((List)rowIndexes.get(position)).get(0)))).getTitle());
        rightTitle.setText(((FeaturedItem)products.get(Integer.parseInt((String)((List)rowIndexes.get(position)).get(1)))).getTitle());
        leftImage.setOnClickListener(new LeftItemClickListener(this, position));
        rightImage.setOnClickListener(new RightItemClickListener(this, position));
    }

    /**
     * A null list is ignored. In append mode the new items are copied into this.items and the row
     * counts are taken from the new total. For example, 4 existing plus 3 new give 7 items:
     * remainder 1 and rowCount 4. In refresh mode the row counts come from the passed list alone.
     */
    public void showItems(List items) {
        if (items != null) {
            int row;
            if (!refreshing) {
                for (row = 0; row < items.size(); row++) {
                    this.items.add((MarketItem)items.get(row));
                }

                listView.onRefreshComplete();
                row = this.items.size() / 2;
                remainder = this.items.size() % 2;
                rowCount = row + remainder;
                adapter.notifyDataSetChanged();
                // The caller's list is emptied after its items have been copied.
                items.clear();
            } else {
                listView.onRefreshComplete();
                row = items.size() / 2;
                remainder = items.size() % 2;
                rowCount = row + remainder;
                // The passed list object itself becomes this.items, so later appends are added to
                // it.
                this.items = items;
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Builds a default configuration and initializes the shared ImageLoader on every call before
     * returning it.
     */
    public ImageLoader imageLoader() {
        ImageLoaderConfiguration imageLoaderConfig = ImageLoaderConfiguration.createDefault(this);
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.init(imageLoaderConfig);
        return imageLoader;
    }

    public void setProducts(List products) {
        this.products = products;

        // Binds each slot i to the index pair rowIndexes[i].
        for(int i = 0; i < slotCount; ++i) {
            bindPair((ImageView)leftImages.get(i), (ImageView)rightImages.get(i),
                    (TextView)leftTitles.get(i), (TextView)rightTitles.get(i), i);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhujishi);


        // One font loaded from assets and shared by the banner titles and the adapter's rows.
        this.typeface = Typeface.createFromAsset(this.getAssets(),"fonts/xiaxi.ttf");

        // Fixed index pairs into products, one pair per banner page.
        List firstRow = new ArrayList();
        List secondRow = new ArrayList();
        List thirdRow = new ArrayList();
        firstRow.add("0");
        firstRow.add("1");
        secondRow.add("2");
        secondRow.add("3");
        thirdRow.add("4");
        thirdRow.add("5");
        rowIndexes.add(firstRow);
        rowIndexes.add(secondRow);
        rowIndexes.add(thirdRow);
        listView = (PullToRefreshListView)findViewById(R.id.pullshs);
        for(int i = 0; i < slotCount; ++i) {
            View view = LayoutInflater.from(this).inflate(R.layout.zhangtuijian, null);
            ImageView leftImage = (ImageView)view.findViewById(R.id.lsdap);
            ImageView rightImage = (ImageView)view.findViewById(R.id.sap);
            TextView leftTitle = (TextView)view.findViewById(R.id.lopsfa);
            // The title backgrounds are made partly transparent, alpha 100 of 255.
            leftTitle.getBackground().setAlpha(100);
            TextView rightTitle = (TextView)view.findViewById(R.id.afef);
            rightTitle.getBackground().setAlpha(100);
            leftImage.setScaleType(ImageView.ScaleType.FIT_XY);
            rightImage.setScaleType(ImageView.ScaleType.FIT_XY);
            leftImages.add(leftImage);
            rightImages.add(rightImage);
            leftTitles.add(leftTitle);
            rightTitles.add(rightTitle);
            pageViews.add(view);
            leftTitle.setTypeface(this.typeface);
            rightTitle.setTypeface(typeface);
            // Featured data is requested only after the last slot's views are in the lists, which
            // setProducts reads by slot index.
            if (i == (slotCount - 1)) {
                try {
                    RecipeUploader.newInstance().fetchInitData(this);
                } catch (Exception e) {
                    Toast.makeText(this, "站长推荐失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
        adapter = new ProductAdapter(this);
        listView.setAdapter(adapter);
        // Both ends can be pulled; PullRefreshListener tells the header pull from the footer pull.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullRefreshListener(this));
        try {
            // The first market page load, using pageNumber 1.
            RecipeUploader.newInstance().loadPage(this, pageNumber);
        } catch (Exception e) {
            Toast.makeText(this, "集市初始化失败", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the timer so that the slide task sends no more messages after the activity is
        // gone.
        timer.cancel();
        super.onDestroy();
    }
}
