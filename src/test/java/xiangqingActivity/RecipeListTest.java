package xiangqingActivity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.R;
import com.example.hg.meishizhuanjia.TestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The paged recipe list (honsgsaoyuzuofa) of a category or a name. */
@RunWith(RobolectricTestRunner.class)
public class RecipeListTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
    }

    static honsgsaoyuzuofa open(String key, String value) {
        // key is "cid" for a category or "name" for a search; the list reads whichever extra is
        // present.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), honsgsaoyuzuofa.class).putExtra(key, value);
        return Robolectric.buildActivity(honsgsaoyuzuofa.class, intent).setup().get();
    }

    private static String rowName(ListView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.wenzi)).getText().toString();
    }

    /** A category's list, as the category grids open it: rows with image and name; a row opens the detail. */
    @Test
    public void categoryListShowsRowsAndOpensTheDetail() throws Exception {
        final honsgsaoyuzuofa a = open("cid", "0010001001001");
        // Rows belong to the ListView inside the pull-to-refresh wrapper.
        final ListView list = a.pullList.getRefreshableView();
        // This category's first page holds exactly three rows.
        TestEnv.idleUntil(() -> list.getChildCount() == 3, 10000);
        assertFalse(a.listHelper.getDialog().isShowing());
        assertEquals("番茄炒蛋", rowName(list, 0));
        assertEquals("红烧肉", rowName(list, 1));
        final ImageView image = (ImageView) list.getChildAt(1).findViewById(R.id.tuhong);
        // Row images load asynchronously after the rows appear.
        TestEnv.idleUntil(() -> image.getDrawable() != null, 10000);

        list.getChildAt(1).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(RequestContentActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("红烧肉", detail.getStringExtra("name"));
        // The row's menuId goes to the detail together with its name.
        assertEquals("0010001000100002", detail.getStringExtra("menuId"));
    }

    /** Pulling up asks the next page (of a name search too): an empty one says so and leaves the rows as
     *  they were; pulling down reloads page 1 in place of the rows. */
    @Test
    public void pullingUpAsksTheNextPageAndPullingDownReloads() throws Exception {
        final honsgsaoyuzuofa a = open("name", "蛋");
        final ListView list = a.pullList.getRefreshableView();
        TestEnv.idleUntil(() -> list.getChildCount() > 0, 10000);
        // Rows from page 1, compared after each pull.
        final int rows = a.items.size();

        // A negative distance pulls up, which asks for the next page.
        TestEnv.pull(a.pullList, -300);
        TestEnv.idleUntil(() -> "没有更多的数据了".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The page counter moves to 2 even though that page came back empty.
        assertEquals(2, a.page);
        assertEquals(rows, a.items.size());
        assertFalse(a.listHelper.getDialog().isShowing());
        // The refresh state must be cleared even when nothing was added.
        assertFalse(a.pullList.isRefreshing());

        // Clears earlier toasts so the null check below sees only toasts from the reload.
        ShadowToast.reset();
        // Compared by identity: a reload replaces the rows with new objects instead of adding to
        // them.
        final Object first = a.items.get(0);
        // A positive distance pulls down, which reloads page 1.
        TestEnv.pull(a.pullList, 300);
        TestEnv.idleUntil(() -> a.items.size() > 0 && a.items.get(0) != first, 10000);
        assertEquals(1, a.page);
        assertEquals(rows, a.items.size());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /** A name the service does not know says so, and the loader goes away. */
    @Test
    public void unknownNameSaysSo() throws Exception {
        final honsgsaoyuzuofa a = open("name", "佛跳墙");
        TestEnv.idleUntil(() -> "可能你输入的菜不是这么叫的".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // No rows are kept for an unknown name.
        assertEquals(0, a.items.size());
        assertFalse(a.listHelper.getDialog().isShowing());
    }
}
