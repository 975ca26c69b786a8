package playshiping;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import com.example.hg.meishizhuanjia.R;

/**
 * Full-screen player for the "url" extra. Background music is paused ("Pause") while it is open and
 * resumed ("start_play") when it closes, as the inline feed player does.
 */
public class start_play extends Activity {
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title and fullscreen window settings must be made before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.start_play);
        videoView = (VideoView) findViewById(R.id.video);
        videoView.setMediaController(new MediaController(this));
        // The "url" extra is required, since Uri.parse throws on a null string.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
        Intent intent = new Intent();
        // The pause is broadcast after playback starts, and only a receiver listening for "Pause"
        // reacts.
        intent.setAction("Pause");
        sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Intent intent = new Intent();
        // Sent from onDestroy rather than onPause, so the music stays paused for the player's
        // whole life.
        intent.setAction("start_play");
        sendBroadcast(intent);
    }
}
