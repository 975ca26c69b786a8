/*
 * After the same cover-photo and non-blank-name checks as the code-30 handler, opens
 * zhuliao_activity for a result under request code 50. It passes code "50", the label 主料 as
 * "liao", and the editor's current mainIngredients list as "dataList" so the screen starts from
 * the existing entries.
 */
package xiangqingActivity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.io.Serializable;

class MainMaterialClickListener implements View.OnClickListener {
    final gerenActivity2 outer;
    
    MainMaterialClickListener(gerenActivity2 outer) {
        this.outer = outer;
    }

    public void onClick(View v) {
        if (!outer.photoSet) {
            Toast.makeText(outer, "菜品可不能没有主头像哦", Toast.LENGTH_LONG).show();
        } else if (outer.nameText.getText().toString().trim().equals("")) {
            Toast.makeText(outer, "怎么能没有菜品名呢?", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(outer, zhuliao_activity.class);
        	intent.putExtra("code", "50");
        	intent.putExtra("liao", "主料");
        	// mainIngredients must be serializable or the intent cannot carry it.
        	intent.putExtra("dataList", (Serializable) outer.mainIngredients);
        	outer.startActivityForResult(intent,50);
        	
        }
    }
}
