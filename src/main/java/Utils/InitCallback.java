/*
 * Init listener for the recognizer created by SpeechManager; it only prints the init result code.
 */
package Utils;

import com.iflytek.cloud.InitListener;

class InitCallback implements InitListener {
    final SpeechManager owner;

    InitCallback(SpeechManager owner) {
        this.owner = owner;
    }

    @Override
    public void onInit(int code) {
        System.out.println("sasasdas" + code);
    }
}
