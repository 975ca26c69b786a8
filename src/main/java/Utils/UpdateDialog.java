/*
 * Builds an update reminder dialog from tishi_util_layout that shows content text in a given
 * typeface, with update and no-update buttons. The typeface constructor immediately sends a
 * "tishi_code" request through RequestClient, with a callback that holds this instance.
 * loadTishiContent sends "tishi_content" the same way. The string constructor loads its font from
 * assets and sends no request. createDialog only builds the dialog, while showReminder also sets
 * the content and shows it. The fields are package-visible so the listener objects given this
 * instance can reach them.
 */
package Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.R;

import sdk.client.net.RequestClient;

// tishi_util_layout
public class UpdateDialog {
    public ProgressBar progressBar;
    Context context;
    AlertDialog dialog;
    LinearLayout reminderLayout;
    TextView updateButton;
    TextView noUpdateButton;
    TextView contentText;
    Typeface typeface;
    String content;

    public UpdateDialog(Context context, Typeface typeface) {
        this.context = context;
        this.typeface = typeface;
        // The request goes out during construction, so its callback can run before createDialog,
        // while dialog and the views are still null.
        loadTishiCode();
    }

    /**
     * Dialog for a known update text (HomeHandler); no reminder request is made.
     */
    public UpdateDialog(Context context, String content) {
        this.context = context;
        this.content = content;
        // The font is read from assets again each time this constructor runs.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/xiaxi.ttf");
    }

    public AlertDialog showReminder(String content) {
        this.content = content;
        // content must be set before createDialog, because createDialog copies it into
        // contentText.
        createDialog().show();
        return dialog;
    }

    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(
                R.layout.tishi_util_layout, null);
        progressBar = (ProgressBar) view.findViewById(R.id.zhi_log);
        reminderLayout = (LinearLayout) view.findViewById(R.id.reminder);
        updateButton = (TextView) view.findViewById(R.id.update);
        contentText = (TextView) view.findViewById(R.id.content_);
        noUpdateButton = (TextView) view.findViewById(R.id.no_update);

        builder.setView(view);
        dialog = builder.create();
        // The dialog is non-cancelable, so the back key cannot close it; only the buttons'
        // listeners or dismiss() can.
        dialog.setCancelable(false);
        contentText.setText(content);

        // Both listeners receive this instance and so reach the current dialog and views through
        // it.
        updateButton.setOnClickListener(new HintClickListener(this));
        contentText.setTypeface(typeface);
        noUpdateButton.setTypeface(typeface);
        noUpdateButton.setOnClickListener(new PanelHideListener(this));

        // Each call creates a new dialog and replaces the stored one.
        return dialog;
    }

    /**
     * Requires createDialog to have run, since dialog is null before that.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    public void loadTishiCode() {
        RequestClient.getInstance(context).request("tishi_code",
                new OffClickListener(this));
    }

    public void loadTishiContent() {
        RequestClient.getInstance(context).request("tishi_content",
                new ListTouchListener(this));
    }
}
