package xiangqingActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Adds a new ingredient row only when the current name and amount fields are both non-empty.
 */
class ValidateClickListener implements View.OnClickListener {
    final zhuliao_activity activity;

    private final EditText nameInput;
    private final EditText amountInput;
    private final TextView addButton;

    ValidateClickListener(zhuliao_activity owner, EditText nameInput,
                                 EditText amountInput, TextView addButton) {
        activity = owner;
        this.nameInput = nameInput;
        this.amountInput = amountInput;
        this.addButton = addButton;
    }

    @Override
    public void onClick(View v) {
        // The check is on raw text, so spaces alone count as filled.
        if (nameInput.getText().toString().equals("") || amountInput.getText().toString().equals(""))
            Toast.makeText(activity, "糟糕你还没填写完整", Toast.LENGTH_SHORT).show();
        else {
            // This row's add button is hidden once the row is accepted; the new row has its own.
            addButton.setVisibility(View.GONE);
            activity.addRow();
        }
    }
}
