/*
 * Search screen with a text box, a voice input button, a checkbox backed by the zanwai preference
 * and a grid of categories. onCreate loads the font, restores the checkbox, wires the listeners
 * and flattens the groups from the lis extra into one list that CategoryAdapter shows. The post
 * methods let other code update the search box and status line by sending codes 1 to 3 to
 * SeekHandler, which applies them on the main thread.
 */
package xiangqingActivity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.example.hg.meishizhuanjia.R;

import dome.category.CategoryGroup;
import dome.category.CategoryItem;

import java.util.ArrayList;

public class SeekActivityy extends Activity {
    TextView startButton;
    EditText searchBox;
    CheckBox checkBox;
    TextView statusView;
    ImageView micButton;
    GridView gridView;
    SharedPreferences prefs;
    Utils.SpeechManager voiceHelper;
    TextView messageView;
    /**
     * Groups from the starting intent; the list created in onCreate is replaced by the extra.
     */
    ArrayList categoryGroups;
    ArrayList categoryItems;
    CategoryAdapter adapter;
    Typeface typeface;
    Utils.ListRefresher loader;
    RequestParams holder = new RequestParams();
    /**
     * Created with the activity, so it handles messages on the main thread's looper.
     */
    Handler handler = new SeekHandler(this);

    /**
     * From KitKat on the status bar is made translucent, then a tint of colour 0, fully
     * transparent, is applied.
     */
    private void setupWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(layoutParams);
        }

        Utils.StatusBarHelper statusBarHelper = new Utils.StatusBarHelper(this);
        statusBarHelper.setTintEnabled(true);
        statusBarHelper.setTintColor(0);
    }

    /**
     * Concatenating with "" turns a null text into the string "null" rather than passing null on.
     */
    public void postStatus(String text) {
        Message msg = new Message();
        msg.what = 3;
        msg.obj = text + "";
        handler.sendMessage(msg);
    }

    public void postLabel(String label) {
        Message message = new Message();
        message.what = 2;
        message.obj = label;
        handler.sendMessage(message);
    }

    /**
     * Code 1 also clears the status line, because SeekHandler queues an empty status after setting
     * the text.
     */
    public void postSearchText(String text) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = text;
        handler.sendMessage(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seekllayout);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/xiaxi.ttf");
        categoryGroups = new ArrayList();
        categoryItems = new ArrayList();
        prefs = getSharedPreferences("config", Context.MODE_PRIVATE);
        loader = new Utils.ListRefresher(this);
        searchBox = (EditText) findViewById(R.id.sousuo);
        messageView = (TextView) findViewById(R.id.massage);
        messageView.setTypeface(typeface);
        checkBox = (CheckBox) findViewById(R.id.chack);
        String zanwai = prefs.getString("zanwai", "0");
        setupWindow();
        // Only the stored value "1" checks the box; the default "0" and any other value leave it
        // unchecked.
        if (zanwai.equals("1")) {
            checkBox.setChecked(true);
        }
        checkBox.setOnCheckedChangeListener(new ZanwaiCheckListener(this));
        statusView = (TextView) findViewById(R.id.zhuantai);
        micButton = (ImageView) findViewById(R.id.music_mic);
        voiceHelper = new Utils.SpeechManager(this);
        micButton.setOnTouchListener(new PressTouchListener(this));
        startButton = (TextView) findViewById(R.id.start);
        // The starting intent must carry lis; without it the loop below calls size() on null and
        // throws.
        categoryGroups = (ArrayList) getIntent().getSerializableExtra("lis");
        // Flattens every category's items into categoryItems for the adapter.
        for (int i = 0; i < categoryGroups.size(); i++) {
            // Example: groups of 3 and 2 items give 5 entries, the first group's three first.
            for (int j = 0; j < ((CategoryGroup) categoryGroups.get(i)).getItems().size(); j++) {
                categoryItems.add((CategoryItem) ((CategoryGroup) categoryGroups.get(i)).getItems().get(j));
            }
        }
        startButton.setOnClickListener(new SearchClickListener(this));
        gridView = (GridView) findViewById(R.id.grview);
        adapter = new CategoryAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new CategoryItemClickListener(this));
    }
}
