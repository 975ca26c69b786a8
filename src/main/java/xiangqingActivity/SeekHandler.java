/*
 * Applies the search screen's UI updates on the handler's thread: code 1 puts the text in the
 * search box and then queues an empty status, codes 2 and 3 both set the status line, and other
 * codes are ignored.
 */
package xiangqingActivity;

import android.os.Handler;
import android.os.Message;

class SeekHandler extends Handler {
    final SeekActivityy activity;

    SeekHandler(SeekActivityy activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String text;

        switch (msg.what) {
            case 1:
                text = (String) msg.obj;
                activity.searchBox.setText(text);
                activity.postStatus("");
                break;
            case 2:
                text = (String) msg.obj;
                activity.statusView.setText(text);
                break;
            case 3:
                text = (String) msg.obj;
                activity.statusView.setText(text);
                break;
        }
    }
}
