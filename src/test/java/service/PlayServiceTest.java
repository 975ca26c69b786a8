/*
 * Checks playService against Robolectric's ShadowMediaPlayer. playableMusic registers one-second
 * media info for every URL the service may open, so the shadow player can prepare, play and
 * complete. It must run before the service starts, or those URLs cannot be prepared. The tests
 * then start the service, either with a url extra or with a null intent. They poll mediaPlayer and
 * currentUrl while the Pause, start_play and play_code broadcasts steer playback, and check that
 * destroying the service releases the player.
 */
package service;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;

import com.example.hg.meishizhuanjia.TestEnv;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import music.PlaylistBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayServiceTest {

    static final String GIVEN = "http://recipes.example:21256/androidservice/music/given.mp3";
    static final String OTHER = "http://recipes.example:21256/androidservice/music/other.mp3";

    /** Lets the test's media player play the server's songs, two more and the app's fallback song, each 1 s long. */
    public static JSONArray playableMusic() throws Exception {
        // The server's "music" array is the same list PlaylistBuilder later returns. GIVEN and
        // OTHER are appended only so the shadow player accepts them.
        JSONArray list = new JSONObject(TestEnv.server("music")).getJSONArray("music");
        list.put(GIVEN).put(OTHER);
        for (int i = 0; i < list.length(); i++) {
            // MediaInfo(1000, 100) means a 1000 ms duration with a 100 ms prepare delay. Each song
            // therefore ends within the 10 s waits below.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(list.getString(i)), new ShadowMediaPlayer.MediaInfo(1000, 100));
        }
        // The service can also open this one fixed URL, which is outside the server's list, so it
        // needs media info too.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://music.baidutt.com/up/kwcywcck/acudpy.mp3"),
                new ShadowMediaPlayer.MediaInfo(1000, 100));
        return list;
    }

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
    }

    @Test
    public void playsTheGivenUrlPausesForPagesAndPlaysTheNextFromTheServersList() throws Exception {
        final JSONArray music = playableMusic();
        Application app = RuntimeEnvironment.getApplication();
        // startCommand(0, 1) delivers the url extra with flags 0 and startId 1.
        final playService service = Robolectric.buildService(playService.class,
                new Intent(app, playService.class).putExtra("url", GIVEN)).create().startCommand(0, 1).get();
        TestEnv.idleUntil(() -> service.mediaPlayer.isPlaying(), 10000);
        assertEquals(GIVEN, service.currentUrl);
        // The service records in its prefs that it is playing.
        assertEquals("yes", service.prefs.getString("isplay", ""));

        app.sendBroadcast(new Intent("Pause"));
        TestEnv.idleUntil(() -> !service.mediaPlayer.isPlaying(), 10000);
        app.sendBroadcast(new Intent("start_play"));
        TestEnv.idleUntil(() -> service.mediaPlayer.isPlaying(), 10000);

        // when the song ends, one from the list the server sent follows
        TestEnv.idleUntil(() -> !service.currentUrl.equals(GIVEN) && service.mediaPlayer.isPlaying(), 10000);
        List urls = new PlaylistBuilder(app).getUrls();
        // The two appended URLs are not on the server, so the built list is two shorter. For
        // example, 5 server songs give a JSON length of 7 and 5 urls.
        assertEquals(music.length() - 2, urls.size());
        assertTrue(urls.contains(service.currentUrl));

        // a url sent with play_code switches the song
        app.sendBroadcast(new Intent("play_code").putExtra("url", OTHER));
        TestEnv.idleUntil(() -> service.currentUrl.equals(OTHER) && service.mediaPlayer.isPlaying(), 10000);
    }

    /** The system restarts the service without an intent: a song plays; stopping the service releases its player. */
    @Test
    public void restartWithoutIntentPlaysAndStopReleasesThePlayer() throws Exception {
        playableMusic();
        ServiceController<playService> controller = Robolectric.buildService(playService.class).create();
        final playService service = controller.get();
        // A null intent is how a system restart of a sticky service arrives; a song must still
        // start.
        service.onStartCommand(null, 0, 1);
        TestEnv.idleUntil(() -> service.mediaPlayer.isPlaying(), 10000);
        MediaPlayer player = service.mediaPlayer;
        controller.destroy();
        // END is the shadow player's state after release(), so destroy must release the player it
        // held.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
