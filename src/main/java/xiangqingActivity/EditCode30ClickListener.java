/*
 * Click handler on the recipe editor that requires a cover photo and a non-blank dish name before
 * it opens tianxie1 with code "30" for a result under request code 30. If a check fails, it shows
 * a toast naming the missing part instead.
 */
package xiangqingActivity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class EditCode30ClickListener implements View.OnClickListener {
    final gerenActivity2 outer;
    
    EditCode30ClickListener(gerenActivity2 outer) {
        this.outer = outer;
    }

    public void onClick(View v) {
        if (!outer.photoSet) {
            Toast.makeText(outer, "菜品可不能没有主头像哦", Toast.LENGTH_LONG).show();
        } else if (outer.nameText.getText().toString().trim().equals("")) {
            Toast.makeText(outer, "怎么能没有菜品名呢?", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(outer,tianxie1.class);
            intent.putExtra("code", "30");
        	outer.startActivityForResult(intent,30);
        }

    }
}
