/*
 * Robolectric tests for two screens: webstart, the in-app browser, and show_photo_activity, the
 * picture viewer. lastBroadcast reads the last action sent through the application ("Pause" or
 * "start_play"), which is how the tests see music being paused or resumed. back sends a key-down
 * for KEYCODE_BACK. The web test drives progress and link loading through the shadow's
 * WebChromeClient and WebViewClient. The photo test covers long press, the dialog's buttons, the
 * saved file and a tap.
 */
package com.example.hg.meishizhuanjia;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebAndPhotoTest {

    /**
     * An image served by the test server on port 21256, loaded by the photo screen.
     */
    static final String IMG = "http://recipes.example:21256/androidservice/phonese/banner1.png";

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
    }

    static String lastBroadcast() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Returns null when nothing has been broadcast yet. Otherwise returns only the newest
        // action, so a check sees the last pause or resume.
        return sent.isEmpty() ? null : sent.get(sent.size() - 1).getAction();
    }

    static boolean back(android.app.Activity activity) {
        // Only ACTION_DOWN is dispatched. The result tells whether the activity handled the key.
        return activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void webPageLoadsWithProgressBackWalksHistoryThenTwiceExits() throws Exception {
        String url = "http://recipes.example:21256/androidservice/phonese/banner1.png";
        webstart web = Robolectric.buildActivity(webstart.class, new Intent().putExtra("url", url)).setup().get();
        // Opening the page broadcasts "Pause" as soon as setup finishes.
        assertEquals("Pause", lastBroadcast());
        ShadowWebView shadow = shadowOf(web.webView);
        assertEquals(url, shadow.getLastLoadedUrl());

        // Progress 10 brings up the dialog, 40 is reflected in it, and 100 dismisses it.
        shadow.getWebChromeClient().onProgressChanged(web.webView, 10);
        assertTrue(web.progressDialog.isShowing());
        shadow.getWebChromeClient().onProgressChanged(web.webView, 40);
        assertEquals(40, web.progressDialog.getProgress());
        // Holds the instance that was showing, so the check after 100 looks at that dialog
        // whatever the field holds then.
        android.app.ProgressDialog shown = web.progressDialog;
        shadow.getWebChromeClient().onProgressChanged(web.webView, 100);
        assertFalse(shown.isShowing());

        // a followed link is kept in history: back returns to it first
        shadow.getWebViewClient().shouldOverrideUrlLoading(web.webView, url + "?next");
        // The followed link is loaded by the same WebView.
        assertEquals(url + "?next", shadow.getLastLoadedUrl());
        // The shadow's history is filled by hand with both pages, so the first back has a page to
        // return to.
        shadow.pushEntryToHistory(url);
        shadow.pushEntryToHistory(url + "?next");
        // The first back goes back in history: no toast, and then nothing is left to go back to.
        back(web);
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(web.webView.canGoBack());
        // With no history left, the second back only shows the toast and keeps the activity. The
        // third finishes it and broadcasts "start_play".
        back(web);
        assertEquals("真的要退出访问吗  ?", ShadowToast.getTextOfLatestToast());
        assertFalse(web.isFinishing());
        back(web);
        assertTrue(web.isFinishing());
        assertEquals("start_play", lastBroadcast());
    }

    @Test
    public void photoShowsTapClosesLongPressSaves() throws Exception {
        final show_photo_activity photo = Robolectric.buildActivity(show_photo_activity.class,
                new Intent().putExtra("img", IMG)).setup().get();
        // Waits for the image at IMG to download and be set on the view.
        TestEnv.idleUntil(() -> photo.img.getDrawable() != null, 10000);

        // A long press opens the save dialog. call_off closes it without saving.
        photo.img.performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.call_off).performClick();
        assertFalse(dialog.isShowing());

        photo.img.performLongClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.confirm).performClick();
        // The toast is a fixed prefix followed by the saved file's path. The path is cut out of
        // it, checked to be non-empty, then deleted.
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("保存成功/"));
        File saved = new File(toast.substring("保存成功/".length()));
        assertTrue(saved.length() > 0);
        saved.delete();
        assertFalse(dialog.isShowing());

        // A plain tap closes the viewer.
        photo.img.performClick();
        assertTrue(photo.isFinishing());
    }
}
