/*
 * Wraps one loading dialog that outside touches do not close, and lets show and dismiss be called
 * from any thread by routing both to the main thread. The remaining public methods are aliases for
 * those two calls.
 */
package Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

/**
 * Modal loading indicator shown while a list loads. It may be hidden from worker threads, so every
 * change runs on the main thread.
 */
public class ListRefresher {

    private final AlertDialog dialog;
    /**
     * Bound to the main looper, so actions posted from worker threads run on the UI thread in the
     * order they were posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ListRefresher(Context context) {
        // The dialog is created once here and reused by every show and dismiss.
        dialog = new AlertDialog.Builder(context).create();
        dialog.setMessage("正在加载...");
        dialog.setView(new ProgressBar(context));
        dialog.setCanceledOnTouchOutside(false);
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public void show() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });
    }

    public void dismiss() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        });
    }

    /**
     * refresh, onStart and startLoading all show the dialog. hide, finishRefresh, onFinish and
     * stopLoading all dismiss it.
     */
    public void refresh() {
        show();
    }

    public void onStart() {
        show();
    }

    public void startLoading() {
        show();
    }

    public void hide() {
        dismiss();
    }

    public void finishRefresh() {
        dismiss();
    }

    public void onFinish() {
        dismiss();
    }

    public void stopLoading() {
        dismiss();
    }

    private void runOnMain(Runnable action) {
        // On the main thread the action runs at once, so a show followed by a dismiss there keeps
        // its order. From any other thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            handler.post(action);
        }
    }
}
