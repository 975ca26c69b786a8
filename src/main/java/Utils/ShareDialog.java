/*
 * Shows a confirm/cancel dialog built from layout qq_dlog: confirm logs out through the hosting
 * activity, and cancel just dismisses. The dialog and context are package fields that the two
 * click listeners read, so the buttons only work once showShareDialog has set the dialog. The
 * context must be an Activity, because it is cast to read the screen metrics.
 */
package Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.R;

public class ShareDialog {
    AlertDialog dialog;
    Context context;

    public ShareDialog(Context context) {
        this.context = context;
    }

    public AlertDialog showShareDialog() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.qq_dlog, null);

        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        confirm.setOnClickListener(new ConfirmClickListener(this));
        TextView cancel = (TextView) view.findViewById(R.id.call_off);
        cancel.setOnClickListener(new CancelClickListener(this));

        builder.setView(view);
        dialog = builder.create();

        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is set 80 px narrower than the screen (1080 gives 1000), and y pushes the
        // window 100 px from its default position.
        lp.width = screenWidth - 80;
        lp.y = 100;
        dialog.getWindow().setAttributes(lp);

        return dialog;
    }
}
