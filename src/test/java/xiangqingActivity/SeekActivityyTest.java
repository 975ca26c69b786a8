/*
 * Robolectric tests of the search screen SeekActivityy and of the xiangqing answer list it opens.
 * Each test calls TestEnv.setUp first. It then opens the screen either from the Intent the home
 * page's search box sends, or directly with an empty "lis" list. It drives the text box, start
 * button, grid, checkbox or microphone and checks the Intent that is started. Server answers
 * arrive asynchronously on port 21256, so each test polls with TestEnv.idleUntil (10-second
 * limit). The checkbox is kept in SharedPreferences, so its state carries over from one openSeek
 * call to the next within a test.
 */
package xiangqingActivity;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.MainActivity;
import com.example.hg.meishizhuanjia.R;
import com.example.hg.meishizhuanjia.TestEnv;
import com.iflytek.cloud.FakeMicrophone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search screen and the answer list it opens. */
@RunWith(RobolectricTestRunner.class)
public class SeekActivityyTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
    }

    /** The Intent the home page's search box sends once the home data are in (or before, with an empty list). */
    static Intent homeIntent(String viewId) throws Exception {
        // Takes the embedded "shouye" activity from MainActivity's LocalActivityManager and waits
        // until liftToptext has text, meaning the home data are in. Any viewId other than "edext"
        // clicks gengduo instead.
        MainActivity main = TestEnv.startMain();
        final android.app.Activity home = main.getLocalActivityManager().getActivity("shouye");
        final TextView top = (TextView) home.findViewById(R.id.liftToptext);
        TestEnv.idleUntil(() -> top.getText().length() > 0, 10000);
        home.findViewById("edext".equals(viewId) ? R.id.edext : R.id.gengduo).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    static SeekActivityy openSeek() {
        // A raw, empty ArrayList under "lis" opens the screen without any home-page data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeekActivityy.class).putExtra("lis", new ArrayList());
        return Robolectric.buildActivity(SeekActivityy.class, intent).setup().get();
    }

    private static Intent search(SeekActivityy a, String text) {
        a.searchBox.setText(text);
        a.startButton.performClick();
        // getNextStartedActivity removes and returns the started Intent, or null when the click
        // started nothing; the blank-box check relies on that null.
        return shadowOf(a).getNextStartedActivity();
    }

    private static Intent awaitStarted(final SeekActivityy a) throws Exception {
        final Intent[] started = new Intent[1];
        // The Intent is kept as soon as it appears, because getNextStartedActivity consumes it. A
        // one-element array is used because the lambda can only capture effectively final locals.
        TestEnv.idleUntil(() -> (started[0] = shadowOf(a).getNextStartedActivity()) != null, 10000);
        return started[0];
    }

    /** From the home page: typed text opens the list by name, a grid cell its category, an empty box nothing. */
    @Test
    public void typedTextAndGridCellsOpenTheList() throws Exception {
        Intent intent = homeIntent("edext");
        assertEquals(SeekActivityy.class.getName(), intent.getComponent().getClassName());
        SeekActivityy a = Robolectric.buildActivity(SeekActivityy.class, intent).setup().get();

        // Surrounding spaces are dropped, so " 蛋 " gives the name "蛋", while a box of only spaces
        // starts nothing.
        Intent list = search(a, " 蛋 ");
        assertEquals(honsgsaoyuzuofa.class.getName(), list.getComponent().getClassName());
        assertEquals("蛋", list.getStringExtra("name"));
        assertNull(search(a, "  "));

        GridView grid = a.gridView;
        assertEquals(18, grid.getAdapter().getCount());
        assertEquals("凉菜", ((TextView) grid.getChildAt(1).findViewById(R.id.tery)).getText().toString());
        // Position 1 and id 1 fire the grid's item listener as a tap on the second cell would;
        // that cell is "凉菜", category 0010001001002.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent category = shadowOf(a).getNextStartedActivity();
        assertEquals("0010001001002", category.getStringExtra("cid"));
        assertNull(category.getStringExtra("name"));
    }

    /** The checkbox is remembered and sends the text to the question service: a list answer opens the
     *  answer list, a link answer the web view. */
    @Test
    public void checkedBoxAsksTheQuestionService() throws Exception {
        SeekActivityy a = openSeek();
        a.checkBox.performClick();
        // The click stores "1" under "zanwai". The second openSeek builds a new activity instance
        // that reads it back as checked.
        assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .getString("zanwai", ""));
        a = openSeek();
        assertTrue(a.checkBox.isChecked());

        a.searchBox.setText("佛跳墙");
        a.startButton.performClick();
        // The loader is already showing straight after the click, before any answer arrives.
        assertTrue(a.loader.getDialog().isShowing());
        Intent web = awaitStarted(a);
        assertEquals(xianshiian.class.getName(), web.getComponent().getClassName());
        // The typed name reaches the link percent-encoded as UTF-8.
        assertEquals("http://recipes.example:21256/page/search?name=%E4%BD%9B%E8%B7%B3%E5%A2%99", web.getStringExtra("se"));

        a.searchBox.setText("蛋");
        a.startButton.performClick();
        Intent answers = awaitStarted(a);
        assertEquals(xiangqing.class.getName(), answers.getComponent().getClassName());
        final SeekActivityy seek = a;
        TestEnv.idleUntil(() -> seek.statusView.getText().toString().startsWith("为你找到"), 10000);
        assertTrue(!a.loader.getDialog().isShowing());

        // the question service cannot be reached: the loader goes and the hint shows
        server.StandInServer.start(21256).stop();
        try {
            a.searchBox.setText("鱼");
            a.startButton.performClick();
            TestEnv.idleUntil(() -> seek.statusView.getText().toString().equals("你可以换一个菜品试试"), 10000);
            assertTrue(!a.loader.getDialog().isShowing());
        } finally {
            // Restarting in finally keeps port 21256 served for later tests, even if an assertion
            // above fails.
            server.StandInServer.start(21256);
        }
    }

    /** Holding the microphone fills the box with what was said. */
    @Test
    public void holdingTheMicrophoneFillsTheBox() throws Exception {
        final SeekActivityy a = openSeek();
        long t = SystemClock.uptimeMillis();
        // ACTION_DOWN starts the hold, FakeMicrophone.say supplies the recognised words, and
        // ACTION_UP 500 ms later ends it. The box is unchecked here, so the filled text opens the
        // list by name.
        a.micButton.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        FakeMicrophone.say("红烧肉");
        TestEnv.idleUntil(() -> a.searchBox.getText().toString().equals("红烧肉"), 10000);
        a.micButton.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(honsgsaoyuzuofa.class.getName(), search(a, a.searchBox.getText().toString()).getComponent().getClassName());
    }

    /** The answer list: each row its texts and icon; a tap opens that row's own link. */
    @Test
    public void answerRowsOpenTheirOwnLinks() throws Exception {
        SeekActivityy seek = openSeek();
        // Checked directly so that "蛋" goes to the question service, which gives a list answer;
        // its Intent is then used to build xiangqing.
        seek.checkBox.setChecked(true);
        seek.searchBox.setText("蛋");
        seek.startButton.performClick();
        Intent intent = awaitStarted(seek);
        final xiangqing a = Robolectric.buildActivity(xiangqing.class, intent).setup().get();
        final ListView list = a.listView;
        assertTrue(list.getChildCount() >= 2);
        TextView text = (TextView) list.getChildAt(1).findViewById(R.id.wwwwwwwwwwwww);
        // Each row shows the item's name followed by its info, taken from the static
        // xiangqing.data that the activity filled.
        assertEquals(xiangqing.data.getJSONObject(1).getString("name") + xiangqing.data.getJSONObject(1).getString("info"),
                text.getText().toString());
        final ImageView icon = (ImageView) list.getChildAt(1).findViewById(R.id.tu);
        TestEnv.idleUntil(() -> icon.getDrawable() != null, 10000);

        // Row 1 is tapped before row 0, so the check fails if every tap opens the same link.
        for (int i : new int[] {1, 0}) {
            list.getChildAt(i).performClick();
            Intent web = shadowOf(a).getNextStartedActivity();
            assertEquals(xianshiian.class.getName(), web.getComponent().getClassName());
            assertEquals(xiangqing.data.getJSONObject(i).getString("detailurl"), web.getStringExtra("se"));
        }
    }
}
