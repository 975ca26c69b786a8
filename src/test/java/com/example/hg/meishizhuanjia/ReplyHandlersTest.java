/*
 * Builds each reply handler by hand and feeds it a crafted reply through onSuccess or onFailure,
 * without any network. The test then checks the dialog or spinner the handler was given. Dialogs
 * are hosted on a bare Activity, except for the home page and search list, which need the real
 * screens.
 */
package com.example.hg.meishizhuanjia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.animation.RotateAnimation;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;

import Utils.ListRefresher;
import Utils.StatusDialog;
import xiangqingActivity.honsgsaoyuzuofa;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The reply handlers' error paths: a refused or malformed reply ends the wait it started, and a failing search gives up. */
@RunWith(RobolectricTestRunner.class)
public class ReplyHandlersTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
    }

    @Test
    public void malformedOrRefusedRepliesCloseTheirDialogs() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ListRefresher loading = new ListRefresher(screen);
        loading.show();
        // A result array holding one empty object stands for a malformed category reply.
        new CategoryNameHandler(RecipeApi.getInstance(), loading, screen).onSuccess(200, null, new JSONObject("{\"result\":[{}]}"));
        assertFalse(loading.getDialog().isShowing());
        loading.show();
        // The article list has a single entry whose albums array is empty.
        new ArticleListHandler(RecipeApi.getInstance(), loading, screen).onSuccess(200, null,
                new JSONObject("{\"result\":{\"data\":[{\"id\":\"1\",\"title\":\"凉菜\",\"albums\":[]}]}}"));
        assertFalse(loading.getDialog().isShowing());

        // a refused recipe, and a reply without the flag
        StatusDialog status = new StatusDialog(screen);
        // Runs both the submit and the save handler against a refusal ("ceode" false) and an empty
        // object; each gets a freshly shown dialog that must close.
        for (String reply : new String[]{"{\"ceode\":\"false\"}", "{}"}) {
            AlertDialog shown = status.showStatusDialog();
            new RecipeSubmitHandler(RecipeUploader.newInstance(), status, screen, new ArrayList(), "1", new ArrayList())
                    .onSuccess(200, null, new JSONObject(reply));
            assertFalse(shown.isShowing());
            shown = status.showStatusDialog();
            new RecipeSaveHandler(RecipeUploader.newInstance(), screen, status, new ArrayList(), "1").onSuccess(200, null, new JSONObject(reply));
            assertFalse(shown.isShowing());
        }
    }

    @Test
    public void refusedHomeReplyStopsTheSpinnerAndAFailingSearchGivesUp() throws Exception {
        shouyea home = HomePageTest.home(TestEnv.startMain());
        // Starting a rotation first makes it visible whether the handler's refusal path clears the
        // animation.
        home.refreshButton.startAnimation(new RotateAnimation(0, 360));
        new RecipeListHandler(RecipeApi.getInstance(), home, null, null, new ArrayList(), new ArrayList())
                .onSuccess(200, null, "{\"msg\":\"fail\"}".getBytes("UTF-8"));
        assertNull(home.refreshButton.getAnimation());

        honsgsaoyuzuofa list = Robolectric.buildActivity(honsgsaoyuzuofa.class,
                new Intent(home, honsgsaoyuzuofa.class).putExtra("cid", "0010001001")).setup().get();
        ListRefresher loading = new ListRefresher(list);
        SearchResultHandler search = new SearchResultHandler(RecipeApi.getInstance(), list, loading, "0010001001", null, null, "1");
        // After each of the first three failures the dialog is showing; only the fourth dismisses
        // it.
        for (int i = 0; i < 3; i++) {
            search.onFailure(0, null, null, new IOException("refused"));
            assertTrue(loading.getDialog().isShowing());
        }
        search.onFailure(0, null, null, new IOException("refused"));
        assertFalse(loading.getDialog().isShowing());
    }
}
