/*
 * Drives gerenActivity2, the recipe form, through its helper screens. pickPhoto answers the 相册
 * choice's ACTION_PICK with a fresh temp copy of a photo. write and ingredients build tianxie1 or
 * zhuliao_activity from the intent the form started, fill it, and pass its result back by hand,
 * since built activities do not deliver results themselves. The main test publishes a full recipe,
 * then checks it in gerenActivity1 and on the server. The other tests check each validation toast
 * in order, a refused upload, and the back-key prompt.
 */
package xiangqingActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.MainActivity;
import com.example.hg.meishizhuanjia.R;
import com.example.hg.meishizhuanjia.TestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishRecipeTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
    }

    /** Taps the image, picks 相册 in the picker and hands back a photo file. */
    static void pickPhoto(gerenActivity2 form, View image) throws Exception {
        // The default photo is the stub cover image, whose bitmap is 96 px wide.
        pickPhoto(form, image, new File("stubs/server/images/cover.png"));
    }

    static void pickPhoto(gerenActivity2 form, View image, File source) throws Exception {
        image.performClick();
        // Item 0 of the chooser dialog is the album choice, which must start ACTION_PICK.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Each pick gets its own copy at a new path, so repeated picks never share a file.
        File photo = File.createTempFile("photo", ".png");
        Files.copy(source.toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Taps a text field, types into tianxie1 and confirms. */
    static void write(gerenActivity2 form, View field, String text) {
        field.performClick();
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        tianxie1 editor = Robolectric.buildActivity(tianxie1.class, started.intent).setup().get();
        editor.input.setText(text);
        editor.confirmButton.performClick();
        // The editor's result code and intent are forwarded to the form, which writes the text
        // into the tapped field.
        shadowOf(form).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** Taps an ingredient field, fills one row (name, amount) per pair in zhuliao_activity and confirms. */
    static void ingredients(gerenActivity2 form, View field, String... pairs) {
        field.performClick();
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        zhuliao_activity editor = Robolectric.buildActivity(zhuliao_activity.class, started.intent).setup().get();
        for (int i = 0; i < pairs.length; i += 2) {
            // Always fills the newest row, then taps tianjia to append another unless this was the
            // last pair. For example, four strings fill row 0, add a row and fill row 1. pairs
            // must have an even length, or pairs[i + 1] throws.
            View row = editor.viewList.get(editor.viewList.size() - 1);
            ((EditText) row.findViewById(R.id.zhuyong)).setText(pairs[i]);
            ((EditText) row.findViewById(R.id.duosao)).setText(pairs[i + 1]);
            if (i + 2 < pairs.length) {
                row.findViewById(R.id.tianjia).performClick();
            }
        }
        editor.findViewById(R.id.qued).performClick();
        shadowOf(form).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    static View step(gerenActivity2 form, int i) {
        // The form's steps are the children of contentLayout in order, so step 0 is the first one.
        return form.contentLayout.getChildAt(i);
    }

    @Test
    public void publishedRecipeAppearsUnderMyDishes() throws Exception {
        MainActivity main = TestEnv.startMain();
        gerenzhongxinActivity centre = PersonalCentreTest.signIn(main);
        centre.publishText.performClick();
        final gerenActivity2 form = Robolectric.buildActivity(gerenActivity2.class, shadowOf(centre).getNextStartedActivity()).setup().get();

        // a small photo file is shown whole, one over 800 KB at half size
        pickPhoto(form, form.topImage);
        // The 96 px stub is small, so it is shown at full width.
        assertEquals(96, ((BitmapDrawable) form.topImage.getDrawable()).getBitmap().getWidth());
        // Random pixels barely compress: 600x600 RGB is about 1.08 MB raw, enough to pass the 800
        // KB limit, so the picture is shown at 300 px.
        BufferedImage noise = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
        java.util.Random random = new java.util.Random(1);
        for (int i = 0; i < 600 * 600; i++) {
            noise.setRGB(i % 600, i / 600, random.nextInt());
        }
        File big = File.createTempFile("big", ".png");
        ImageIO.write(noise, "png", big);
        pickPhoto(form, form.topImage, big);
        assertEquals(300, ((BitmapDrawable) form.topImage.getDrawable()).getBitmap().getWidth());
        // The small photo is picked again, so the cover that gets published is the small file.
        pickPhoto(form, form.topImage);
        form.nameText.setText("番茄炒蛋");
        write(form, form.featureText, "酸甜");
        write(form, form.effectText, "开胃");
        write(form, form.valueText, "便宜");
        write(form, form.hintText, "蛋先炒");
        ingredients(form, form.mainMaterialText, "番茄", "2个", "鸡蛋", "3个");
        ingredients(form, form.auxMaterialText, "盐", "少许");
        // Each ingredient is shown as its name, eight dashes and its amount, one line per row, in
        // the order typed.
        assertEquals("番茄--------2个\n鸡蛋--------3个\n", form.mainMaterialText.getText().toString());
        pickPhoto(form, step(form, 0).findViewById(R.id.wodetu2));
        write(form, step(form, 0).findViewById(R.id.xiebu), "打蛋");
        form.addStepText.performClick();
        pickPhoto(form, step(form, 1).findViewById(R.id.wodetu2));
        write(form, step(form, 1).findViewById(R.id.xiebu), "下锅");
        // addStepText appended a second step, and its label counts from 1, so it shows "2".
        assertEquals("2", ((TextView) step(form, 1).findViewById(R.id.tishij)).getText().toString());

        form.publishText.performClick();
        // Publishing uploads the cover and every step photo, hence the longer wait.
        TestEnv.idleUntil(() -> form.isFinishing(), 20000);
        assertEquals(heishengActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        centre.wodecaiText.performClick();
        final gerenActivity1 mine = Robolectric.buildActivity(gerenActivity1.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        TestEnv.idleUntil(() -> !mine.firstLoad, 10000);
        ListView rows = (ListView) mine.findViewById(R.id.caipiis);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("番茄炒蛋", ((TextView) row.findViewById(R.id.mingzhi)).getText().toString());
        assertEquals("认证中", ((TextView) row.findViewById(R.id.renzhneg)).getText().toString());

        // the server holds the texts, the cover and the steps in order with their photos
        String uid = centre.prefs.getString("Uid", "");
        // The first entry of the user's dish list is the one just published; its Movid is used to
        // fetch the full record.
        String id = PersonalCentreTest.server("user?Uid=" + uid).getJSONArray("data").getJSONObject(0).getString("Movid");
        org.json.JSONObject dish = PersonalCentreTest.server("id_huodecai?movid=" + id);
        assertEquals("酸甜", dish.getString("teidian"));
        assertEquals("蛋先炒", dish.getString("xiaotishi"));
        // Uploaded images are stored under paths containing "/up", both the cover and the step
        // photos.
        assertTrue(dish.getString("shoutu").contains("/up"));
        assertEquals("打蛋", dish.getJSONArray("data").getJSONObject(0).getString("zuofa"));
        assertEquals("下锅", dish.getJSONArray("data").getJSONObject(1).getString("zuofa"));
        assertTrue(dish.getJSONArray("data").getJSONObject(1).getString("phonesPath").contains("/up"));
    }

    static gerenActivity2 openForm() {
        // A first instance is built only to store Uid "7" in the prefs. The instance returned is a
        // second one, which starts with that Uid already saved.
        gerenActivity2 form = Robolectric.buildActivity(gerenActivity2.class).create().get();
        form.prefs.edit().putString("Uid", "7").commit();
        return Robolectric.buildActivity(gerenActivity2.class).setup().get();
    }

    @Test
    public void eachRuleOfTheFormAnswersWithItsToast() throws Exception {
        gerenActivity2 form = openForm();
        // The rules are checked in order: cover first, then name, then a completed step. Tapping a
        // later field is refused with the same toast as send.
        form.publishText.performClick();
        assertEquals("菜品可不能没有主头像哦", ShadowToast.getTextOfLatestToast());
        form.featureText.performClick();
        assertEquals("菜品可不能没有主头像哦", ShadowToast.getTextOfLatestToast());
        pickPhoto(form, form.topImage);
        form.publishText.performClick();
        assertEquals("怎么能没有菜品名呢?", ShadowToast.getTextOfLatestToast());
        form.mainMaterialText.performClick();
        assertEquals("怎么能没有菜品名呢?", ShadowToast.getTextOfLatestToast());
        form.nameText.setText("汤");
        form.publishText.performClick();
        assertEquals("请完善步骤，调皮?", ShadowToast.getTextOfLatestToast());
        form.addStepText.performClick();
        // No new step can be added until step 0 is complete, so the child count stays 1.
        assertEquals("请你完善步骤?", ShadowToast.getTextOfLatestToast());
        step(form, 0).findViewById(R.id.xiebu).performClick();
        // Step text is refused until that step has a photo.
        assertEquals("请选择步骤图片", ShadowToast.getTextOfLatestToast());
        assertEquals(1, form.contentLayout.getChildCount());

        // an ingredient row needs both name and amount before another is added
        form.auxMaterialText.performClick();
        zhuliao_activity editor = Robolectric.buildActivity(zhuliao_activity.class,
                shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) editor.viewList.get(0).findViewById(R.id.zhuyong)).setText("盐");
        // A row with a name but no amount blocks tianjia, and no second row is added.
        editor.viewList.get(0).findViewById(R.id.tianjia).performClick();
        assertEquals("糟糕你还没填写完整", ShadowToast.getTextOfLatestToast());
        assertEquals(1, editor.viewList.size());
    }

    @Test
    public void aRefusedPhotoUploadSaysSo() throws Exception {
        gerenActivity2 form = openForm();
        // The empty temp file is the cover whose upload is refused.
        pickPhoto(form, form.topImage, File.createTempFile("empty", ".png"));
        form.nameText.setText("空图");
        pickPhoto(form, step(form, 0).findViewById(R.id.wodetu2));
        write(form, step(form, 0).findViewById(R.id.xiebu), "煮");
        form.publishText.performClick();
        TestEnv.idleUntil(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // After a refused upload the form stays open, so the user can retry.
        assertFalse(form.isFinishing());
    }

    @Test
    public void backAsksBeforeLeaving() {
        gerenActivity2 form = openForm();
        // Each pass presses back and must get the 确定要退出吗 prompt with the form still open. Pass 0
        // dismisses it with the neutral button; pass 1 uses the negative button, which leaves the
        // form.
        for (int pass = 0; pass < 2; pass++) {
            form.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            form.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("确定要退出吗", shadowOf(ask).getMessage().toString());
            assertFalse(form.isFinishing());
            ask.getButton(pass == 0 ? AlertDialog.BUTTON_NEUTRAL : AlertDialog.BUTTON_NEGATIVE).performClick();
            // Idling the main looper lets the button's click handler run before the next pass or
            // the final checks.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(form.isFinishing());
        // Leaving through the prompt also switches the form's enabled flag off.
        assertFalse(form.enabled);
    }
}
