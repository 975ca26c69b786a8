package xiangqingActivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.R;
import com.example.hg.meishizhuanjia.TestEnv;
import com.example.hg.meishizhuanjia.show_photo_activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The recipe detail (third-party service, through RecipeApi) and the dish detail (own server). */
@RunWith(RobolectricTestRunner.class)
public class RecipeDetailScreensTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
    }

    private static TextView text(View row, int id) {
        return (TextView) row.findViewById(id);
    }

    /** As a list row opens it: name + menuId; RecipeApi.loadProductById reads the detail from the stand-in server. */
    @Test
    public void recipeDetailShowsWhatTheServiceSends() throws Exception {
        // The extras a list row sends: the dish name and its menuId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestContentActivity.class)
                .putExtra("name", "番茄炒蛋").putExtra("menuId", "0010001000100001");
        final RequestContentActivity a = Robolectric.buildActivity(RequestContentActivity.class, intent).setup().get();
        assertEquals("番茄炒蛋", a.title.getText().toString());
        // the loader was shown on opening (the data may already be in)
        assertSame(a.loader.getDialog(), ShadowAlertDialog.getLatestAlertDialog());

        // Steps are added after the detail arrives, so their count marks loading as done.
        TestEnv.idleUntil(() -> a.zuofastart.getChildCount() > 0, 10000);
        assertFalse(a.loader.getDialog().isShowing());
        // Labels and line breaks are part of the text: "特点  :" and two newlines before the
        // feature.
        assertEquals("特点  :\n\n番茄炒蛋，家常菜里的经典做法。", a.tedian.getText().toString());
        // Two leading spaces come before the ingredients.
        assertEquals("  番茄2个、鸡蛋3个、葱1根、盐、糖", a.zhuliao.getText().toString());
        assertEquals(3, a.zuofastart.getChildCount());
        View first = a.zuofastart.getChildAt(0);
        // This screen numbers steps as the number and a trailing space.
        assertEquals("1 ", text(first, R.id.ter).getText().toString());
        assertEquals("1. 鸡蛋打散炒至凝固盛出", text(first, R.id.zuofag).getText().toString());
        // a step without an image shows the placeholder; the last one and the cover load theirs
        ImageView firstImage = (ImageView) first.findViewById(R.id.imm);
        // The placeholder is a drawable resource, checked by its resource id.
        assertEquals(R.drawable.wutu, shadowOf(firstImage.getDrawable()).getCreatedFromResId());
        final ImageView lastImage = (ImageView) a.zuofastart.getChildAt(2).findViewById(R.id.imm);
        // Step and cover images load asynchronously, so they are waited for.
        TestEnv.idleUntil(() -> lastImage.getDrawable() != null && a.image.getDrawable() != null, 10000);
    }

    /** As the market opens it: MovevbId of a dish; tapping the cover opens the full-screen photo. */
    @Test
    public void dishDetailShowsTheDishAndOpensItsPhoto() throws Exception {
        // caipingActivity reads only the "MovevbId" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), caipingActivity.class).putExtra("MovevbId", "1001");
        final caipingActivity a = Robolectric.buildActivity(caipingActivity.class, intent).setup().get();
        TestEnv.idleUntil(() -> a.startLayout.getChildCount() > 0, 10000);
        assertEquals("招牌卤牛肉", a.title.getText().toString());
        assertEquals("功效\n  补充蛋白", a.effect.getText().toString());
        assertEquals("特点 \n  酱香浓郁", a.feature.getText().toString());
        assertEquals("牛腱子1斤", a.mainText.getText().toString());
        assertEquals("八角、桂皮、香叶", a.auxText.getText().toString());
        assertEquals(3, a.startLayout.getChildCount());
        View second = a.startLayout.getChildAt(1);
        // Unlike the recipe detail, this screen labels steps "第N步", counting from 1.
        assertEquals("第2步", text(second, R.id.ter).getText().toString());
        assertEquals("放入卤汁小火卤两小时", text(second, R.id.zuofag).getText().toString());
        // the loading picture first, then the cover
        TestEnv.idleUntil(() -> shadowOf(a.image.getDrawable()).getCreatedFromResId() != R.drawable.chan, 10000);

        a.image.performClick();
        Intent photo = shadowOf(a).getNextStartedActivity();
        assertEquals(show_photo_activity.class.getName(), photo.getComponent().getClassName());
        // The full cover url goes to the photo screen under "img".
        assertEquals("http://recipes.example:21256/androidservice/phonese/d1.png", photo.getStringExtra("img"));
    }
}
