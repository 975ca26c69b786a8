/*
 * Shows the categories from all groups in one grid. onCreate takes a serializable list of
 * CategoryGroup from the "lis" extra and copies each group's CategoryItems, in order, into the
 * flat items list. It then attaches GengduoAdapter and GengduoItemClickListener. The status bar is
 * made translucent from KitKat on, and the tint helper is set to colour 0, which is fully
 * transparent.
 */
package xiangqingActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import com.example.hg.meishizhuanjia.R;

import java.util.ArrayList;
import java.util.List;

import dome.category.CategoryGroup;
import dome.category.CategoryItem;

public class gengduoactivity extends Activity {

	GridView grid;
	GengduoAdapter adapter;
	List items, groups;
	
	private void setupStatusBar() {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			// The flag is ORed in so the window's other flags are kept.
			layoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | layoutParams.flags);
			window.setAttributes(layoutParams);
		}

		Utils.StatusBarHelper statusBarHelper = new Utils.StatusBarHelper(this);

		statusBarHelper.setTintEnabled(true);
		statusBarHelper.setTintColor(0x0);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        // Requested before setContentView, as window features must be.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grdsalayout);

		setupStatusBar();

		grid = (GridView) findViewById(R.id.gtrueiview);
		
		Intent intent = getIntent();
		
		groups = (List) intent.getSerializableExtra("lis");
		
		// Created even without the extra, so the adapter gets an empty list in that case.
		items = new ArrayList();
		
		// flatten all category groups into a single item list
		if (groups != null) {
            int i = 0;
			// Groups of 3 and 2 items give 5 items, with the first group's items first.
			while (i < groups.size()) {
                CategoryGroup group = (CategoryGroup) groups.get(i);
				int j = 0;

				while (j < group.getItems().size()) {
					CategoryItem item = (CategoryItem) group.getItems().get(j);
                    items.add(item);
					j++;
				}

				i++;
			}
		}
		
		adapter = new GengduoAdapter(this);
		
		grid.setAdapter(adapter);

		grid.setOnItemClickListener(new GengduoItemClickListener(this));
	}
}
