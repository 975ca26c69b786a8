/*
 * Shows a status dialog with top and bottom text lines that an outside touch cannot close.
 * setTopText, setBottomText and notifyUploadFailed post messages to a StatusHandler, so they may
 * be called off the handler's thread and the UI change runs on its thread. The codes 1, 2 and 3
 * must match StatusHandler's switch. showStatusDialog must have run before text messages are
 * handled, since the handler writes into topText and bottomText.
 */
package Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.R;

public class StatusDialog {
    AlertDialog dialog;
    Context context;

    public TextView bottomText;
    public TextView topText;
    /**
     * Created with the no-argument Handler constructor when this object is built, so it binds to
     * the constructing thread's Looper, and construction on a thread without a Looper throws.
     */
    Handler handler = new StatusHandler(this);

    public StatusDialog(Context context) {
        this.context = context;
    }

    public AlertDialog showStatusDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.shangdiolog,
                null);
        topText = (TextView) view.findViewById(R.id.aa);
        bottomText = (TextView) view.findViewById(R.id.bb);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(view, 0, 0, 0, 0);
        dialog.show();

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.1f;
        lp.x = 0;
        // The window is only lightly dimmed (0.1) and shifted 290 px in y from its default
        // position.
        lp.y = 290;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    public void notifyUploadFailed() {
        Message msg = new Message();
        msg.what = 3;
        handler.sendMessage(msg);
    }

    /**
     * The dialog is null until showStatusDialog runs, so it must run first; the isShowing check
     * makes repeat calls harmless.
     */
    public void dismissStatusDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setTopText(String text) {
        Message msg = new Message();
        msg.obj = text;
        msg.what = 1;
        handler.sendMessage(msg);
    }

    public void setBottomText(String text) {
        Message msg = new Message();
        msg.obj = text;
        msg.what = 2;
        handler.sendMessage(msg);
    }
}
