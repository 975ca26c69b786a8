/*
 * Opens zhuliao_activity to edit the auxiliary-ingredient list, but only after two checks on the
 * host gerenActivity2 pass. Each check that fails shows a long toast and returns: photoSet must be
 * true, and the trimmed name field must be non-empty.
 */
package xiangqingActivity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.io.Serializable;

class IngredientButtonListener implements View.OnClickListener {

	final gerenActivity2 activity;
	IngredientButtonListener(gerenActivity2 activity) {
	    this.activity = activity;
	}
	@Override
	public void onClick(View v) {
	        if (!activity.photoSet) {
	            Toast.makeText(activity, "菜品可不能没有主头像哦", Toast.LENGTH_LONG)
	                    .show();
	            return;
	        }
	        // 必须有名称
	        String name = activity.nameText.getText().toString().trim();
	        // The text is trimmed first, so a name made only of spaces also fails this check.
	        if (name.equals("")) {
	            Toast.makeText(activity, "怎么能没有菜品名呢?", Toast.LENGTH_LONG)
	                    .show();
	            return;
	        }
	     // 填写辅料信息
	        Intent intent = new Intent(activity, zhuliao_activity.class);
	        intent.putExtra("code", "60");
	        intent.putExtra("liao", "辅料");
	        // The cast selects the Serializable overload of putExtra, and zhuliao_activity reads
	        // this list back as its dataList extra.
	        intent.putExtra("dataList", (Serializable)activity.auxIngredients);
	    	activity.startActivityForResult(intent, 60);
	}
}
