/*
 * Checks the settings screen: the play button starts and stops playService, with its label
 * following each state, and the two switches persist across instances. The help text toggles, and
 * a failed play or a lost network is reported to the user. tapPlay lets a test see whether a tap
 * started the service and, if it did, runs that service by hand, since Robolectric does not start
 * services on its own.
 */
package com.example.hg.meishizhuanjia;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import service.PlayServiceTest;
import service.playService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
    }

    static String label(backage_miucales settings) {
        return settings.playButton.getText().toString();
    }

    /** Taps the play button; returns the service it asked to start, running, or null if none was asked. */
    static ServiceController<playService> tapPlay(backage_miucales settings) {
        // The main looper is idled so work the click posts has run before the started service is
        // looked for.
        settings.playButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent start = shadowOf(settings).getNextStartedService();
        // Builds the service from the recorded intent, then calls create and onStartCommand with
        // flags 0 and startId 1. Null means the tap started no service.
        return start == null ? null : Robolectric.buildService(playService.class, start).create().startCommand(0, 1);
    }

    @Test
    public void startAndStopTheMusicFromTheCentresSettings() throws Exception {
        PlayServiceTest.playableMusic();
        MainActivity main = TestEnv.startMain();
        // Reaches settings the way a user does: the centre tab, then R.id.uides_on, and then the
        // activity built from the intent the centre recorded.
        main.findViewById(R.id.tab_geren).performClick();
        Activity centre = main.getLocalActivityManager().getActivity("geren");
        centre.findViewById(R.id.uides_on).performClick();
        final backage_miucales settings = Robolectric.buildActivity(backage_miucales.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        assertEquals("开始播放", label(settings));

        ServiceController<playService> first = tapPlay(settings);
        TestEnv.idleUntil(() -> label(settings).equals("停止播放"), 10000);
        settings.playButton.performClick();
        TestEnv.idleUntil(() -> label(settings).equals("开始播放"), 10000);
        // the running service is told to play again, not started twice
        assertNull(tapPlay(settings));
        TestEnv.idleUntil(() -> label(settings).equals("停止播放"), 10000);

        // the system stops the idle service: the next tap starts it again
        settings.playButton.performClick();
        TestEnv.idleUntil(() -> label(settings).equals("开始播放"), 10000);
        // Destroying the first service stands in for the system stopping it, after which the next
        // tap must start a new one.
        first.destroy();
        assertTrue(tapPlay(settings) != null);
        TestEnv.idleUntil(() -> label(settings).equals("停止播放"), 10000);
    }

    @Test
    public void switchesAreRememberedAndHelpToggles() {
        backage_miucales settings = Robolectric.buildActivity(backage_miucales.class).setup().get();
        // The defaults are tucao on and autoplay off; both are flipped here and read back reversed
        // by the second instance below.
        assertTrue(settings.tucaoCheckBox.isChecked());
        assertFalse(settings.autoPlayCheckBox.isChecked());
        settings.tucaoCheckBox.performClick();
        settings.autoPlayCheckBox.performClick();
        int shown = settings.scrollView.getVisibility();
        settings.explain.performClick();
        // explain switches scrollView between VISIBLE and INVISIBLE from whichever state it starts
        // in, and a second click restores that state.
        assertEquals(shown == View.VISIBLE ? View.INVISIBLE : View.VISIBLE, settings.scrollView.getVisibility());
        settings.explain.performClick();
        assertEquals(shown, settings.scrollView.getVisibility());

        backage_miucales again = Robolectric.buildActivity(backage_miucales.class).setup().get();
        assertFalse(again.tucaoCheckBox.isChecked());
        assertTrue(again.autoPlayCheckBox.isChecked());
    }

    @Test
    public void aFailedPlayOrNoNetworkSaysSo() throws Exception {
        // no media is playable here: the play fails
        ActivityController<backage_miucales> screen = Robolectric.buildActivity(backage_miucales.class).setup();
        final backage_miucales settings = screen.get();
        tapPlay(settings);
        // The label reports the failure, then returns to "开始播放".
        TestEnv.idleUntil(() -> label(settings).equals("播放失败"), 10000);
        TestEnv.idleUntil(() -> label(settings).equals("开始播放"), 10000);

        TestEnv.disconnect(settings.connectivityManager);
        settings.playButton.performClick();
        // Idling lets the toast appear before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("检查你的网络", ShadowToast.getTextOfLatestToast());

        // leaving the screen lets go of its play-state receivers
        screen.pause().stop().destroy();
        // After destroy, no receiver for "play_start" may remain registered with the application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("play_start")).isEmpty());
    }
}
