/*
 * Runnable that starts the owner's recognizer with a RecognitionCallback, which reaches the
 * context through this task.
 */
package Utils;

class StartListeningTask implements Runnable {
    final SpeechManager owner;

    StartListeningTask(SpeechManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.recognizer.startListening(new RecognitionCallback(this));
    }
}
