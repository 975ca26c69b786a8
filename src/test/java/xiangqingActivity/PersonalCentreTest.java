/*
 * Exercises gerenzhongxinActivity's sign-in, sign-out and my-dishes flows. seedDish writes data
 * straight to the backend: it binds account 10001, creates a dish, saves an empty step list and
 * can mark the dish reviewed. centre opens the tab. tapSignIn builds denglu from the result intent
 * the centre started and presses its login button. If denglu finished, its result is passed back
 * to MainActivity, and that is what flips the status button to 注销. UMSocialService.nextSignIn is
 * set beforehand to steer the login into cancel or failure.
 */
package xiangqingActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.MainActivity;
import com.example.hg.meishizhuanjia.R;
import com.example.hg.meishizhuanjia.TestEnv;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import loog.denglu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
    }

    /** A call to the stand-in server's backend, as its operator would make it. */
    static JSONObject server(String query) throws Exception {
        return new JSONObject(TestEnv.server(query));
    }

    /** The stand-in QQ account's dish, saved and (when verified) marked so by the operator; returns its id. */
    static String seedDish(String name, boolean verified) throws Exception {
        // qqbind returns the account's user id under "ceode". The my-dishes test repeats this
        // call, so its Uid matches the seeded dish's owner.
        String uid = server("qqbind?qqid=10001").getString("ceode");
        // Creating the dish returns its id under "moviedId".
        String id = server("recipe?Uid=" + uid + "&Caiping=" + name + "&teidian=t").getString("moviedId");
        // %5B%5D is the percent-encoded "[]", an empty step list saved for the dish.
        server("recipe?Uid=" + uid + "&moviedId=" + id + "&data_jihe=%5B%5D");
        if (verified) {
            // state=1 marks the dish verified; only that dish is expected among the centre's
            // recommended items.
            server("review?Movid=" + id + "&state=1");
        }
        return id;
    }

    static gerenzhongxinActivity centre(MainActivity main) {
        main.findViewById(R.id.tab_geren).performClick();
        return (gerenzhongxinActivity) main.getLocalActivityManager().getActivity("geren");
    }

    /** Taps 登陆 on the centre and QQ on denglu; returns denglu once it has answered or given up. */
    static denglu tapSignIn(MainActivity main, gerenzhongxinActivity centre) throws Exception {
        centre.statusButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The centre starts denglu with request code 10, so the result it later receives must
        // carry that code.
        assertEquals(10, started.requestCode);
        assertEquals(denglu.class.getName(), started.intent.getComponent().getClassName());
        final denglu login = Robolectric.buildActivity(denglu.class, started.intent).setup().get();
        login.findViewById(R.id.qq_login).performClick();
        // Success finishes denglu; cancel or failure leaves it open but shows a further toast, so
        // either ends the wait.
        TestEnv.idleUntil(() -> login.isFinishing() || ShadowToast.shownToastCount() > 1, 10000);
        if (login.isFinishing()) {
            // Activities built one by one in Robolectric do not pass results to each other, so
            // denglu's code and intent are handed to main by hand.
            shadowOf(main).receiveResult(started.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        }
        return login;
    }

    static gerenzhongxinActivity signIn(MainActivity main) throws Exception {
        final gerenzhongxinActivity centre = centre(main);
        tapSignIn(main, centre);
        // The button reading 注销 is the sign that MainActivity has processed the login result.
        TestEnv.idleUntil(() -> centre.statusButton.getText().toString().equals("注销"), 10000);
        return centre;
    }

    @Test
    public void signInShowsTheAccountAndItsVerifiedDishes() throws Exception {
        seedDish("pending", false);
        String id = seedDish("verified", true);
        final gerenzhongxinActivity centre = signIn(TestEnv.startMain());
        assertEquals("本地QQ用户", centre.userIdText.getText().toString());
        // The pager's private mScroller field is read reflectively and must have been replaced by
        // SlowScroller.
        assertTrue(org.robolectric.util.ReflectionHelpers.getField(centre.viewPager, "mScroller") instanceof SlowScroller);
        // The recommendations load separately from sign-in, so the test waits for them.
        TestEnv.idleUntil(() -> centre.recommendItems.size() > 0, 10000);
        assertEquals("verified", centre.recommendItems.get(0).getName());
        centre.imageViews.get(0).performClick();
        Intent detail = shadowOf(centre).getNextStartedActivity();
        assertEquals(caipingActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the dish id under the extra MovevbId.
        assertEquals(id, detail.getStringExtra("MovevbId"));
    }

    @Test
    public void cancelledOrFailedSignInSaysSoAndStaysSignedOut() throws Exception {
        MainActivity main = TestEnv.startMain();
        gerenzhongxinActivity centre = centre(main);
        com.umeng.socialize.controller.UMSocialService.nextSignIn = com.umeng.socialize.controller.UMSocialService.CANCEL;
        assertFalse(tapSignIn(main, centre).isFinishing());
        assertEquals("授权取消", ShadowToast.getTextOfLatestToast());
        com.umeng.socialize.controller.UMSocialService.nextSignIn = com.umeng.socialize.controller.UMSocialService.FAIL;
        assertFalse(tapSignIn(main, centre).isFinishing());
        assertEquals("授权失败...", ShadowToast.getTextOfLatestToast());
        assertEquals("登陆", centre.statusButton.getText().toString());
        // After cancel and after failure, no Uid is stored.
        assertEquals("", centre.prefs.getString("Uid", ""));
    }

    @Test
    public void signOutAsksAndResetsTheCentre() throws Exception {
        gerenzhongxinActivity centre = signIn(TestEnv.startMain());
        centre.statusButton.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.confirm).performClick();
        assertFalse(ask.isShowing());
        assertEquals("登陆", centre.statusButton.getText().toString());
        assertEquals("游客", centre.userIdText.getText().toString());
        // The default "x" makes an empty result prove the key was written as an empty string, not
        // merely left missing.
        assertEquals("", centre.prefs.getString("Uid", "x"));
        assertEquals("", centre.prefs.getString("name", "x"));
    }

    @Test
    public void myDishesShowsTheUsersDishesOrThePlaceholderOrSendsToSignIn() throws Exception {
        MainActivity main = TestEnv.startMain();
        gerenzhongxinActivity centre = centre(main);
        // While signed out, both my-dishes and publish start denglu for a result instead of their
        // own screens.
        centre.wodecaiText.performClick();
        assertEquals(denglu.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        centre.publishText.performClick();
        assertEquals(denglu.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // a user with no dishes: the placeholder row stays
        centre.prefs.edit().putString("Uid", "no-such-user").commit();
        centre.wodecaiText.performClick();
        final gerenActivity1 none = Robolectric.buildActivity(gerenActivity1.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        // Waits until the loading dialog has been dismissed, which marks the end of the load.
        TestEnv.idleUntil(() -> shadowOf(none.dataHelper.getDialog()).hasBeenDismissed(), 10000);
        ListView rows = (ListView) none.findViewById(R.id.caipiis);
        assertEquals(1, rows.getAdapter().getCount());
        // With no dishes, the list keeps exactly one row, holding the placeholder text.
        assertEquals("你还没发布任何菜品哦!", ((TextView) rows.getAdapter().getView(0, null, rows)).getText().toString());

        seedDish("mine", false);
        centre.prefs.edit().putString("Uid", server("qqbind?qqid=10001").getString("ceode")).commit();
        centre.wodecaiText.performClick();
        final gerenActivity1 mine = Robolectric.buildActivity(gerenActivity1.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        // firstLoad turns false once the first load has filled the list.
        TestEnv.idleUntil(() -> !mine.firstLoad, 10000);
        rows = (ListView) mine.findViewById(R.id.caipiis);
        android.view.View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("mine", ((TextView) row.findViewById(R.id.mingzhi)).getText().toString());
        // The dish was seeded unverified, so its row shows 认证中.
        assertEquals("认证中", ((TextView) row.findViewById(R.id.renzhneg)).getText().toString());
        assertTrue(((dome.MemberItem) mine.dishes.get(0)).getImageUrl().startsWith("http://"));

        // a dish without a cover url
        mine.updateDishes(java.util.Collections.singletonList("汤,1,"));
        assertEquals("", ((dome.MemberItem) mine.dishes.get(0)).getImageUrl());
    }
}
