/*
 * Robolectric tests of Integral_prompt, the screen where points are claimed as a payout. points
 * reads the balance from the PointsManager singleton. typePoints sets the amount and runs the main
 * looper so the posted clamp applies. claim clicks the claim button and returns the latest dialog.
 * The first test reaches the screen from the personal centre, where the first visit grants 40
 * points, then adds 60, claims all 100 and sees the balance reach 0. The second covers amount and
 * payee rules, a server that cannot be reached, no network, and the ad button.
 */
package com.example.hg.meishizhuanjia.integral;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

import adwall.sdk.core.offers.PointsManager;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntegralTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
    }

    static float points() {
        return PointsManager.getInstance(RuntimeEnvironment.getApplication()).queryPoints();
    }

    /** Types the points to claim and lets the clamp (posted) run. */
    static void typePoints(Integral_prompt screen, String text) {
        screen.pointsInput.setText(text);
        // Without this idle, the clamp posted by the text change would not have run when the next
        // assertion reads the field.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static AlertDialog claim(Integral_prompt screen) {
        // When the click only shows a toast, the dialog returned is whichever one was shown last
        // before.
        screen.claimButton.performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void firstVisitGrantsPointsAndAClaimSpendsThem() throws Exception {
        MainActivity main = TestEnv.startMain();
        main.findViewById(R.id.tab_geren).performClick();
        final Activity centre = main.getLocalActivityManager().getActivity("geren");
        // Waits up to 10000 ms for the centre page to show qita before tapping it.
        TestEnv.idleUntil(() -> centre.findViewById(R.id.qita).getVisibility() == View.VISIBLE, 10000);
        centre.findViewById(R.id.qita).performClick();
        Integral_prompt first = Robolectric.buildActivity(Integral_prompt.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        // The Intent the tap started builds the screen. The first visit shows a balance of 40.0.
        assertEquals("你当前的积分是40.0", first.pointsTitle.getText().toString());

        // the ad wall (a test standing in for an offer) awards 60 more; the grant is not repeated
        PointsManager.getInstance(first).awardPoints(60);
        // A second screen reads the balance again: 40 + 60 = 100, so the first-visit grant was not
        // added twice.
        final Integral_prompt screen = Robolectric.buildActivity(Integral_prompt.class).setup().get();
        assertEquals("你当前的积分是100.0", screen.pointsTitle.getText().toString());
        // 120 is more than the 100 held, so the field is clamped to "100", which shows "2角". The
        // other test shows 30 giving "0角" and 99 giving "1角".
        typePoints(screen, "120");
        assertEquals("100", screen.pointsInput.getText().toString());
        assertEquals("2角", screen.jiaoText.getText().toString());
        screen.alipayInput.setText("cook@example.com");
        assertTrue(screen.claimButton.isEnabled());

        AlertDialog ask = claim(screen);
        ask.findViewById(R.id.confirm).performClick();
        TestEnv.idleUntil(() -> "提交成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // A successful claim spends the whole amount typed. The title and the payee field are
        // reset, and the dialog closes.
        assertEquals(0f, points(), 0f);
        assertEquals("你当前的积分是0.0", screen.pointsTitle.getText().toString());
        assertEquals("", screen.alipayInput.getText().toString());
        assertFalse(ask.isShowing());
    }

    @Test
    public void claimRulesAndAFailedClaimKeepsThePoints() throws Exception {
        final Integral_prompt screen = Robolectric.buildActivity(Integral_prompt.class).setup().get();
        // The 100 expected later is this 60 plus the 40 granted on the screen's first visit, as in
        // the first test.
        PointsManager.getInstance(screen).awardPoints(60);
        typePoints(screen, "30");
        // At "0角" the claim button stays disabled. At "1角" it is enabled.
        assertEquals("0角", screen.jiaoText.getText().toString());
        assertFalse(screen.claimButton.isEnabled());
        typePoints(screen, "99");
        assertEquals("1角", screen.jiaoText.getText().toString());
        assertTrue(screen.claimButton.isEnabled());
        claim(screen);
        // The button is enabled without a payee. The empty payee is rejected only on click, with a
        // toast.
        assertEquals("支付宝不能为空", ShadowToast.getTextOfLatestToast());
        screen.alipayInput.setText("cook@example.com");
        // A payee that is only a space disables the button again.
        screen.alipayInput.setText(" ");
        assertFalse(screen.claimButton.isEnabled());
        screen.alipayInput.setText("cook@example.com");

        // the server cannot be reached: the form comes back and no point is spent
        StandInServer.start(21256).stop();
        try {
            final AlertDialog ask = claim(screen);
            ask.findViewById(R.id.confirm).performClick();
            // While the request is running, confirm is hidden. It comes back after the failure
            // toast.
            assertEquals(View.GONE, ask.findViewById(R.id.confirm).getVisibility());
            // This waits up to 60000 ms, longer than the other waits, before the failure toast
            // must appear.
            TestEnv.idleUntil(() -> "请求失败，稍后再试".equals(ShadowToast.getTextOfLatestToast()), 60000);
            assertEquals(View.VISIBLE, ask.findViewById(R.id.confirm).getVisibility());
            // After a failure, payTask is marked cancelled and the balance stays at 100.
            assertTrue(screen.payTask.cancelled);
            assertEquals(100f, points(), 0f);
        } finally {
            StandInServer.start(21256);
        }

        // With no connection, claiming shows the no-network toast instead of sending anything.
        TestEnv.disconnect(screen.connectivityManager);
        claim(screen);
        assertEquals("没有网络辣，请检查网络设置", ShadowToast.getTextOfLatestToast());

        // kankanButton opens advertising_activity and finishes this screen.
        screen.kankanButton.performClick();
        assertEquals(advertising_activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
