/*
 * Restarts playback when a song finishes: it marks the service as not playing, frees the finished
 * player, announces the stop, then reloads the playlist and starts another song if the list is
 * non-empty.
 */
package service;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final playService service;

    CompletionListener(playService instance) {
        this.service = instance;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        service.prefs.edit().putString("isplay", "no").commit();
        mediaPlayer.release();
        service.broadcastPlayStopped();
        service.currentUrl = "";
        // the server's list may have arrived since onCreate read it
        service.playlist = service.songLoader.getUrls();

        if (service.playlist != null && service.playlist.size() > 0) {
            // A null requestedUrl sends startPlayback down its random-pick branch.
            service.requestedUrl = null;
            service.startPlayback();
        }
    }
}
