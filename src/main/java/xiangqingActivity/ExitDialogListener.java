/*
 * Dialog button handler that clears the editor's enabled flag and then finishes it. Any exception
 * is printed rather than escaping the dialog callback.
 */
package xiangqingActivity;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final gerenActivity2 outer;
    
    ExitDialogListener(gerenActivity2 outer) {
        this.outer = outer;
    }

    public void onClick(DialogInterface dialog, int which) {
        try {
            this.outer.enabled = false;
            this.outer.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
