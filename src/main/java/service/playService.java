/*
 * Plays music in the background from a list of song URLs. onCreate registers a receiver for
 * control broadcasts, writes the isplay and service flags to the config preferences and loads the
 * list. Start commands, control broadcasts and finished songs all call startPlayback, which builds
 * a new player for a requested or random URL and prepares it asynchronously. PreparedListener
 * starts the song and CompletionListener picks the next one, both working on this service's
 * package-private fields, and changes are announced with play_start, play_nostart and
 * bofangshibai_code broadcasts.
 */
package service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.IBinder;

import music.PlaylistBuilder;
import com.example.hg.meishizhuanjia.RecipeUploader;
import com.example.hg.meishizhuanjia.myApplacation;

import java.util.List;
import java.util.Random;

/**
 * Background playback service with random song selection and playback controls.
 */
public class playService extends Service {
    Context appContext;
    List playlist;
    MediaPlayer mediaPlayer;
    /**
     * URL for the next startPlayback; null means pick a random song. PreparedListener clears it
     * once the song starts.
     */
    String requestedUrl;
    /**
     * URL being prepared or played; emptied when playback stops, so an empty playlist then falls
     * back to the default URL instead of replaying it.
     */
    String currentUrl = "";
    PlaylistBuilder songLoader;
    SharedPreferences prefs;

    // Registers the control receiver for play, stop, pause actions
    public void registerControlReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("stop_code");
        filter.addAction("play_code");
        filter.addAction("request");
        filter.addAction("Pause");
        filter.addAction("start_play");
        registerReceiver(controlReceiver, filter);
    }

    private BroadcastReceiver controlReceiver = new ControlReceiver(this);

    /**
     * Only one player exists at a time: the previous one is released and replaced before a new URL
     * is set.
     */
    public void startPlayback() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = null;
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            if (requestedUrl == null) {
                // the server's list (loadMusicList) may have arrived since onCreate read it
                playlist = songLoader.getUrls();
                // With an empty or missing list currentUrl keeps its old value. Example: a list of
                // 4 gives nextInt(4), an index from 0 to 3.
                if (playlist != null && playlist.size() > 0) {
                    Random random = new Random();
                    int index = random.nextInt(playlist.size());
                    currentUrl = (String) playlist.get(index);
                }
                if (currentUrl == null || currentUrl.equals("")) {
                    currentUrl = "http://music.baidutt.com/up/kwcywcck/acudpy.mp3";
                }
            } else {
                currentUrl = requestedUrl;
            }
            // Preparation is asynchronous; the song starts in PreparedListener, not here.
            mediaPlayer.setDataSource(currentUrl);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new PreparedListener(this));
            mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure here, such as an unusable URL, is reported with bofangshibai_code
            // instead of reaching the caller.
            Intent intent = new Intent();
            intent.setAction("bofangshibai_code");
            appContext.sendBroadcast(intent);
        }
    }

    public void broadcastPlayStart() {
        Intent intent = new Intent();
        intent.setAction("play_start");
        appContext.sendBroadcast(intent);
    }

    public void broadcastPlayStopped() {
        Intent intent = new Intent();
        intent.setAction("play_nostart");
        appContext.sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        registerControlReceiver();
        appContext = myApplacation.getContext();
        prefs = getSharedPreferences("config", MODE_PRIVATE);
        // isplay starts as no because nothing plays yet; the service flag is set back to no in
        // onDestroy.
        prefs.edit().putString("isplay", "no").commit();
        prefs.edit().putString("service", "yes").commit();
        songLoader = new PlaylistBuilder(appContext);
        playlist = songLoader.getUrls();
        RecipeUploader.newInstance().loadMusicList(appContext);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // gone: the settings' start button must start it again
        prefs.edit().putString("service", "no").commit();
        unregisterReceiver(controlReceiver);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Each start command may carry a url extra; absent (or no intent, when the system restarts
        // the service) means random selection.
        requestedUrl = intent == null ? null : intent.getStringExtra("url");
        startPlayback();
        super.onStart(intent, startId);
    }
}
