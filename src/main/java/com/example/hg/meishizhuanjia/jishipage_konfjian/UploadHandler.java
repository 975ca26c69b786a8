/*
 * Shows upload progress on the main thread. Case 1 stores the total count, and case 2 uses it as
 * the bar's max while showing the progress count out of that total. Case 3 finishes the activity,
 * case 4 shows the failure text, reveals container and resets the bar, case 5 shows done text and
 * case 6 hides container. Case 1 must arrive before case 2.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class UploadHandler extends Handler {
    UploadHandler(content_fabu activity) {
        this.owner = activity;
    }

    final content_fabu owner;

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                this.owner.total = message.arg1;
                // The escaped "\\" prints one backslash, so a total of 10 shows "图片   ：0\10".
                this.owner.hintText.setText("图片   ：0\\" + this.owner.total);
                return;
            case 2:
                this.owner.progressBar.setMax(this.owner.total);
                int progress = message.arg1;
                this.owner.hintText.setText("图片   ：" + progress + "\\" + this.owner.total);
                this.owner.progressBar.setProgress(progress);
                return;
            case 3:
                this.owner.hintText.setText("完成");
                this.owner.finish();
                return;
            case 4:
                this.owner.hintText.setText("上传失败");
                this.owner.container.setVisibility(View.VISIBLE);
                this.owner.progressBar.setProgress(0);
                return;
            case 5:
                this.owner.hintText.setText(" 完成");
                return;
            case 6:
                this.owner.container.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
    }
}
