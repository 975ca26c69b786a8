package xiangqingActivity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Push-to-talk control for SeekActivityy: pressing starts voice listening and lifting or
 * cancelling the touch stops it.
 */
class PressTouchListener implements View.OnTouchListener {
    final SeekActivityy activity;

    PressTouchListener(SeekActivityy owner) {
        activity = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!activity.voiceHelper.isListening()) {
                    activity.voiceHelper.startListening();
                } else {
                    // A press during an active session stops it first, so each press starts a
                    // fresh session.
                    activity.voiceHelper.stopListening();
                    activity.voiceHelper.startListening();
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activity.voiceHelper.stopListening();
                break;
        }

        // Consuming every event keeps the gesture here, so the matching UP or CANCEL also reaches
        // this listener.
        return true;
    }
}
