// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): dictation from the FakeMicrophone.
// Listening hears the next phrase said to it; stopping before anything is said ends with the
// SDK's "no speech" error 10118. Callbacks come on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeechRecognizer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RecognizerListener listener;

    /**
     * Init always reports 0 (success) here, while the SDK can report an error code.
     */
    public static SpeechRecognizer createRecognizer(Context context, final InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        recognizer.mainHandler.post(new Runnable() {
            public void run() {
                initListener.onInit(0);
            }
        });
        return recognizer;
    }

    /** The parameters (domain, language, accent, vad_eos) change nothing here. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        synchronized (this) {
            this.listener = listener;
        }
        mainHandler.post(new Runnable() {
            public void run() {
                listener.onBeginOfSpeech();
            }
        });
        String phrase = FakeMicrophone.listen(this);
        if (phrase != null) {
            hear(phrase);
        }
        return 0;
    }

    public void stopListening() {
        final RecognizerListener l;
        synchronized (this) {
            l = listener;
            listener = null;
        }
        if (l == null) {
            return;
        }
        FakeMicrophone.stop(this);
        mainHandler.post(new Runnable() {
            public void run() {
                l.onEndOfSpeech();
                l.onError(new SpeechError(10118, "您好像没有说话哦."));
            }
        });
    }

    public synchronized boolean isListening() {
        return listener != null;
    }

    /** The phrase heard, as one word followed by the closing punctuation, like the SDK's last result. */
    synchronized void hear(String text) {
        if (listener == null) {
            return;
        }
        final RecognizerListener l = listener;
        listener = null;
        final RecognizerResult result = new RecognizerResult(resultJson(text));
        mainHandler.post(new Runnable() {
            public void run() {
                l.onEndOfSpeech();
                l.onResult(result, true);
            }
        });
    }

    private static String resultJson(String text) {
        try {
            JSONArray ws = new JSONArray();
            ws.put(word(text));
            ws.put(word("。"));
            return new JSONObject().put("ws", ws).toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private static JSONObject word(String w) throws JSONException {
        return new JSONObject().put("cw", new JSONArray().put(new JSONObject().put("w", w)));
    }
}
