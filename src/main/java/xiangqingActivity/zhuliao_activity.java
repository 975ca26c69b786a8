/*
 * Edits a list of ingredient rows, each inflated from a layout with a name field, an amount field
 * and an add button. The "liao" extra sets the heading and the hint, "dataList" supplies rows to
 * restore, and "code" is handed to the confirm listener. The back control gets a close listener.
 * Every row is appended both to viewList and to the on-screen container, so the two stay in the
 * same order.
 */
package xiangqingActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.R;

import dome.Ingredient;

import java.util.ArrayList;
import java.util.List;

public class zhuliao_activity extends Activity {
	LinearLayout ingredientContainer;
	List dataList;
	List<Ingredient> items = new ArrayList<Ingredient>();
	List<View> viewList = new ArrayList<View>();

	/**
	 * Must run after ingredientContainer is assigned in onCreate, or addView would hit a null
	 * field. Each row's add button gets its own validation listener, bound to that row's two
	 * fields.
	 */
	public View addRow() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.jutitianjia, null);
		EditText ingredient = (EditText) view.findViewById(R.id.zhuyong);
		EditText amount = (EditText) view.findViewById(R.id.duosao);
		TextView addButton = (TextView) view.findViewById(R.id.tianjia);

		addButton.setOnClickListener(new ValidateClickListener(this, ingredient, amount, addButton));
		
		viewList.add(view);
		ingredientContainer.addView(view);
		return view;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.buju_activity);
		TextView zhuliaoname = (TextView)findViewById(R.id.zhul);
		String liao = getIntent().getStringExtra("liao");
		dataList = (List)getIntent().getSerializableExtra("dataList");
		
        TextView tishi = (TextView)findViewById(R.id.tishi);
		// Any value other than the main-ingredient label falls through to the auxiliary-ingredient
		// hint.
		if(liao.equals("主料"))
		{
			tishi.setText("比如填写主要用到的食材");
		}
		else
			tishi.setText("填写主要用到的辅助用料，eg: 盐,醋...");
		String code = getIntent().getStringExtra("code");
		zhuliaoname.setText(liao);
		
		ingredientContainer=(LinearLayout) findViewById(R.id.layout);

		TextView queding = (TextView)findViewById(R.id.qued);
		TextView fanhui = (TextView)findViewById(R.id.fanhui);
				
		queding.setOnClickListener(new CollectClickListener(this, code));
		fanhui.setOnClickListener(new CloseClickListener(this));
			
		// 已有数据时逐行回填，只有最后一行保留添加按钮
			     if (dataList!=null&&dataList.size() > 0) {
			          // Example: for a list of three, rows 0 and 1 have their add buttons hidden
			          // and only row 2 keeps one visible.
			          for (int i = 0; i < dataList.size(); i++) {
			        	  View view = addRow();
						  EditText ingredient = (EditText) view.findViewById(R.id.zhuyong);
						  EditText amount = (EditText) view.findViewById(R.id.duosao);
						  TextView addButton = (TextView) view.findViewById(R.id.tianjia);
			        	  	
			        	  	ingredient.setText(((Ingredient) dataList.get(i))
			        	  			.getName().toString().trim());
			        	  	amount.setText(((Ingredient) dataList.get(i))
			        	  			.getAmount().toString().trim());
			        	if(i<dataList.size()-1){
			        		addButton.setVisibility(View.GONE);
			        	}
							
			          }
			     }
			     // An empty list still gets one blank row to start from, while a null list gets no
			     // rows at all.
			     if(dataList!=null&&dataList.size()==0){
					  addRow();
				}
	
	}
}
