/*
 * Turns control broadcasts into actions on the service's player: stop, play a requested or random
 * song, report state, pause and resume. Each branch compares the action exactly, so at most one of
 * them runs. Stopping releases the player but leaves the field pointing at it, so later isPlaying
 * calls throw IllegalStateException, which is caught either by a branch or by the outer catch.
 */
package service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ControlReceiver extends BroadcastReceiver {
    final playService service;

    ControlReceiver(playService instance) {
        this.service = instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        try {

        // Stop acts only on a playing player; clearing both URLs makes a later start pick at
        // random, using the default URL if the playlist is empty.
        if (action.equals("stop_code") && service.mediaPlayer != null && service.mediaPlayer.isPlaying()) {
            service.mediaPlayer.stop();
            service.currentUrl = "";
            service.requestedUrl = null;
            service.mediaPlayer.release();
            service.broadcastPlayStopped();
        }

        if (action.equals("play_code")) {
            try {
                // Play does nothing until the service has created a player once; startPlayback
                // then replaces the current player, even one that is still playing.
                if (service.mediaPlayer != null) {
                    // a url extra (PlayServiceListener) picks the song; none means a random one
                    service.requestedUrl = intent.getStringExtra("url");
                    service.startPlayback();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (action.equals("request")) {
            try {
                // Answers a state query with play_start or play_nostart, the same broadcasts the
                // listeners send.
                if (service.mediaPlayer != null && service.mediaPlayer.isPlaying()) {
                    service.broadcastPlayStart();
                } else {
                    service.broadcastPlayStopped();
                }
            } catch (Exception ex) {
                // a released player: nothing is playing
                service.broadcastPlayStopped();
            }
        }

        if (action.equals("Pause") && service.mediaPlayer != null && service.mediaPlayer.isPlaying()) {
            try {
                service.mediaPlayer.pause();
            } catch (Exception ex) {
            }
        }

        if (action.equals("start_play") && service.mediaPlayer != null && !service.mediaPlayer.isPlaying()) {
            try {
                service.mediaPlayer.start();
            } catch (Exception ex) {
            }
        }
        } catch (IllegalStateException e) {
            // the player was released (track ended or stopped): nothing is playing
        }
    }
}
