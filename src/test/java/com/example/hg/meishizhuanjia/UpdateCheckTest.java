/*
 * Robolectric tests of the update offer that appears when the server reports a newer release than
 * the app. setUp sets the server's release to 19 before any activity starts, and tearDown sets it
 * back to 18 and removes the downloaded APK and its folders. offeredUpdate waits for the dialog,
 * and each test then clicks one of its buttons. The first test checks the progress bar, the file
 * size and the install Intent after a download. The second checks that no_update closes the dialog
 * and that a download that cannot be written shows a toast and starts nothing.
 */
package com.example.hg.meishizhuanjia;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    // ApkDownloadTask writes under the working directory
    private final File dir = new File("sdcard/meishizhuanjia");

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
        // Must run before startMain, because the update check reads the release when the home
        // screen comes up.
        TestEnv.server("release?version=19");
        // the device's /sdcard, which the relative path reaches from the app's working directory "/"
        dir.getParentFile().mkdirs();
    }

    @After
    public void tearDown() throws Exception {
        // Puts the server back on 18, the app's own version according to offeredUpdate's comment,
        // so tests in other classes are not offered an update.
        TestEnv.server("release?version=18");
        // Order matters here: File.delete removes a directory only when it is empty, so the APK
        // goes first, then its folder, then the parent.
        new File(dir, "meishiying.apk").delete();
        dir.delete();
        dir.getParentFile().delete();
    }

    /** The app is "18", the server has released "19": the dialog offers the update. */
    static AlertDialog offeredUpdate(final shouyea home) throws Exception {
        // Both conditions are needed: helper is read by the assertions, and the latest dialog must
        // also be showing, not just created. Waits up to 10000 ms.
        TestEnv.idleUntil(() -> home.helper != null && ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 10000);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void updateDownloadsWithProgressAndHandsTheApkToTheInstaller() throws Exception {
        final shouyea home = HomePageTest.home(TestEnv.startMain());
        AlertDialog dialog = offeredUpdate(home);
        // The content_ text is the size in bytes. For example, "2048" means the file must be 2048
        // bytes long and the progress bar maximum must be 2048.
        String size = ((android.widget.TextView) dialog.findViewById(R.id.content_)).getText().toString();
        dialog.findViewById(R.id.update).performClick();
        assertEquals(View.VISIBLE, home.helper.progressBar.getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.reminder).getVisibility());
        // The installer Intent is started only once the download ends, so this wait also covers
        // the whole download.
        TestEnv.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null, 10000);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(dir, "meishiying.apk");
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        assertEquals(Long.parseLong(size), apk.length());
        assertEquals(Integer.parseInt(size), home.helper.progressBar.getMax());
        assertTrue(home.helper.progressBar.getProgress() > 0);
    }

    @Test
    public void noUpdateClosesAndAFailedDownloadSaysSo() throws Exception {
        shouyea home = HomePageTest.home(TestEnv.startMain());
        AlertDialog dialog = offeredUpdate(home);
        dialog.findViewById(R.id.no_update).performClick();
        assertFalse(dialog.isShowing());

        // storage the APK cannot be written to
        final shouyea again = HomePageTest.home(TestEnv.startMain());
        dialog = offeredUpdate(again);
        // A plain file with the folder's name means the folder cannot be created, so writing the
        // APK fails. The assertTrue checks that nothing had that name already.
        assertTrue(dir.createNewFile());
        dialog.findViewById(R.id.update).performClick();
        TestEnv.idleUntil(() -> "文件下载失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }
}
