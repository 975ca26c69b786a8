package com.example.hg.meishizhuanjia;

import android.app.LocalActivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;

import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** What every test and the start need: the stand-in server, a gap of Robolectric's closed, and what tests share. */
public final class TestEnv {

    /**
     * The port must match the one the server is started on in setUp.
     */
    public static final String SERVLET = "http://recipes.example:21256/androidservice/servlet/";

    private TestEnv() {
    }

    public static void setUp() throws Exception {
        // This must come first, so that no earlier app answers into the one this test starts.
        stopEarlierApps();
        // LocalActivityManager (MainActivity's tabs) asks the package manager about SDK-sandbox activities, which
        // Robolectric does not serve: turn that check off, as on a device without the sandbox.
        ReflectionHelpers.setStaticField(com.android.sdksandbox.flags.Flags.class, "FEATURE_FLAGS",
                new com.android.sdksandbox.flags.CustomFeatureFlags((name, value) -> false));
        // The lock and the system property start the server once per JVM, however many test
        // classes call setUp.
        synchronized (System.class) {
            if (System.getProperty("standin.started") == null) {
                server.StandInServer.start(21256);
                System.setProperty("standin.started", "true");
            }
        }
    }

    /**
     * Starts the app as its launcher does.
     * Robolectric's activities answer getParent() from a field of its own that LocalActivityManager does not fill,
     * so the hosted pages get their host set here, as a device gives it.
     */
    public static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        started.add(main);
        LocalActivityManager pages = main.getLocalActivityManager();
        // The three tabs MainActivity hosts; the jishi page hosts its own pages "a" and "b" in
        // turn.
        for (String id : new String[]{"shouye", "jishi", "geren"}) {
            shadowOf(pages.getActivity(id)).setParent(main);
        }
        jishi_lisActivity market = (jishi_lisActivity) pages.getActivity("jishi");
        for (String id : new String[]{"a", "b"}) {
            shadowOf(market.localActivityManager.getActivity(id)).setParent(market);
        }
        return main;
    }

    /**
     * Every MainActivity started since the last setUp, so the next setUp can stop them.
     */
    private static final List<MainActivity> started = new ArrayList<MainActivity>();

    /**
     * Stops what the apps of earlier tests left running, so that nothing of theirs answers into this test: their
     * 吐槽 polling and timers (the server tells its clients apart by address; on a device one app polls from each).
     */
    private static void stopEarlierApps() {
        for (MainActivity main : started) {
            main.isRunning = false;
            main.timer.cancel();
        }
        started.clear();
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    public static void idleUntil(Callable<Boolean> condition, long millis) throws Exception {
        // The deadline is wall-clock time, because the answering threads run in real time.
        long end = System.currentTimeMillis() + millis;
        // The do-while checks the condition at least once, even when millis is 0.
        do {
            // 50 ms of looper time, then 50 ms of real sleep for the background threads to make
            // progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out waiting");
    }

    /** Every network the device knows goes down (the app asks getAllNetworkInfo / getActiveNetworkInfo). */
    public static void disconnect(android.net.ConnectivityManager cm) {
        for (android.net.NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(cm).setNetworkInfo(info.getType(), org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.DISCONNECTED, info.getType(), 0, true,
                    android.net.NetworkInfo.State.DISCONNECTED));
        }
        // The app also asks getActiveNetworkInfo, so the active network is cleared as well.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** A GET to the stand-in server's backend, as its operator or another client would make it; the reply's text. */
    public static String server(String nameAndQuery) throws Exception {
        InputStream in = new URL(SERVLET + nameAndQuery).openStream();
        // The "\\A" delimiter makes next() return the whole stream as one token; an empty reply
        // throws NoSuchElementException.
        String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        return body;
    }

    /** A finger dragged down (dy > 0) or up over a pull-to-refresh list, then lifted. */
    public static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        // A downward drag starts at y 50 and an upward one at y 350. For dy 300 the moves reach
        // 125, 200, 275 and 350.
        float y = dy > 0 ? 50 : 350;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 4; i++) {
            // Four moves 20 ms apart, then the lift at 100 ms.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, y + dy * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, y + dy, 0));
    }
}
