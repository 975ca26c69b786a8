package Utils;

import android.view.View;

import com.example.hg.meishizhuanjia.RecipeApi;

/**
 * "Update" button: swaps the reminder for the progress bar and downloads the new APK; the dialog
 * text is the expected size sent to the download.
 */
class HintClickListener implements View.OnClickListener {
    final UpdateDialog owner;

    HintClickListener(UpdateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The reminder is hidden before the progress bar appears, so only one of them is visible
        // while the download runs.
        owner.reminderLayout.setVisibility(View.GONE);
        owner.progressBar.setVisibility(View.VISIBLE);
        RecipeApi.getInstance().downloadApk(owner.context, owner.progressBar, owner.content);
    }
}
