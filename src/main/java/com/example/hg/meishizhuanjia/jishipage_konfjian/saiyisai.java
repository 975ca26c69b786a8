/*
 * Shows a pull-to-refresh feed of posts whose rows can play video inline. Pages are fetched by
 * number: loadData schedules a request for pageNumber, and results come back through onDataLoaded
 * and onLoadFinished, which only queue messages, so list and spinner changes go through the
 * handler. startPlayback keeps at most one MediaPlayer in player, releasing the old one each time
 * a new row starts. Images load through the Universal Image Loader singleton, and video thumbnails
 * load on worker threads.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.example.hg.meishizhuanjia.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import dome.ItemData;

/**
 * Community feed page ("b" in jishi_lisActivity): a pull-to-refresh list of posts with inline video
 * playback.
 */
public class saiyisai extends Activity {
    List<ItemData> items = new ArrayList<ItemData>();
    List<View> viewCache = new ArrayList<View>();
    List loadedItems = new ArrayList();
    Typeface typeface;
    MediaPlayer player;
    int playingPosition;
    int progress;
    boolean userSeeking;
    SharedPreferences prefs;
    PullToRefreshListView pullView;
    boolean refreshing = true;
    SaiyisaiAdapter adapter;
    /**
     * Page counter for the next request; it starts at 1, so the first load asks for the first
     * page.
     */
    int pageNumber = 1;
    SeekBar seekBar;
    boolean updatingProgress;
    int playbackPosition;
    boolean progressStarted;
    Timer timer = new Timer();
    TimerTask progressTask = new ProgressTask(this);
    /**
     * Message codes: 1 stops the spinner, 2 delivers a page, 3 requests page pageNumber, 4 moves the
     * seek bar, 5 shows a thumbnail.
     */
    Handler handler = new PlayerHandler(this);

    /**
     * Caches each image in memory and on disk, then lets ImageLoader fetch url and show it in
     * imageView without blocking the caller.
     */
    public void loadImage(ImageView imageView, String url) {
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoader imageLoader = ImageLoader.getInstance();
        // ImageLoader must hold a configuration before displayImage, so a default one for this
        // context is set on every call.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        imageLoader.displayImage(url, imageView, options);
    }

    /**
     * Reads the first frame of the video on a worker thread.
     */
    public void loadThumbnail(ImageView imageView, String url) {
        // Decoding a video frame off the main thread keeps the list responsive while rows scroll.
        new Thread(new ThumbnailLoader(this, url, imageView)).start();
    }

    /**
     * Plays url inline on the row's surface; the listeners drive the loading label, the seek bar
     * and the background music broadcasts.
     */
    public void startPlayback(String url, SurfaceView surfaceView, SeekBar bar, TextView loadingLabel) {
        try {
            // Releasing the previous player stops it and frees its decoder and surface before a
            // new row starts, so two videos never play at once.
            if (player != null) {
                player.release();
            }
            player = new MediaPlayer();
            loadingLabel.setVisibility(View.VISIBLE);
            SurfaceHolder holder = surfaceView.getHolder();
            holder.addCallback(new SurfaceCallback(this));
            player.setDisplay(holder);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnPreparedListener(new PreparedListener(this, loadingLabel, bar));
            player.setOnInfoListener(new BufferingListener(this, loadingLabel));
            player.setOnCompletionListener(new CompletionListener(this));
            player.setOnErrorListener(new PlaybackErrorListener(this, loadingLabel, url));
            player.setOnBufferingUpdateListener(new BufferingUpdateListener(this));
            player.setDataSource(url);
            // prepareAsync returns at once, so this method ends before the stream is ready;
            // everything after that happens in the listeners set above.
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests page pageNumber after 300 ms.
     */
    public void loadData() {
        pullView.postDelayed(new PageRequestRunnable(this), 300);
    }

    /**
     * Called with a fetched page; it wraps the page as message 2, so the list update runs through
     * the handler rather than on the caller's thread.
     */
    public void onDataLoaded(List list) {
        Message msg = new Message();
        msg.what = 2;
        msg.obj = list;
        handler.sendMessage(msg);
    }

    /**
     * Like onDataLoaded, it only queues a message, so it can be called from any thread.
     */
    public void onLoadFinished() {
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * Opens the publish screen for a captured file; code non-null marks a video.
     */
    public void openPublish(File file, String code) {
        // File is Serializable, so the whole object travels in the "img" extra.
        Intent intent = new Intent(this, content_fabu.class);
        intent.putExtra("img", file);
        intent.putExtra("code", code);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saiyisai);
        // The font is read from assets once and kept in typeface, so later users share one
        // Typeface.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/xiaxi.ttf");
        prefs = getSharedPreferences("config", Context.MODE_PRIVATE);
        pullView = (PullToRefreshListView) findViewById(R.id.pullshs);
        adapter = new SaiyisaiAdapter(this);
        pullView.setAdapter(adapter);
        // Mode BOTH allows pulling down from the top and up from the bottom, and either pull fires
        // the refresh listener.
        pullView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        pullView.setOnRefreshListener(new RefreshListener(this));
        // Runs after the adapter and refresh listener are set, so the first page has a list to
        // land in.
        loadData();
    }
}
