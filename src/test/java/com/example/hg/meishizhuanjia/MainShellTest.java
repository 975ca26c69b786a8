/*
 * Checks MainActivity's own controls: the cat that opens the chat panel, the sending of messages
 * and their return as danmaku, and the settings switch that stops the danmaku. It also covers the
 * tip, the upload progress, the banner, the status button, the handling of back, and teardown of
 * pages, timers and threads. Tests drive the app with synthetic touches and broadcasts and wait
 * through TestEnv.idleUntil. They inspect its threads by scanning live stack traces.
 */
package com.example.hg.meishizhuanjia;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import Utils.startLinear;
import dome.ChatMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
    }

    /** A finger put down and lifted on the same spot. */
    static void tap(View view) {
        // Both events use the same down time and the point (300, 500), 80 ms apart, and go
        // straight to the view rather than through the window.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 300, 500, 0));
    }

    /** The texts floated across the danmaku layer (each bubble leaves it when its animation ends). */
    static List<String> floated(startLinear layer) {
        // The list fills as bubbles are added, so callers poll it. Removals are ignored, so a text
        // stays listed after its bubble leaves. This replaces any hierarchy listener the layer
        // had, and a child that is not a TextView would throw ClassCastException.
        final List<String> texts = new ArrayList<String>();
        layer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                texts.add(((TextView) child).getText().toString());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return texts;
    }

    @Test
    public void catOpensThePanelAndSentTextIsListedAndPosted() throws Exception {
        MainActivity main = TestEnv.startMain();
        tap(main.catEyesView);
        assertEquals(View.VISIBLE, main.chatPanel.getVisibility());
        assertEquals(View.GONE, main.chatEntry.getVisibility());

        main.inputEdit.setText("   ");
        main.sendButton.performClick();
        // After a whitespace-only send, no message in the list may be blank.
        for (ChatMessage message : main.chatMessages) {
            assertFalse(message.getContent().trim().isEmpty());
        }

        main.inputEdit.setText("红烧肉真香");
        main.sendButton.performClick();
        // The newest message is at index 0.
        assertEquals("红烧肉真香", main.chatMessages.get(0).getContent());
        assertEquals(main.chatMessages.size(), main.messageAdapter.getCount());
        assertEquals("", main.inputEdit.getText().toString());
        TestEnv.idleUntil(() -> TestEnv.server("code?code=0").contains("红烧肉真香"), 10000);

        // A second tap on the cat closes the panel again.
        tap(main.catEyesView);
        assertEquals(View.GONE, main.chatPanel.getVisibility());
        assertEquals(View.VISIBLE, main.chatEntry.getVisibility());
    }

    @Test
    public void othersMessagesFloatAsDanmakuUntilTheSwitchIsOff() throws Exception {
        final MainActivity main = TestEnv.startMain();
        final List<String> floated = floated(main.messageDisplay);
        // Posts as another user straight through the API, so the text can only reach the layer
        // through the app's polling.
        RecipeApi.getInstance().submitEntry(main, new com.loopj.android.http.RequestParams(), "7", "今天吃火锅", "wu", "路人");
        TestEnv.idleUntil(() -> floated.contains("今天吃火锅"), 30000);
        // an empty comment at the head of the queue is passed over
        main.showComments(new ArrayList<String>(Arrays.asList("", "再加一份")));
        TestEnv.idleUntil(() -> floated.contains("再加一份"), 10000);

        // the 吐槽 switch in settings
        backage_miucales settings = Robolectric.buildActivity(backage_miucales.class).setup().get();
        CheckBox tucao = (CheckBox) settings.findViewById(R.id.chack);
        assertTrue(tucao.isChecked());
        tucao.performClick();
        TestEnv.idleUntil(() -> main.messageDisplay.getVisibility() == View.GONE, 5000);
        assertFalse(main.isRunning);
        RecipeApi.getInstance().submitEntry(main, new com.loopj.android.http.RequestParams(), "7", "再来一锅", "wu", "路人");
        // Waits 5 seconds of wall time so that a poll could bring the new entry if the switch did
        // not stop it.
        long end = System.currentTimeMillis() + 5000;
        TestEnv.idleUntil(() -> System.currentTimeMillis() > end, 10000);
        assertFalse(floated.contains("再来一锅"));
    }

    @Test
    public void uploadPanelTipBannerAndStatusButton() throws Exception {
        final MainActivity main = TestEnv.startMain();
        assertEquals("今天想吃点什么？", main.tipText.getText().toString());
        assertEquals(View.VISIBLE, main.tipText.getVisibility());
        main.tipText.performClick();
        assertEquals(View.GONE, main.tipText.getVisibility());

        // A "start_up" broadcast shows the progress row with the "zhi" extra as its text.
        // "stop_uo" hides the row and resets the text to "0%".
        main.sendBroadcast(new Intent("start_up").putExtra("zhi", "1/3"));
        TestEnv.idleUntil(() -> main.progressLayout.getVisibility() == View.VISIBLE, 5000);
        assertEquals("1/3", main.progressText.getText().toString());
        main.sendBroadcast(new Intent("stop_uo"));
        TestEnv.idleUntil(() -> main.progressLayout.getVisibility() == View.GONE, 5000);
        assertEquals("0%", main.progressText.getText().toString());

        assertEquals(View.VISIBLE, main.bannerView.getVisibility());
        main.bannerView.performClick();
        assertEquals(View.GONE, main.bannerView.getVisibility());

        // the second floating button ("1" in the online parameters) asks the server's status
        assertEquals(View.VISIBLE, main.secondFloatView.getVisibility());
        // The status is read before the tap so that the test knows which outcome to expect: "2"
        // shows hintView, "1" gives one toast, and anything else the other.
        String status = TestEnv.server("status");
        tap(main.secondFloatView);
        if (status.contains("\"2\"")) {
            TestEnv.idleUntil(() -> main.hintView.getVisibility() == View.VISIBLE, 10000);
        } else {
            final String says = status.contains("\"1\"") ? "暂时未开启" : "网络繁忙稍候在试";
            TestEnv.idleUntil(() -> says.equals(ShadowToast.getTextOfLatestToast()), 10000);
        }
    }

    @Test
    public void backClosesThePanelThenTwiceExits() throws Exception {
        MainActivity main = TestEnv.startMain();
        tap(main.catEyesView);
        // The same ACTION_DOWN back event is sent three times. The first closes the panel, the
        // second only arms the exit, and the third finishes the activity.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals(View.GONE, main.chatPanel.getVisibility());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    /** The threads that run the 吐槽 polling and the danmaku queue. */
    static Set<Thread> loops() {
        // Finds threads by their stacks: any thread with a frame from a class whose name ends in
        // HeartbeatRunnable or MessageQueueRunnable.
        Set<Thread> found = new HashSet<Thread>();
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().endsWith("HeartbeatRunnable") || frame.getClassName().endsWith("MessageQueueRunnable")) {
                    found.add(thread.getKey());
                }
            }
        }
        return found;
    }

    /** Leaving the app ends its pages and what they run: the market's own pages, the centre's slide timer, the 吐槽 threads. */
    @Test
    public void leavingTheAppEndsItsPagesTimersAndThreads() throws Exception {
        // Threads from earlier tests may still be alive, so they are recorded first and removed
        // from the set below.
        final Set<Thread> before = loops();
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until this app has added at least two such threads.
        TestEnv.idleUntil(() -> loops().size() >= before.size() + 2, 10000);
        final Set<Thread> ours = loops();
        ours.removeAll(before);
        jishi_lisActivity market = (jishi_lisActivity) app.get().getLocalActivityManager().getActivity("jishi");
        Activity feed = market.localActivityManager.getActivity("b");
        // The centre page's Timer is private, so it is read by reflection as the field "timer".
        final Timer slides = ReflectionHelpers.getField(app.get().getLocalActivityManager().getActivity("geren"), "timer");

        app.pause().stop().destroy();
        assertTrue(feed.isDestroyed());
        // java.util.Timer throws IllegalStateException on schedule once it has been cancelled,
        // which proves that teardown cancelled it.
        assertThrows(IllegalStateException.class, () -> slides.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1000));
        // Each thread this app started must end within 10 seconds.
        TestEnv.idleUntil(() -> {
            for (Thread thread : ours) {
                if (thread.isAlive()) {
                    return false;
                }
            }
            return true;
        }, 10000);
    }
}
