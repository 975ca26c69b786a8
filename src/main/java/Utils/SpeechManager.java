/*
 * Sets up speech dictation. The constructor registers the utility with an app id, creates the
 * recognizer with a print-only init listener and sets its dictation parameters. startListening
 * runs recognition on a new thread whose callbacks reach this object's context as a SeekActivityy.
 * The recognizer and context are package fields shared with StartListeningTask and
 * RecognitionCallback.
 */
package Utils;

import android.content.Context;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;

import java.util.ArrayList;
import java.util.List;

public class SpeechManager {
    /*
	 * 语音听写
	 */
    public List results;

    Context context;
    SpeechRecognizer recognizer;
    boolean started = false;
    private InitListener initListener = new InitCallback(this);

    public SpeechManager(Context context) {
        this.context = context;
        results = new ArrayList();
        SpeechUtility.createUtility(this.context, "appid=" + "YOUR_APP_ID");
        recognizer = SpeechRecognizer.createRecognizer(this.context,
                initListener);
        recognizer.setParameter("domain", "iat");
        recognizer.setParameter("language", "en_us");
        // Both language calls use the same key, with zh_cn set after en_us.
        recognizer.setParameter("language", "zh_cn");
        recognizer.setParameter("accent", "mandarin");
        recognizer.setParameter("vad_eos", "10000");

    }

    public void stopListening() {
        if (recognizer != null)
            recognizer.stopListening();
    }

    public boolean isListening() {
        return recognizer != null && recognizer.isListening();
    }

    public boolean startListening() {
        new Thread(new StartListeningTask(this)).start();
        // Returns right after starting the thread, without waiting for recognition to begin, so
        // the value reflects only this field at that moment.
        return started;
    }

}
