/*
 * Checks gengduoactivity's grid and the leibieActivity list, each opened from an intent. The grid
 * comes from the home page's "gengduo" entry, and a tapped cell must start honsgsaoyuzuofa with
 * that cell's cid. leibieActivity is built from namer and url extras and waits for its rows and
 * header image. A tapped row starts honsgsaoyuzuofa, which is then built to check the recipes it
 * loads. An unknown namer leaves a single placeholder row that starts nothing.
 */
package xiangqingActivity;

import android.content.Intent;
import android.widget.GridView;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The category grid and the category browser. */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
    }

    /**
     * Reads a row's tex label through getChildAt. This index equals the adapter position only
     * while the list is laid out from the top and has not scrolled.
     */
    private static String text(ListView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tex)).getText().toString();
    }

    /** From the home page's "more": every sub-category; a cell opens its list. */
    @Test
    public void gridShowsAllSubCategoriesAndOpensOne() throws Exception {
        // The intent comes from the home page's own "gengduo" path, so the test reaches the grid
        // the same way a user does.
        Intent intent = SeekActivityyTest.homeIntent("gengduo");
        assertEquals(gengduoactivity.class.getName(), intent.getComponent().getClassName());
        gengduoactivity a = Robolectric.buildActivity(gengduoactivity.class, intent).setup().get();
        GridView grid = a.grid;
        assertEquals(18, grid.getAdapter().getCount());
        assertEquals("川菜", ((TextView) grid.getChildAt(6).findViewById(R.id.tery)).getText().toString());

        // Position 6 is the cell labelled 川菜, and the cid it passes on is that cell's own.
        grid.performItemClick(grid.getChildAt(6), 6, 6);
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(honsgsaoyuzuofa.class.getName(), list.getComponent().getClassName());
        assertEquals("0010001002001", list.getStringExtra("cid"));
    }

    /** namer + url: header image and the group's sub-categories; a tap shows that sub-category's recipes. */
    @Test
    public void browserShowsSubCategoriesAndTheirRecipes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), leibieActivity.class)
                .putExtra("namer", "0010001001")
                .putExtra("url", "http://recipes.example:21256/androidservice/phonese/cover.png");
        final leibieActivity a = Robolectric.buildActivity(leibieActivity.class, intent).setup().get();
        final ListView list = a.listView;
        // The rows and the header image load separately, so both are awaited; the group 0010001001
        // yields 6 rows.
        TestEnv.idleUntil(() -> list.getAdapter().getCount() == 6 && a.image.getDrawable() != null, 10000);
        assertEquals("家常菜", text(list, 0));
        assertEquals("凉菜", text(list, 1));
        // The loading dialog must be gone once the rows are in.
        assertFalse(a.listHelper.getDialog().isShowing());

        list.performItemClick(list.getChildAt(1), 1, 1);
        final Intent[] started = new Intent[1];
        // The start may follow a load, so it is polled. The one-element array lets the lambda hand
        // the intent it captured back to the test.
        TestEnv.idleUntil(() -> (started[0] = shadowOf(a).getNextStartedActivity()) != null, 10000);
        assertEquals(honsgsaoyuzuofa.class.getName(), started[0].getComponent().getClassName());
        final honsgsaoyuzuofa recipes = Robolectric.buildActivity(honsgsaoyuzuofa.class, started[0]).setup().get();
        // The sub-category tapped at row 1 (凉菜) yields two recipes.
        TestEnv.idleUntil(() -> recipes.items.size() == 2, 10000);
        assertEquals("拍黄瓜", ((dome.Product) recipes.items.get(0)).getName());
    }

    /** A group the service does not know leaves only the placeholder row, and tapping it does nothing. */
    @Test
    public void placeholderRowDoesNothing() throws Exception {
        // "0000" is a group the service does not answer with rows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), leibieActivity.class).putExtra("namer", "0000");
        final leibieActivity a = Robolectric.buildActivity(leibieActivity.class, intent).setup().get();
        TestEnv.idleUntil(() -> !a.listHelper.getDialog().isShowing(), 10000);
        ListView list = a.listView;
        assertEquals("kong", text(list, 0));
        list.performItemClick(list.getChildAt(0), 0, 0);
        // No started activity proves the placeholder row's tap is ignored.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
