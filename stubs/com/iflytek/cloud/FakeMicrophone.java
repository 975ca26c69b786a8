// Stand-in for the microphone of the iFlytek speech SDK (com.iflytek.cloud): a test or a run says a
// phrase with say(text); the listening recognizer (now, or the next one to listen) hears it.
package com.iflytek.cloud;

import java.util.LinkedList;

public class FakeMicrophone {
    private static final LinkedList<String> phrases = new LinkedList<String>();
    private static SpeechRecognizer waiting;

    public static void say(String text) {
        SpeechRecognizer recognizer;
        synchronized (FakeMicrophone.class) {
            recognizer = waiting;
            waiting = null;
            if (recognizer == null) {
                phrases.add(text);
                return;
            }
        }
        recognizer.hear(text);
    }

    /** The next phrase said, or null after which the recognizer waits for one. */
    static synchronized String listen(SpeechRecognizer recognizer) {
        if (phrases.isEmpty()) {
            waiting = recognizer;
            return null;
        }
        return phrases.removeFirst();
    }

    static synchronized void stop(SpeechRecognizer recognizer) {
        if (waiting == recognizer) {
            waiting = null;
        }
    }
}
