/*
 * Adds another step row through addStepView, but only after three checks pass: a cover photo, a
 * non-blank name, and a last row whose xiebu text differs from the 写步骤 placeholder. This keeps a
 * new step from being added while the previous one is still unfilled.
 */
package xiangqingActivity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.hg.meishizhuanjia.R;

class SubmitClickListener2 implements View.OnClickListener {
    final gerenActivity2 outer;
    
    SubmitClickListener2(gerenActivity2 outer) {
        this.outer = outer;
    }

    public void onClick(View v) {
        if (!outer.photoSet) {
            Toast.makeText(outer, "菜品可不能没有主头像哦", Toast.LENGTH_LONG).show();
        } else if (outer.nameText.getText().toString().trim().equals("")) {
            Toast.makeText(outer, "怎么能没有菜品名呢?", Toast.LENGTH_LONG).show();
        } else if (((TextView) ((View) outer.viewList.get(outer.viewList.size() - 1)).findViewById(R.id.xiebu))
                .getText().toString().trim().equals("写步骤")) {
            Toast.makeText(outer, "请你完善步骤?", Toast.LENGTH_LONG).show();
        } else {
            outer.addStepView();
        }
    }

}
