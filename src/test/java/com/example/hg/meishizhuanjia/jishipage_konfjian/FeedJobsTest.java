/*
 * Robolectric tests of saiyisai, the second page of the market tab, which shows a feed of users'
 * posts. Posts and comments are created directly on the test server through Jobs. openFeed
 * switches to the page and waits for rows, and row scrolls a position into view. The tests cover
 * what a post row shows, pull-down refresh and pull-up paging, link and photo taps and closing an
 * ad, and in-place video. For video they also check the pause and resume broadcasts, seeking,
 * error hand-off and commenting. Video tests register each URL's MediaInfo before playing, and
 * setUp's create listener sizes every MediaPlayer the shadow makes.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.MainActivity;
import com.example.hg.meishizhuanjia.R;
import com.example.hg.meishizhuanjia.TestEnv;
import com.example.hg.meishizhuanjia.show_photo_activity;
import com.example.hg.meishizhuanjia.webstart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import playshiping.start_play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
        // the stand-in's videos have a picture size, as a real one has once prepared
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            ReflectionHelpers.setField(shadow, "videoWidth", 320);
            ReflectionHelpers.setField(shadow, "videoHeight", 240);
        });
    }

    static saiyisai openFeed(MainActivity main) throws Exception {
        main.findViewById(R.id.tab_jishi).performClick();
        // Tapping saisai in the market tab switches to page "b", which is the feed.
        main.getLocalActivityManager().getActivity("jishi").findViewById(R.id.saisai).performClick();
        final saiyisai feed = (saiyisai) Jobs.page(main, "b");
        // Waits up to 10000 ms until items have loaded and the list has laid out at least one row.
        TestEnv.idleUntil(() -> feed.items.size() > 0 && feed.pullView.getRefreshableView().getChildCount() > 0, 10000);
        return feed;
    }

    static View row(saiyisai feed, int position) throws Exception {
        return Jobs.row(feed.pullView.getRefreshableView(), position);
    }

    /** The feed's first post, a video (10 s), started in place by a tap on it; its row. */
    static View playFirst(final saiyisai feed) throws Exception {
        // Registers the first post's URL with a duration of 10000 ms and a preparation delay of
        // 100 ms, before the tap makes the feed play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(feed.items.get(0).getVideoUrl()),
                new ShadowMediaPlayer.MediaInfo(10000, 100));
        View row = row(feed, 0);
        row.findViewById(R.id.jiazai_tu).performClick();
        // Playback starts only after the player is prepared, so this waits until feed.player
        // exists and is playing.
        TestEnv.idleUntil(() -> feed.player != null && feed.player.isPlaying(), 10000);
        return row;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static List<String> broadcasts() {
        List<String> actions = new ArrayList<String>();
        // Returns every action broadcast so far, oldest first.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            actions.add(i.getAction());
        }
        return actions;
    }

    static String last(List<String> list) {
        // Throws when the list is empty. Callers use it only after a broadcast has been sent.
        return list.get(list.size() - 1);
    }

    /** A post with avatar, name, text, image and comments; pull down refreshes, pull up appends. */
    @Test
    public void feedShowsPostsAndRefreshes() throws Exception {
        // Five filler posts are created first, so the post with the image is the newest and takes
        // row 0.
        for (int i = 0; i < 5; i++) {
            Jobs.post("路人" + i, "凑数的帖子" + i, "wu", "false", null);
        }
        String script = Jobs.post("小红", "今天做了红烧肉", "wu", "false", Jobs.file("p1.png"));
        Jobs.comment(script, "小蓝", "看起来好香");
        final saiyisai feed = openFeed(TestEnv.startMain());

        View first = row(feed, 0);
        assertEquals("小红", text(first, R.id.xiaogongju));
        assertEquals("今天做了红烧肉", text(first, R.id.cen_ter));
        assertTrue(Jobs.shown(first.findViewById(R.id.img_con)));
        // An image post keeps its picture URL in getVideoUrl too, ending in ".png".
        assertTrue(feed.items.get(0).getVideoUrl().endsWith(".png"));
        LinearLayout comments = first.findViewById(R.id.center);
        assertEquals(1, comments.getChildCount());
        assertEquals("小蓝", text(comments.getChildAt(0), R.id.center_name));
        assertEquals("看起来好香", text(comments.getChildAt(0), R.id.center));
        // Six posts exist, but only the first 5 are loaded.
        assertEquals(5, feed.items.size());

        // Scrolls to the last row. A negative pull (upward) loads the next page, so pageNumber
        // becomes 2.
        row(feed, 4);
        TestEnv.pull(feed.pullView, -300);
        TestEnv.idleUntil(() -> feed.items.size() > 5 && !feed.pullView.isRefreshing(), 10000);
        assertEquals(2, feed.pageNumber);

        // After a new post, a positive pull (downward) replaces the list with a fresh 5, headed by
        // that post.
        Jobs.post("新人", "刚发的帖子", "wu", "false", null);
        row(feed, 0);
        TestEnv.pull(feed.pullView, 300);
        TestEnv.idleUntil(() -> feed.items.size() == 5 && feed.items.get(0).getSubtitle().equals("刚发的帖子"), 10000);
        assertEquals("刚发的帖子", text(row(feed, 0), R.id.cen_ter));

        // a reply that lands while the list is scrolled builds rows out of order; each keeps its own ad
        row(feed, 3);
        // Message 2 carries a copy of the items and is sent while row 3 is on screen, so rows are
        // built in a different order. Row 0's ad stays hidden and row 1's stays shown.
        feed.handler.obtainMessage(2, new ArrayList<>(feed.items)).sendToTarget();
        TestEnv.idleUntil(() -> !feed.viewCache.isEmpty(), 5000);
        assertFalse(Jobs.shown(row(feed, 0).findViewById(R.id.gcontent)));
        assertTrue(Jobs.shown(row(feed, 1).findViewById(R.id.gcontent)));
    }

    /** A post's link opens webstart, or says there is none; its image opens the photo screen; an ad closes. */
    @Test
    public void rowTapsOpenLinkAndPhotoAndCloseTheAd() throws Exception {
        // The linked post is created second, so it is newest and takes row 0. The plain post takes
        // row 1.
        Jobs.post("甲", "没有链接的帖子", "wu", "false", Jobs.file("p2.png"));
        Jobs.post("乙", "有链接的帖子", "http://recipes.example:21256/page/recipe?id=1", "false", null);
        saiyisai feed = openFeed(TestEnv.startMain());

        View linked = row(feed, 0);
        // youlianjie is shown only when the post has a link. Tapping the text then opens webstart
        // with that link.
        assertTrue(Jobs.shown(linked.findViewById(R.id.youlianjie)));
        linked.findViewById(R.id.cen_ter).performClick();
        Intent web = Jobs.next();
        assertEquals(webstart.class.getName(), web.getComponent().getClassName());
        assertEquals("http://recipes.example:21256/page/recipe?id=1", web.getStringExtra("url"));

        View plain = row(feed, 1);
        plain.findViewById(R.id.cen_ter).performClick();
        // Without a link, tapping the text only shows a toast. Tapping the image opens the photo
        // screen with the post's URL.
        assertEquals("没有详细类容", ShadowToast.getTextOfLatestToast());
        plain.findViewById(R.id.img_con).performClick();
        Intent photo = Jobs.next();
        assertEquals(show_photo_activity.class.getName(), photo.getComponent().getClassName());
        assertEquals(feed.items.get(1).getVideoUrl(), photo.getStringExtra("img"));

        View ad = plain.findViewById(R.id.gcontent);
        assertTrue(Jobs.shown(ad));
        // Closing the ad hides both the ad and its close button, and shows a thank-you toast.
        plain.findViewById(R.id.guan).performClick();
        assertFalse(Jobs.shown(ad));
        assertFalse(Jobs.shown(plain.findViewById(R.id.guan)));
        assertEquals("感谢你的反馈，我们会进一步修改", ShadowToast.getTextOfLatestToast());
    }

    /** A video plays in place, pauses and resumes on taps, opens full screen; music pauses meanwhile. */
    @Test
    public void videoPlaysInPlaceAndGoesFullScreen() throws Exception {
        // With "true" the media is uploaded as the post's video, so its URL ends in ".mp4".
        Jobs.post("阿花", "看我切菜", "wu", "true", Jobs.mp4());
        final saiyisai feed = openFeed(TestEnv.startMain());
        String url = feed.items.get(0).getVideoUrl();
        assertTrue(url.endsWith(".mp4"));
        View row = playFirst(feed);
        SeekBar seek = row.findViewById(R.id.seek);
        View surface = row.findViewById(R.id.suff);
        // Once prepared, the loading bar is hidden and the seek bar's maximum equals the 10000 ms
        // duration. "Pause" is broadcast so the music stops.
        assertFalse(Jobs.shown(row.findViewById(R.id.pro_bar)));
        assertEquals(10000, seek.getMax());
        assertTrue(broadcasts().contains("Pause"));

        // The first tap shows the controls, the second pauses, and the third resumes. A pause
        // broadcasts "start_play" and shows ting; a resume broadcasts "Pause".
        surface.performClick();
        assertTrue(Jobs.shown(seek));
        surface.performClick();
        assertFalse(feed.player.isPlaying());
        assertTrue(Jobs.shown(row.findViewById(R.id.ting)));
        assertEquals("start_play", last(broadcasts()));
        surface.performClick();
        assertTrue(feed.player.isPlaying());
        assertEquals("Pause", last(broadcasts()));

        // Going full screen pauses the in-place player and starts start_play with the same URL.
        row.findViewById(R.id.quanping).performClick();
        assertFalse(feed.player.isPlaying());
        Intent full = Jobs.next();
        assertEquals(start_play.class.getName(), full.getComponent().getClassName());
        assertEquals(url, full.getStringExtra("url"));
    }

    /** A player error hands the video to start_play; dragging the seek bar seeks once, the clock's ticks never. */
    @Test
    public void seekBarSeeksOnlyForTheUserAndErrorsOpenStartPlay() throws Exception {
        Jobs.post("阿草", "慢炖", "wu", "true", Jobs.mp4());
        final saiyisai feed = openFeed(TestEnv.startMain());
        String url = feed.items.get(0).getVideoUrl();
        View row = playFirst(feed);
        SeekBar seek = row.findViewById(R.id.seek);
        // Shows the controls, as in the previous test, before the drag.
        row.findViewById(R.id.suff).performClick();

        // A one-element array lets the listener lambda count seeks.
        final int[] seeks = {0};
        feed.player.setOnSeekCompleteListener(mp -> seeks[0]++);
        long t = SystemClock.uptimeMillis();
        // The drag runs along the vertical middle, from x=10 to half the width, then up. The
        // user's drag produces at least one seek.
        float y = seek.getHeight() / 2f;
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, seek.getWidth() / 2f, y, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, seek.getWidth() / 2f, y, 0));
        TestEnv.idleUntil(() -> seeks[0] > 0, 5000);
        int byUser = seeks[0];
        // Message 4 is sent with positions 0, 1000 and 2000 ms, idling 100 ms after each. The
        // count must not change, because the clock's updates move the bar without seeking.
        for (int i = 0; i < 3; i++) {
            feed.playbackPosition = 1000 * i;
            feed.handler.sendEmptyMessage(4);
            TestEnv.idleUntil(() -> true, 100);
        }
        assertEquals(byUser, seeks[0]);

        // Error what=1, extra=0 shows the toast and opens start_play with the same URL.
        shadowOf(feed.player).invokeErrorListener(1, 0);
        assertEquals("为你跳转到万能播放器", ShadowToast.getTextOfLatestToast());
        Intent fallback = Jobs.next();
        assertEquals(start_play.class.getName(), fallback.getComponent().getClassName());
        assertEquals(url, fallback.getStringExtra("url"));
    }

    /** Signed out the comment button says so; signed in, MainActivity's panel sends it under the post. */
    @Test
    public void commentGoesUnderThePost() throws Exception {
        Jobs.post("阿草", "求评论", "wu", "false", null);
        MainActivity main = TestEnv.startMain();
        final saiyisai feed = openFeed(main);
        View row = row(feed, 0);
        // While signed out, the comment button only shows a toast.
        row.findViewById(R.id.pinlun).performClick();
        assertEquals("你还没有登陆哦", ShadowToast.getTextOfLatestToast());

        // After signing in, the button opens MainActivity's chat panel. Sending adds the comment
        // under the row at once.
        Jobs.signIn(main, "qq-comment", "评论家");
        row.findViewById(R.id.pinlun).performClick();
        assertTrue(Jobs.shown(main.findViewById(R.id.chat_panel)));
        ((EditText) main.findViewById(R.id.chat_input)).setText("火候刚好");
        main.findViewById(R.id.send_button).performClick();
        LinearLayout comments = row.findViewById(R.id.center);
        assertEquals(1, comments.getChildCount());
        assertEquals("火候刚好", text(comments.getChildAt(0), R.id.center));

        // Refreshing brings back the server's copy. The wait skips a comment whose name is empty,
        // so the name checked is the signed-in screen name.
        TestEnv.pull(feed.pullView, 300);
        TestEnv.idleUntil(() -> !feed.pullView.isRefreshing() && feed.items.get(0).getComments().size() == 1
                && !feed.items.get(0).getComments().get(0).getName().equals(""), 10000);
        assertEquals("评论家", feed.items.get(0).getComments().get(0).getName());
        assertEquals("火候刚好", text(((LinearLayout) row(feed, 0).findViewById(R.id.center)).getChildAt(0), R.id.center));
    }
}
