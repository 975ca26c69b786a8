/*
 * Robolectric tests of jishi, the first page of the market tab. It has a header, a carousel of
 * featured products two to a page, and a pull-to-refresh list of dishes two to a row. Data comes
 * from the test server, where Jobs creates posts and dishes. openMarket opens the tab and waits
 * for both lists to fill. The tests cover the header text and style, taps that open start_play,
 * webstart or caipingActivity, refresh and paging, a dish alone in the last row, and the tab
 * switch with the pencil's sign-in rule.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.MainActivity;
import com.example.hg.meishizhuanjia.R;
import com.example.hg.meishizhuanjia.TestEnv;
import com.example.hg.meishizhuanjia.webstart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import dome.FeaturedItem;
import dome.MarketItem;
import playshiping.start_play;
import xiangqingActivity.caipingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
    }

    static jishi openMarket(MainActivity main) throws Exception {
        main.findViewById(R.id.tab_jishi).performClick();
        final jishi market = (jishi) Jobs.page(main, "a");
        // Waits for at least one dish and six featured products, because the carousel test reads
        // products 0 to 5.
        TestEnv.idleUntil(() -> market.items.size() > 0 && market.products.size() >= 6, 10000);
        return market;
    }

    /** Header, carousel, two items a row; taps open the video, the page, the dish. */
    @Test
    public void marketShowsHeaderCarouselAndItems_tapsOpenThem() throws Exception {
        Jobs.post("小厨", "集市里的视频", "wu", "true", Jobs.mp4());
        jishi market = openMarket(TestEnv.startMain());

        final TextView header = market.headerView.findViewById(R.id.zhanzhangundong);
        // The header text arrives later, so it is waited for before its colour and size are
        // checked.
        TestEnv.idleUntil(() -> header.getText().toString().startsWith("欢迎光临美食集市，已有"), 10000);
        assertEquals(Color.argb(255, 230, 90, 30), header.getCurrentTextColor());
        assertEquals(16f, header.getTextSize(), 0.01f);

        View first = (View) market.pageViews.get(0);
        assertEquals("集市里的视频", ((TextView) first.findViewById(R.id.lopsfa)).getText().toString());
        // The newest video post fills the first slot. Its left image starts start_play with an
        // ".mp4" URL.
        first.findViewById(R.id.lsdap).performClick();
        Intent video = Jobs.next();
        assertEquals(start_play.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("url").endsWith(".mp4"));
        // Product i sits on carousel page i/2: even indexes on the left (lsdap), odd on the right
        // (sap). For example, product 3 is on page 1, right. The first non-video product must open
        // webstart with its link, and then the loop stops.
        for (int i = 0; i < 6; i++) {
            FeaturedItem item = (FeaturedItem) market.products.get(i);
            if (item.getVideoFlag().equals("false")) {
                View page = (View) market.pageViews.get(i / 2);
                page.findViewById(i % 2 == 0 ? R.id.lsdap : R.id.sap).performClick();
                Intent web = Jobs.next();
                assertEquals(webstart.class.getName(), web.getComponent().getClassName());
                assertEquals(item.getLinkUrl(), web.getStringExtra("url"));
                break;
            }
        }

        // The first row of dishes pairs items 0 and 1. Tapping the right image opens
        // caipingActivity with item 1's id.
        View row = market.listView.getRefreshableView().getChildAt(1);
        MarketItem left = (MarketItem) market.items.get(0);
        MarketItem right = (MarketItem) market.items.get(1);
        assertEquals(left.getName(), ((TextView) row.findViewById(R.id.nmme1)).getText().toString());
        assertEquals(left.getPrice(), ((TextView) row.findViewById(R.id.jiage1)).getText().toString());
        assertEquals(right.getName(), ((TextView) row.findViewById(R.id.nmme2)).getText().toString());
        row.findViewById(R.id.tu2).performClick();
        Intent dish = Jobs.next();
        assertEquals(caipingActivity.class.getName(), dish.getComponent().getClassName());
        assertEquals(right.getId(), dish.getStringExtra("MovevbId"));
    }

    /** Pulling down shows the newest dishes again, pulling up adds the next page. */
    @Test
    public void pullDownRefreshesAndPullUpLoadsMore() throws Exception {
        // Dishes are added 1 to 6, so "家常菜6", the newest, comes first, and the first page holds
        // all 6.
        for (int i = 1; i <= 6; i++) {
            Jobs.dish("家常菜" + i, String.valueOf(10 + i));
        }
        final jishi market = openMarket(TestEnv.startMain());
        assertEquals(6, market.items.size());

        ListView list = market.listView.getRefreshableView();
        // Scrolls to the last row and pulls up. The next page is appended, and the first dish
        // stays the same.
        Jobs.row(list, list.getCount() - 1);
        TestEnv.pull(market.listView, -300);
        TestEnv.idleUntil(() -> market.items.size() > 6 && !market.listView.isRefreshing(), 10000);
        assertEquals("家常菜6", ((MarketItem) market.items.get(0)).getName());

        // After a new dish, pulling down sets refreshing at once. The list returns to 6 with the
        // new dish first, and pageNumber goes back to 1.
        Jobs.dish("刚上架", "99");
        Jobs.row(list, 0);
        TestEnv.pull(market.listView, 300);
        assertTrue(market.refreshing);
        TestEnv.idleUntil(() -> market.items.size() == 6
                && ((MarketItem) market.items.get(0)).getName().equals("刚上架"), 20000);
        assertEquals(1, market.pageNumber);
    }

    /** An odd count leaves one dish in the last row, without the right column. */
    @Test
    public void oddCountShowsLastDishAlone() throws Exception {
        final jishi market = openMarket(TestEnv.startMain());
        // Three items are passed to showItems with refreshing set, as during a pull-down. The row
        // with the lone third dish is then fetched at list position 2.
        List items = new ArrayList(market.items.subList(0, 3));
        market.refreshing = true;
        market.showItems(items);
        View last = Jobs.row(market.listView.getRefreshableView(), 2);
        MarketItem third = (MarketItem) items.get(2);
        assertEquals(third.getName(), ((TextView) last.findViewById(R.id.nmme1)).getText().toString());
        // With no partner dish, the right image and the divider xian are hidden. The left image
        // still opens the dish by its id.
        assertFalse(Jobs.shown(last.findViewById(R.id.tu2)));
        assertFalse(Jobs.shown(last.findViewById(R.id.xian)));
        last.findViewById(R.id.tu1).performClick();
        assertEquals(third.getId(), Jobs.next().getStringExtra("MovevbId"));
    }

    /** 集市 / 赛一赛 switch; the pencil asks to sign in, then shows the publish bar and its tools. */
    @Test
    public void tabsSwitchAndPencilNeedsSignIn() throws Exception {
        MainActivity main = TestEnv.startMain();
        main.findViewById(R.id.tab_jishi).performClick();
        Activity host = main.getLocalActivityManager().getActivity("jishi");
        android.support.v4.view.ViewPager tabs = host.findViewById(R.id.tab);
        View pencil = host.findViewById(R.id.fabu_bianji);

        // saisai moves the pager to page 1 and shows the pencil. While signed out, the pencil only
        // shows a toast and the publish bar stays hidden.
        host.findViewById(R.id.saisai).performClick();
        TestEnv.idleUntil(() -> tabs.getCurrentItem() == 1, 5000);
        assertTrue(Jobs.shown(pencil));
        pencil.performClick();
        assertEquals("你还没有登陆哦", ShadowToast.getTextOfLatestToast());
        assertFalse(Jobs.shown(host.findViewById(R.id.fabuanniu)));

        // After signing in, the pencil shows the publish bar. zhaoiang shows the photo tools;
        // shiping shows a toast and swaps them for the video tools.
        Jobs.signIn(main, "qq-tabs", "阿明");
        pencil.performClick();
        assertTrue(Jobs.shown(host.findViewById(R.id.fabuanniu)));
        host.findViewById(R.id.zhaoiang).performClick();
        assertTrue(Jobs.shown(host.findViewById(R.id.zaoxiang_tool)));
        host.findViewById(R.id.shiping).performClick();
        assertEquals("建议使用横屏视频", ShadowToast.getTextOfLatestToast());
        assertTrue(Jobs.shown(host.findViewById(R.id.shiping_tool)));
        assertFalse(Jobs.shown(host.findViewById(R.id.zaoxiang_tool)));

        // Going back to shichang returns the pager to page 0 and hides the pencil.
        host.findViewById(R.id.shichang).performClick();
        TestEnv.idleUntil(() -> tabs.getCurrentItem() == 0, 5000);
        assertFalse(Jobs.shown(pencil));
    }
}
