/*
 * Drives posting from the tab_jishi tab end to end under Robolectric. setUp signs in, opens the
 * saisai feed and waits until it has rows. pick goes through the pencil menu, answers the content
 * picker with a file written to the cache dir, and builds content_fabu from the intent
 * MainActivity starts next. Each test fills the text and presses send, then follows the link
 * dialog, the screen's progress bar or MainActivity's progress panel. newPostAppears then pulls
 * the feed and checks its first row, so the feed must already be loaded before pick runs.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.MainActivity;
import com.example.hg.meishizhuanjia.R;
import com.example.hg.meishizhuanjia.TestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {

    /**
     * Set in setUp before every test: the host activity, and the feed page whose items list is
     * compared after each post.
     */
    MainActivity main;
    saiyisai feed;

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
        main = TestEnv.startMain();
        // Signing in first is what makes new posts carry the title 发布者 that the image test asserts
        // on the top row.
        Jobs.signIn(main, "qq-publish", "发布者");
        main.findViewById(R.id.tab_jishi).performClick();
        main.getLocalActivityManager().getActivity("jishi").findViewById(R.id.saisai).performClick();
        feed = (saiyisai) Jobs.page(main, "b");
        // The feed must hold rows before a test starts, otherwise a later refresh could not be
        // told apart from the first load.
        TestEnv.idleUntil(() -> feed.items.size() > 0, 10000);
    }

    /** Pencil, then a tool and its button; the picked file comes back to MainActivity; the publish screen opens. */
    content_fabu pick(int tool, int button, String name, byte[] bytes) throws Exception {
        Activity host = main.getLocalActivityManager().getActivity("jishi");
        host.findViewById(R.id.fabu_bianji).performClick();
        host.findViewById(tool).performClick();
        host.findViewById(button).performClick();
        // The picker is started for a result from main rather than the jishi host, so the result
        // is delivered back to main.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        // Registers a frame for this exact path, so a thumbnail lookup on the picked file yields
        // an 8x8 bitmap; the tests check that tu_img then holds a drawable.
        ShadowMediaMetadataRetriever.addFrame(file.getAbsolutePath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The publish screen is opened by a separate start once the picked file has come back, and
        // that intent is used to build the activity.
        Intent open = Jobs.next();
        assertEquals(content_fabu.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(content_fabu.class, open).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The feed pulled down shows the new post first. */
    void newPostAppears(String content) throws Exception {
        Jobs.row(feed.pullView.getRefreshableView(), 0);
        TestEnv.pull(feed.pullView, 300);
        // Waits for two things: the refresh to end and the top subtitle to match. Checking only
        // one could pass on the old list or in the middle of a refresh.
        TestEnv.idleUntil(() -> !feed.pullView.isRefreshing() && feed.items.get(0).getSubtitle().equals(content), 10000);
    }

    /** An image post: empty text says so; a link is asked for (an empty one says so); progress shows; the post appears. */
    @Test
    public void imagePostAsksForALinkAndUploadsWithProgress() throws Exception {
        byte[] png = Jobs.file("p1.png");
        final content_fabu fabu = pick(R.id.zhaoiang, R.id.bendi, "dish.png", png);
        assertNotNull(((ImageView) fabu.findViewById(R.id.tu_img)).getDrawable());
        fabu.findViewById(R.id.fasong).performClick();
        // With empty text, send only shows a toast; no link dialog opens yet.
        assertEquals("类容不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) fabu.findViewById(R.id.edtex)).setText("自家做的红烧鱼");
        fabu.findViewById(R.id.fasong).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Confirming with an empty link field shows a toast and leaves the dialog open. The very
        // next check finds it still usable.
        dialog.findViewById(R.id.queding).performClick();
        assertEquals("亲！你忘记填写跳转网址了？臣妾办不到啊", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.bianji)).setText("http://recipes.example:21256/page/recipe?id=2");
        dialog.findViewById(R.id.queding).performClick();
        assertFalse(dialog.isShowing());

        final ProgressBar bar = fabu.findViewById(R.id.bar);
        // Progress is counted in bytes, so for a 2048-byte p1.png the bar's max and its final
        // value are both 2048. The screen must still be open at that point, because it closes only
        // after the upload is complete.
        TestEnv.idleUntil(() -> bar.getProgress() == png.length, 10000);
        assertFalse(fabu.isFinishing());
        assertEquals(png.length, bar.getMax());
        TestEnv.idleUntil(fabu::isFinishing, 10000);
        assertEquals("完成", text(fabu, R.id.tishi));

        newPostAppears("自家做的红烧鱼");
        assertEquals("发布者", feed.items.get(0).getTitle());
        assertEquals("http://recipes.example:21256/page/recipe?id=2", feed.items.get(0).getLink());
        // The stored file name keeps the picked file's .png extension, even though the field is
        // read through getVideoUrl.
        assertTrue(feed.items.get(0).getVideoUrl().endsWith(".png"));
    }

    /** Skipping the link posts without one; a refused upload says 上传失败 and gives the send area back. */
    @Test
    public void refusedImageUploadOffersRetry() throws Exception {
        // A zero-byte file is what the upload refuses in this test.
        final content_fabu fabu = pick(R.id.zhaoiang, R.id.bendi, "empty.png", new byte[0]);
        ((EditText) fabu.findViewById(R.id.edtex)).setText("空图");
        fabu.findViewById(R.id.fasong).performClick();
        // hulue skips the link; the post is then stored with the link "wu", as checked at the end.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.hulue).performClick();
        // The send area is hidden while the upload runs. Waiting for that first makes sure the
        // later reappearance is the failure path, not the state before send.
        TestEnv.idleUntil(() -> !Jobs.shown(fabu.findViewById(R.id.fasong_kongjian)), 5000);

        TestEnv.idleUntil(() -> text(fabu, R.id.tishi).equals("上传失败"), 10000);
        assertTrue(Jobs.shown(fabu.findViewById(R.id.fasong_kongjian)));
        assertFalse(fabu.isFinishing());
        // The post text is still published even though the image upload was refused.
        newPostAppears("空图");
        assertEquals("wu", feed.items.get(0).getLink());
    }

    /** A video post: the screen closes, MainActivity's panel shows the upload, the post appears. */
    @Test
    public void videoPostUploadsWithTheProgressPanel() throws Exception {
        final List<String> panel = new ArrayList<String>();
        // Registered before pick, so no start_up broadcast is missed. Each broadcast records the
        // panel's text, but only while the panel is visible.
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Jobs.shown(main.findViewById(R.id.progress_layout))) {
                    panel.add(text(main, R.id.progress_text));
                }
            }
        }, new IntentFilter("start_up"));
        final content_fabu fabu = pick(R.id.shiping, R.id.shipingbendi, "clip.mp4", Jobs.mp4());
        assertNotNull(((ImageView) fabu.findViewById(R.id.tu_img)).getDrawable());
        ((EditText) fabu.findViewById(R.id.edtex)).setText("切菜视频");
        fabu.findViewById(R.id.fasong).performClick();

        TestEnv.idleUntil(fabu::isFinishing, 10000);
        // For a video, send closes the screen at once and the upload goes on in MainActivity.
        assertEquals("正在为你上传视频，你先逛逛，马上回来", ShadowToast.getTextOfLatestToast());
        TestEnv.idleUntil(() -> ShadowToast.showedToast("200"), 10000);
        // The panel text must look like done/total, for example "512/2048". The assertion message
        // prints all captured texts when it fails.
        assertTrue(panel.toString(), panel.size() > 0 && panel.get(0).matches("\\d+/\\d+"));
        // Once the 200 toast has shown, the panel is hidden again.
        assertFalse(Jobs.shown(main.findViewById(R.id.progress_layout)));

        newPostAppears("切菜视频");
        assertEquals("true", feed.items.get(0).getPlayable());
        assertTrue(feed.items.get(0).getVideoUrl().endsWith(".mp4"));
    }
}
