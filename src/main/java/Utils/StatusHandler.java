/*
 * Applies StatusDialog messages on the handler's thread. Code 1 sets the top text plus a trailing
 * space, code 2 sets the bottom text padded with two leading spaces and one trailing space, and
 * code 3 shows a long "upload failed" toast. Other codes are ignored.
 */
package Utils;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class StatusHandler extends Handler {
    final StatusDialog owner;

    StatusHandler(StatusDialog owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                String top = (String) msg.obj;
                owner.topText.setText(top + " ");
                break;
            case 2:
                String bottom = (String) msg.obj;
                owner.bottomText.setText("  " + bottom + " ");
                break;
            case 3:
                Toast.makeText(owner.context, "上传失败", Toast.LENGTH_LONG).show();
                break;
        }
    }
}
