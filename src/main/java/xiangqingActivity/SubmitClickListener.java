/*
 * Returns the trimmed text of tianxie1's input to the caller under "value", with the activity's
 * code field as the result code. It then shows the value in a toast and finishes.
 */
package xiangqingActivity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class SubmitClickListener implements View.OnClickListener {
    final tianxie1 activity;

    SubmitClickListener(tianxie1 owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {

        // For a result intent only the extras reach the caller; the target class is not used for
        // navigation.
        Intent intent = new Intent(activity, gerenActivity2.class);

        String value = activity.input.getText().toString().trim();

        intent.putExtra("value", value);

        activity.setResult(activity.code, intent);

        Toast.makeText(activity, value, Toast.LENGTH_LONG).show();

        activity.finish();
    }
}
