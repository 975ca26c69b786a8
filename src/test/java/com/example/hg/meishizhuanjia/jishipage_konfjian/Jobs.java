package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.hg.meishizhuanjia.MainActivity;
import com.example.hg.meishizhuanjia.TestEnv;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;

import dome.UserInfo;
import xiangqingActivity.gerenzhongxinActivity;

import static org.robolectric.Shadows.shadowOf;

/** What the market/feed tests share: the pages of the market tab, signing in, and other users' posts. */
final class Jobs {
    private Jobs() {
    }

    /** "a" (集市) or "b" (赛一赛) inside MainActivity's market tab. */
    static Activity page(MainActivity main, String id) {
        Activity host = main.getLocalActivityManager().getActivity("jishi");
        // The market tab's host keeps its two pages in its own private field
        // "localActivityManager", read here by reflection; renaming that field breaks every test
        // that uses page().
        LocalActivityManager pages = ReflectionHelpers.getField(host, "localActivityManager");
        return pages.getActivity(id);
    }

    /** Signs in as MainActivity does after the QQ login screen answers. */
    static void signIn(MainActivity main, String qq, String name) throws Exception {
        UserInfo user = new UserInfo();
        user.setUid(qq);
        user.setScreenName(name);
        user.setProfileImageUrl("http://recipes.example:21256/androidservice/phonese/avatar.png");
        ((gerenzhongxinActivity) main.getLocalActivityManager().getActivity("geren")).performLogin(user);
        // Sign-in finishes asynchronously. Wait up to 10 s until the "Uid" entry in the "config"
        // preferences is non-empty, so later taps see a signed-in user.
        TestEnv.idleUntil(() -> main.getSharedPreferences("config", 0).getString("Uid", "").length() > 0, 10000);
    }

    /** The list scrolled so that the row at position is on screen; that row. */
    static View row(ListView list, int position) throws Exception {
        list.setSelection(position);
        // setSelection only requests the scroll. Wait until the layout has actually placed the
        // position between the first and last visible rows.
        TestEnv.idleUntil(() -> list.getFirstVisiblePosition() <= position && position <= list.getLastVisiblePosition(), 5000);
        // getChildAt counts from the first visible row. For example, position 7 with row 5 at the
        // top is child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The Activity a tap started last (and not yet taken). */
    static Intent next() {
        // Each call takes the intent off Robolectric's queue, so a second call returns the next
        // start, or null when there is none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    static byte[] file(String name) throws Exception {
        return Files.readAllBytes(Paths.get("stubs/server/images", name));
    }

    static byte[] mp4() {
        // 3000 bytes: the header bytes below, then zeros. This is enough for the app to treat the
        // file as an .mp4.
        byte[] b = new byte[3000];
        byte[] head = {0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        System.arraycopy(head, 0, b, 0, head.length);
        return b;
    }

    // ---- other users, straight to the stand-in server ----

    static JSONObject form(String name, String... kv) throws Exception {
        StringBuilder b = new StringBuilder();
        // kv alternates key and value, so an odd count throws on kv[i + 1]. Only values are
        // URL-encoded; keys go in as written.
        for (int i = 0; i < kv.length; i += 2) {
            // No '&' before the first pair. For example, ("a","1","b","x y") gives "a=1&b=x+y".
            b.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        return new JSONObject(send(name, b.toString().getBytes("UTF-8"), "application/x-www-form-urlencoded"));
    }

    static String send(String nameAndQuery, byte[] body, String type) throws Exception {
        // nameAndQuery is appended directly to TestEnv.SERVLET, so any query string must already
        // be encoded.
        HttpURLConnection c = (HttpURLConnection) new URL(TestEnv.SERVLET + nameAndQuery).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        OutputStream out = c.getOutputStream();
        out.write(body);
        out.close();
        // A status of 300 or above reads the error stream, so the server's error text is returned
        // instead of an exception.
        InputStream in = c.getResponseCode() < 300 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        int n;
        // Bytes are collected first and decoded as UTF-8 only once at the end, so multi-byte
        // Chinese characters are never split.
        while ((n = in.read()) != -1) {
            text.write(n);
        }
        return text.toString("UTF-8");
    }

    /** Another user's post (link "wu" for none); media is its image, or its video when imgVideo is "true". */
    static String post(String name, String content, String link, String imgVideo, byte[] media) throws Exception {
        // Posts always go out as uid "77"; the "script" field of the reply names the new post.
        String script = form("post", "uid", "77", "name", name, "icon", "avatar.png", "content", content,
                "http", link, "img_video", imgVideo).getString("script");
        if (media != null) {
            // A video's bytes go to "media" and an image's bytes to "post", both tied to the post
            // by scriptId.
            send((imgVideo.equals("true") ? "media" : "post") + "?scriptId=" + script, media, "application/octet-stream");
        }
        return script;
    }

    static void comment(String script, String name, String content) throws Exception {
        form("comment", "script", script, "content", content, "textname", name, "icon", "avatar.png");
    }

    /** A dish another user publishes and review passes, so it goes on sale. */
    static void dish(String name, String price) throws Exception {
        // The first call creates the dish and returns its "moviedId". The next two calls need that
        // id, so the order is fixed.
        String id = form("recipe", "Uid", "77", "Caiping", name, "jiazhi", price, "teidian", "鲜", "gongxiao", "暖胃",
                "zhuliao", "鸡蛋", "fuliao", "盐", "xiaotisi", "趁热吃").getString("moviedId");
        form("recipe", "Uid", "77", "moviedId", id, "data_jihe", "[]");
        form("review", "Movid", id);
    }
}
