/*
 * Click handler for one step row of the recipe editor. If the step's ImageView tag is anything but
 * "end", it remembers the row's TextView as editingStepText and opens tianxie1 with code "80" for
 * a result under request code 80. A tag of "end" instead shows a toast asking for a step image.
 */
package xiangqingActivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

class StepClickListener implements View.OnClickListener {
    
    final gerenActivity2 outer;
    private final ImageView imageView;
    private final TextView textView;
    
    
    StepClickListener(gerenActivity2 outer, ImageView imageView, TextView textView) {
        super();
        this.outer = outer;
        this.imageView = imageView;
        this.textView = textView;
    }

    public void onClick(View v) {
    	// The tag is read twice, and a null tag throws NullPointerException at this first check.
    	if(!imageView.getTag().equals("end")){
        outer.editingStepText = textView;
        Intent intent = new Intent(outer,tianxie1.class);
        intent.putExtra("code", "80");
        outer.startActivityForResult(intent, 80);}
    	if(imageView.getTag().equals("end")){
    	Toast.makeText(outer, "请选择步骤图片", Toast.LENGTH_LONG).show();
    	}
    }
}
