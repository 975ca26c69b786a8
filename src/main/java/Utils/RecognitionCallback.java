/*
 * Receives dictation callbacks from the recognizer that StartListeningTask starts and forwards
 * them to the SeekActivityy that is the SpeechManager's context. Volume changes become status
 * text, begin, end and error events become label text, and recognised words become search text.
 * The context must be a SeekActivityy, or every callback throws ClassCastException.
 */
package Utils;

import android.os.Bundle;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import xiangqingActivity.SeekActivityy;

class RecognitionCallback implements RecognizerListener {
    final StartListeningTask owner;

    RecognitionCallback(StartListeningTask owner) {
        this.owner = owner;
    }

    @Override
    public void onVolumeChanged(int volume) {
        ((SeekActivityy) owner.owner.context).postStatus("当前音量 " + volume);
    }

    @Override
    public void onResult(RecognizerResult result, boolean isLast) {
        String json = result.getResultString();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject root = new JSONObject(tokener);

            // The result JSON holds a "ws" array; each entry has a "cw" array of candidates whose
            // "w" strings are concatenated in order.
            JSONArray words = root.getJSONArray("ws");
            StringBuffer sb = new StringBuffer();
            int len = words.length();

            // With more than one entry, the last one is skipped: three "ws" entries read indices 0
            // and 1, while a single entry is still read.
            if (len > 1) {
                len -= 1;
            }
            for (int i = 0; i < len; i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                for (int j = 0; j < items.length(); j++) {
                    JSONObject obj = items.getJSONObject(j);
                    sb.append(obj.getString("w"));
                }
            }
            // Text is forwarded only when it is non-empty and not just "？" (after trim) or "。", so
            // bare punctuation results never trigger a search.
            if (!sb.toString().equals("") && !sb.toString().trim().equals("？")
                    && !sb.toString().equals("。")) {
                ((SeekActivityy) owner.owner.context).postSearchText(sb.toString());
            }
        } catch (Exception e) {
            // Bad JSON or a missing key is printed, and that result is dropped without notifying
            // the activity.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(SpeechError error) {
        ((SeekActivityy) owner.owner.context).postLabel(error + "");
    }

    @Override
    public void onEndOfSpeech() {
        ((SeekActivityy) owner.owner.context).postLabel("停止录音");
    }

    @Override
    public void onBeginOfSpeech() {
        ((SeekActivityy) owner.owner.context).postLabel("开始录音");
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

    }

}
