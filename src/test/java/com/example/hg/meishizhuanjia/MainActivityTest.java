/*
 * Checks the shell around the hosted pages: the pager holds three tabs and the hosted pages report
 * MainActivity as parent. Tapping or swiping moves the selection and recolours the tab labels red
 * and black.
 */
package com.example.hg.meishizhuanjia;

import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
    }

    @Test
    public void startsWithThreeTabsAndSwitchesOnTap() {
        MainActivity main = TestEnv.startMain();
        assertEquals(3, main.viewPager.getAdapter().getCount());
        assertTrue(main.getLocalActivityManager().getActivity("shouye") instanceof shouyea);
        // The parent holds only because TestEnv.startMain sets it on each hosted page.
        assertTrue(main.getLocalActivityManager().getActivity("geren").getParent() == main);

        main.thirdTab.performClick();
        // Tapping the third label selects page index 2.
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals(Color.RED, main.thirdTab.getCurrentTextColor());
        assertEquals(Color.BLACK, main.firstTab.getCurrentTextColor());
    }

    @Test
    public void swipingColoursTheLabelsAndClosesThePanel() {
        MainActivity main = TestEnv.startMain();
        // Opening the chat panel first lets the last assertion show that a page change closes it.
        MainShellTest.tap(main.catEyesView);
        // a swipe ends in the pager selecting the next page
        main.viewPager.setCurrentItem(1, true);
        assertEquals(Color.RED, main.secondTab.getCurrentTextColor());
        assertEquals(Color.BLACK, main.firstTab.getCurrentTextColor());
        assertEquals(Color.BLACK, main.thirdTab.getCurrentTextColor());
        assertEquals(android.view.View.GONE, main.chatPanel.getVisibility());
    }
}
