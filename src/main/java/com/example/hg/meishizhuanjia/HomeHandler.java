/*
 * Main-thread dispatcher for the home screen: background work posts Messages whose what code
 * selects one UI action on the held activity. Codes 1 and 3 carry a String in obj, 4 and 5 carry
 * an int in arg1, and 8 carries the update dialog's text. The update flow runs as 8 creating the
 * UpdateDialog kept in helper, 4 and 5 driving its progress bar, then 6 starting the installer or
 * 7 reporting failure. Codes not listed are ignored.
 */
package com.example.hg.meishizhuanjia;

import Utils.UpdateDialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class HomeHandler extends Handler {
    final shouyea homeActivity;

    HomeHandler(shouyea homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1:
                String result = (String) msg.obj;

                // Empty text and the literal "ying" are skipped, so neither replaces the slogan
                // nor shows a toast.
                if (result != null && !result.equals("") && !result.equals("ying")) {
                    homeActivity.slogan = result;
                    Toast.makeText(homeActivity, result, Toast.LENGTH_LONG).show();
                }
                break;

            case 2:

                try {
                    // A load is started only while the loading dialog is not showing, so repeated
                    // messages don't start a second one; any exception here is printed and shows a
                    // short toast instead.
                    if (!homeActivity.loadingDialog.isShowing()) {
                        homeActivity.dataLoader.startLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(homeActivity, "请检查你的网络", Toast.LENGTH_SHORT).show();
                }

                break;

            case 3:
                String entryText = (String) msg.obj;

                // An update check is requested only when the received text is non-empty and
                // differs from categoryId.
                if (entryText != null && !entryText.equals("") && !entryText.equals(homeActivity.categoryId)) {
                    RecipeApi.getInstance().checkUpdate(homeActivity, "length", ServerUrls.apkLengthUrl, "aa");
                }

                break;

            case 4:
                // helper stays null until a code 8 message has created the dialog, so progress
                // values that arrive earlier are dropped.
                if (homeActivity.helper != null) {
                    int max = msg.arg1;

                    homeActivity.helper.progressBar.setMax(max);
                }
                break;

            case 5:
                if (homeActivity.helper != null) {
                    int progress = msg.arg1;
                    homeActivity.helper.progressBar.setProgress(progress);
                }
                break;

            case 6:
                // Hand the downloaded package to the system installer
                File apkFile = new File("sdcard/meishizhuanjia/meishiying.apk");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The file URI is built from the absolute path and paired with the package-archive
                // MIME type, which lets the system choose an installer for it.
                intent.setDataAndType(Uri.parse("file://" + apkFile.getAbsolutePath()), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                homeActivity.startActivity(intent);
                break;

            case 7:
                Toast.makeText(homeActivity, "文件下载失败", Toast.LENGTH_SHORT).show();
                homeActivity.helper.dismiss();
                break;

            case 8:
                String content = (String) msg.obj;
                homeActivity.helper = new UpdateDialog(homeActivity, content);
                homeActivity.helper.createDialog().show();
                break;

            case 9:

                // Stops the animation that RefreshClickListener starts on this same button.
                homeActivity.refreshButton.clearAnimation();
                break;

            case 10:
                homeActivity.coverImage.setVisibility(View.GONE);
                homeActivity.dataLoader.stopLoading();
                break;
        }
    }
}
