package xiangqingActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Adds a new ingredient row only when the current name and value fields are both non-empty.
 */
class ValidateClickListener implements View.OnClickListener {
    final zhuliao_activity activity;

    private final EditText nameInput;
    private final EditText valueInput;
    private final TextView tipView;

    ValidateClickListener(zhuliao_activity owner, EditText nameInput,
                                 EditText valueInput, TextView tipView) {
        activity = owner;
        this.nameInput = nameInput;
        this.valueInput = valueInput;
        this.tipView = tipView;
    }

    @Override
    public void onClick(View v) {
        // The check is on raw text, so spaces alone count as filled.
        if (nameInput.getText().toString().equals("") || valueInput.getText().toString().equals(""))
            Toast.makeText(activity, "糟糕你还没填写完整", Toast.LENGTH_SHORT).show();
        else {
            // The hint is hidden once the first row is accepted.
            tipView.setVisibility(View.GONE);
            activity.addRow();
        }
    }
}
