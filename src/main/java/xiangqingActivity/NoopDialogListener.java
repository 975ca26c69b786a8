/*
 * Dialog button handler whose click does nothing, for buttons that need no action beyond the
 * dialog's own behavior.
 */
package xiangqingActivity;

import android.content.DialogInterface;

class NoopDialogListener implements DialogInterface.OnClickListener {
    final gerenActivity2 outer;
    
    NoopDialogListener(gerenActivity2 outer) {
        this.outer = outer;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
