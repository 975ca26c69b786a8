/*
 * Runs the whole app once under Robolectric with native graphics, as a smoke run rather than a
 * check. It prepares the environment, starts the main screen, and waits for the home page's data.
 * It then gives the images a few more seconds. Finally it prints every visible text and saves a
 * picture of the window.
 */
package com.example.hg.meishizhuanjia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): the stand-in server, then the app from its launcher under Robolectric; waits for the home
 * page's data, prints what the screen shows and writes it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestEnv.setUp();
        MainActivity main = TestEnv.startMain();
        final shouyea home = (shouyea) main.getLocalActivityManager().getActivity("shouye");
        // Polls the main looper for up to 30 seconds until the home page's dataList stops being
        // null; past that, idleUntil throws and the run fails.
        TestEnv.idleUntil(() -> home.dataList != null, 30000);
        try {
            // The condition is never true, so idleUntil always throws after 3 seconds; catching it
            // turns the call into a plain three-second run of the main looper.
            TestEnv.idleUntil(() -> false, 3000);
        } catch (AssertionError imagesHadTheirTime) {
            // the images load meanwhile
        }
        View screen = main.getWindow().getDecorView();
        System.out.println("== MainActivity shows ==");
        print(screen);
        // The bitmap takes the decor view's laid-out size, which setup() in startMain produced.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target must already exist or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to target/screen.png ==");
    }

    /**
     * Walks the view tree depth first. A view that is not shown returns at once, so none of its
     * children are printed either.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
