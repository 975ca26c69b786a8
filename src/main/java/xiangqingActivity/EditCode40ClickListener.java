/*
 * Opens tianxie1 with code "40" for a result under request code 40 once the editor has a cover
 * photo. Unlike the code-30 handler, it does not also require a dish name.
 */
package xiangqingActivity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class EditCode40ClickListener implements View.OnClickListener {
    final gerenActivity2 outer;

    EditCode40ClickListener(gerenActivity2 outer) {
        this.outer = outer;
    }

    public void onClick(View v) {
        if (!outer.photoSet) {
            Toast.makeText(outer, "菜品可不能没有主头像哦", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(outer,tianxie1.class);
            intent.putExtra("code", "40");
        	outer.startActivityForResult(intent,40);
        }
    }
}
