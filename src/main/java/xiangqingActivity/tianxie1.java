/*
 * Text entry screen that the recipe editor opens for a result. It reads the "code" extra as an
 * integer, shows it in a short toast, and wires the fanhui text to FinishClickListener and the
 * queding text to SubmitClickListener.
 */
package xiangqingActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.hg.meishizhuanjia.R;

public class tianxie1 extends Activity {
	 int code = 30;
	EditText input;
	TextView backButton;
	TextView confirmButton;
	@Override
	protected void onCreate(Bundle bundle){
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tianxie);
		String codeExtra = getIntent().getStringExtra("code");
        // parseInt throws NumberFormatException on a missing or non-numeric extra; the callers
        // shown pass "30", "40" or "80", replacing the default of 30.
        code = Integer.parseInt(codeExtra);
        Toast.makeText(this, String.valueOf(code), Toast.LENGTH_SHORT).show();
		backButton = (TextView) findViewById(R.id.fanhui);
		input = (EditText) findViewById(R.id.edtext);
		backButton.setOnClickListener(new FinishClickListener(this));
		confirmButton = (TextView) findViewById(R.id.queding);
		confirmButton.setOnClickListener(new SubmitClickListener(this));
		
	}
}
