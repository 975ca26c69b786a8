/*
 * Once the asynchronous prepare finishes, starts the song, records isplay as yes, clears the
 * pending request so later automatic starts are random, and broadcasts play_start.
 */
package service;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final playService service;

    PreparedListener(playService instance) {
        this.service = instance;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        service.mediaPlayer.start();
        service.prefs.edit().putString("isplay", "yes").commit();
        service.requestedUrl = null;
        service.broadcastPlayStart();
    }
}
