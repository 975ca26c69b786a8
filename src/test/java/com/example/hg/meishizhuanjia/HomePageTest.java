package com.example.hg.meishizhuanjia;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import dome.category.MenuTag;
import xiangqingActivity.RequestContentActivity;
import xiangqingActivity.SeekActivityy;
import xiangqingActivity.gengduoactivity;
import xiangqingActivity.honsgsaoyuzuofa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
    }

    /**
     * The home page is a child activity of MainActivity's LocalActivityManager, looked up by its
     * id "shouye".
     */
    static shouyea home(MainActivity main) {
        return (shouyea) main.getLocalActivityManager().getActivity("shouye");
    }

    /**
     * Treats the page as loaded once the cover is gone and six rows are in the list; waits at most
     * 10 seconds.
     */
    static shouyea loadedHome() throws Exception {
        final shouyea home = home(TestEnv.startMain());
        TestEnv.idleUntil(() -> home.coverImage.getVisibility() == View.GONE
                && home.listLayout.getChildCount() == 6, 10000);
        return home;
    }

    /**
     * Robolectric's shadow gives the resource id the background drawable was created from, so
     * tests can compare it with R.drawable ids.
     */
    static int resOf(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void coverShowsUntilDataArriveAndServerCoverIsKept() throws Exception {
        File saved = new File("/sdcard/baocun/cover.png");
        // Removing the saved cover first makes the first start begin without it.
        saved.delete();
        final shouyea home = home(TestEnv.startMain());
        assertEquals(View.VISIBLE, home.coverImage.getVisibility());
        // the default cover, or already the server's
        assertTrue(home.coverImage.getDrawable() != null);
        TestEnv.idleUntil(() -> home.coverImage.getVisibility() == View.GONE, 10000);
        // the server's cover is saved and shown at the next start
        TestEnv.idleUntil(() -> saved.exists(), 10000);
        // A second start in the same test must pick up the file saved by the first, so it shows a
        // BitmapDrawable.
        shouyea next = home(TestEnv.startMain());
        assertEquals(View.VISIBLE, next.coverImage.getVisibility());
        assertTrue(next.coverImage.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void sloganAndBannerComeFromOnlineParametersAndTheBannerTurns() throws Exception {
        final shouyea home = home(TestEnv.startMain());
        // Three pages in the adapter mean the banner images from the online parameters have
        // arrived.
        TestEnv.idleUntil(() -> home.viewPager.getAdapter().getCount() == 3, 10000);
        assertEquals("美食专家，天天好味道", home.messageText.getText().toString());
        assertEquals(R.drawable.dian_liang, resOf(home.dotOne));
        TestEnv.idleUntil(() -> home.viewPager.getCurrentItem() == 1, 15000);
        // the next turn goes on to the third page, not page 2 again
        assertEquals(2, home.counter);
        // The lit dot follows the page: on page 1 only dotTwo uses dian_liang.
        assertEquals(R.drawable.adian_n, resOf(home.dotOne));
        assertEquals(R.drawable.dian_liang, resOf(home.dotTwo));
        assertEquals(R.drawable.adian_n, resOf(home.dotThree));
    }

    @Test
    public void recommendationsOpenRecipeAndCategory() throws Exception {
        shouyea home = loadedHome();
        // Each tile carries its MenuTag as the view tag; the big tile's caption is that tag's
        // name.
        MenuTag big = (MenuTag) home.leftTopImage.getTag();
        assertEquals(big.getName(), home.leftTopText.getText().toString());
        assertTrue(home.childImageF.getTag() instanceof MenuTag);
        TextView caption = (TextView) home.listLayout.getChildAt(0).findViewById(R.id.wen);
        assertFalse(caption.getText().toString().isEmpty());

        // each of the eight tiles opens its own recipe
        for (android.widget.ImageView image : new android.widget.ImageView[]{home.leftTopImage, home.rightTopImage,
                home.childImageA, home.childImageB, home.childImageC, home.childImageD, home.childImageE,
                home.childImageF}) {
            MenuTag tag = (MenuTag) image.getTag();
            // getNextStartedActivity removes the intent it returns, so each pass checks only the
            // intent from its own click.
            image.performClick();
            Intent tile = shadowOf(home).getNextStartedActivity();
            assertEquals(RequestContentActivity.class.getName(), tile.getComponent().getClassName());
            assertEquals(tag.getMenuId(), tile.getStringExtra("menuId"));
            assertEquals(tag.getName(), tile.getStringExtra("name"));
        }

        home.listLayout.getChildAt(0).performClick();
        Intent row = shadowOf(home).getNextStartedActivity();
        assertEquals(honsgsaoyuzuofa.class.getName(), row.getComponent().getClassName());
        // The row's intent carries the id of the first item as "cid".
        assertEquals(home.itemList.get(0).getId(), row.getStringExtra("cid"));
    }

    @Test
    public void withoutNetworkOnlyTheToastShows() throws Exception {
        final shouyea home = loadedHome();
        View row = home.listLayout.getChildAt(0);
        TestEnv.disconnect(home.connectivityManager);
        // Called directly after the networks are taken down, so the check runs against the
        // disconnected state.
        home.checkNetworkAndLoad();
        assertEquals("没有网络辣，请检查网络设置", ShadowToast.getTextOfLatestToast());
        // nothing is asked for: the rows stay
        long end = System.currentTimeMillis() + 3000;
        // The condition turns true once 3 seconds of wall time pass, so this lets any late reply
        // arrive first.
        TestEnv.idleUntil(() -> System.currentTimeMillis() > end, 10000);
        // assertSame compares identity, so any reload that rebuilt the rows would fail here even
        // with equal content.
        assertSame(row, home.listLayout.getChildAt(0));
    }

    @Test
    public void refreshTurnsTheIconAndReplacesThePicks() throws Exception {
        final shouyea home = loadedHome();
        final View oldRow = home.listLayout.getChildAt(0);
        home.refreshButton.performClick();
        // The click starts the spin, and the reply with new rows must clear it again.
        assertTrue(home.refreshButton.getAnimation() != null);
        TestEnv.idleUntil(() -> home.listLayout.getChildAt(0) != oldRow, 10000);
        assertEquals(6, home.listLayout.getChildCount());
        assertNull(home.refreshButton.getAnimation());
    }

    @Test
    public void searchAndMoreCarryTheCategoryGroups() throws Exception {
        shouyea home = loadedHome();
        home.searchEdit.performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(SeekActivityy.class.getName(), search.getComponent().getClassName());
        // The search screen gets the category groups as the serializable "lis", one entry per item
        // of the home page's cache; "more" gets a list of the same size.
        List groups = (List) search.getSerializableExtra("lis");
        assertFalse(groups.isEmpty());
        assertEquals(home.cache.size(), groups.size());

        home.moreText.performClick();
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(gengduoactivity.class.getName(), more.getComponent().getClassName());
        assertEquals(groups.size(), ((List) more.getSerializableExtra("lis")).size());
    }
}
