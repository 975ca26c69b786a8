// Stand-in for the app's own backend (/androidservice/servlet/<name>), state kept in memory while it
// runs: the api key, the update check and APK, header/cover, the market and featured items, the
// community feed with comments and uploads, the 吐槽 chat/danmaku, QQ binding, users' dishes with
// their review state, recipe submit / step photos / save, withdrawals and the music list. Its operator
// reviews a dish (review?Movid=&state=) and releases a new version of the app (release?version=).
package server;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.RecipeService.map;
import static server.RecipeService.pageOf;

class Backend {

    static class Dish {
        String id, uid, name, teidian, gongxiao, zhuliao, fuliao, jiage, xiaotishi, cover = "";
        List<String[]> steps = new ArrayList<String[]>(); // {text, image file or ""}
        boolean saved;
        String state = "0"; // review state: "0" pending, "1" passed
    }

    static class Post {
        String script, uid, name, icon, content, http, imgVideo, media = "";
        List<Map<String, Object>> comments = new ArrayList<Map<String, Object>>();
    }

    static class Chat {
        int id;
        String tuid, value, img, name;
    }

    private final Data data;
    private final String apiKey = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    private String version; // the latest released version of the app
    private final byte[] apk;
    private final byte[] mp3 = silentMp3(40);
    private int nextId = 1000;

    private final Map<String, Dish> dishes = new LinkedHashMap<String, Dish>();
    private final List<Post> posts = new ArrayList<Post>();
    private final List<Chat> chats = new ArrayList<Chat>();
    private final Map<String, Integer> chatSeen = new HashMap<String, Integer>();
    private final Map<String, String> uidByQq = new HashMap<String, String>();
    private final Map<String, List<String>> pendingPhotos = new HashMap<String, List<String>>();
    private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();

    Backend(Data data) {
        this.data = data;
        version = data.app.version;
        apk = new byte[data.app.apkSize];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 31 + 7);
        }
        System.arraycopy(new byte[] {'P', 'K', 3, 4}, 0, apk, 0, Math.min(4, apk.length));
        for (Data.Dish s : data.dishes) {
            Dish d = newDish("0", s.name, s.teidian, s.gongxiao, s.zhuliao, s.fuliao, s.jiage, s.xiaotishi);
            d.cover = s.img;
            for (String step : s.steps) {
                d.steps.add(new String[] {step, ""});
            }
            d.saved = true;
            d.state = "1";
        }
        for (Data.Post s : data.posts) {
            Post p = newPost(s.uid, s.name, s.icon, s.content, "wu", "false");
            p.media = s.img;
        }
    }

    synchronized StandInServer.Reply handle(String name, StandInServer.Req r) {
        if (name.equals("apk_input")) return new StandInServer.Reply(200, "application/vnd.android.package-archive", apk);
        if (name.equals("id_huodecai")) return StandInServer.Reply.json(dishDetail(r));
        if (name.equals("media") && r.p.containsKey("scriptId")) return StandInServer.Reply.text(attachMedia(r));
        if (name.equals("post") && r.p.containsKey("scriptId")) return uploadReply(map("zhi", attachMedia(r)));
        if (name.equals("caipuPhones")) return uploadReply(stepPhoto(r));
        Object out = null;
        if (name.equals("key")) out = map("zhi", apiKey);
        if (name.equals("start")) out = map("zhi", version);
        if (name.equals("length")) out = map("zhi", String.valueOf(apk.length));
        if (name.equals("userinfo")) out = userInfo(r);
        if (name.equals("tucao")) out = r.p.containsKey("tochao_charu") ? chatWrite(r) : chatRead(r);
        if (name.equals("comment")) out = comment(r);
        if (name.equals("feed")) out = feed(r);
        if (name.equals("post")) out = newPostReply(r);
        if (name.equals("media")) out = r.p.containsKey("shan_id") ? removePost(r) : newPostReply(r);
        if (name.equals("page")) out = map("lis", chatPage(r.num("page", 1)), "data", market(r.num("page", 1), r.host));
        if (name.equals("code")) out = map("lis", chatSince(r.num("code", 0)));
        if (name.equals("status")) out = map("zhi", status());
        if (name.equals("exchange")) out = exchange(r);
        if (name.equals("featured")) out = map("data", featured(r.host));
        if (name.equals("user")) out = userDishes(r);
        if (name.equals("qqbind")) out = qqBind(r);
        if (name.equals("recipe")) out = r.p.containsKey("moviedId") ? saveRecipe(r) : submitRecipe(r);
        if (name.equals("removerecipe")) out = map("zhi", dishes.remove(r.get("Movid")) != null ? "200" : "404");
        if (name.equals("review")) out = review(r);
        if (name.equals("release")) out = map("zhi", version = r.get("version"));
        if (name.equals("music")) out = map("music", musicUrls(r.host));
        return out == null ? null : StandInServer.Reply.json(out);
    }

    /** The raw uploads are judged by the HTTP status alone, so a refused one is not a 200. */
    private static StandInServer.Reply uploadReply(Map<String, Object> out) {
        StandInServer.Reply json = StandInServer.Reply.json(out);
        return out.get("zhi").equals("200") ? json : new StandInServer.Reply(400, json.type, json.body);
    }

    // ---- header, cover, update check ----

    private Map<String, Object> userInfo(StandInServer.Req r) {
        Map<String, Object> out = map("http", Data.imageUrl(r.host, data.cover),
                "wen", data.header.get("wen") + "，已有" + onSale().size() + "道菜品上架");
        for (String k : new String[] {"size", "toumin", "hong", "lvse", "lanse"}) {
            out.put(k, data.header.get(k));
        }
        return out;
    }

    // ---- 吐槽 chat and danmaku ----

    private Map<String, Object> chatWrite(StandInServer.Req r) {
        if (r.get("value").trim().length() == 0) return map("zhi", "100");
        Chat c = new Chat();
        c.id = chats.size() + 1;
        c.tuid = r.get("tuid");
        c.value = r.get("value");
        c.img = r.p.containsKey("img") ? r.get("img") : "wu";
        c.name = r.get("name").length() > 0 ? r.get("name") : "游客";
        chats.add(c);
        return map("zhi", "200");
    }

    /** Messages this client has not had yet (a new client gets the last ten); cao_id is the
     *  sender's tuid, so the app can leave out its own. */
    private Map<String, Object> chatRead(StandInServer.Req r) {
        Map<String, String> key = new LinkedHashMap<String, String>(r.p);
        key.remove("tochao_huoqu");
        String client = r.client + key;
        Integer seen = chatSeen.get(client);
        int from = seen != null ? seen : Math.max(0, chats.size() - 10);
        List<Object> lis = new ArrayList<Object>();
        for (Chat c : chats.subList(from, chats.size())) {
            lis.add(map("cao_id", c.tuid, "content", c.value));
        }
        chatSeen.put(client, chats.size());
        return map("lis", lis);
    }

    /** Page n (from 1) of the chat, newest first, ten a page. */
    private List<Object> chatPage(int page) {
        List<Object> lis = new ArrayList<Object>();
        int end = chats.size() - (Math.max(1, page) - 1) * 10;
        for (int i = end - 1; i >= 0 && i >= end - 10; i--) {
            lis.add(chatItem(chats.get(i)));
        }
        return lis;
    }

    /** Messages after the given id, newest first, at most ten. */
    private List<Object> chatSince(int id) {
        List<Object> lis = new ArrayList<Object>();
        for (int i = chats.size() - 1; i >= 0 && chats.get(i).id > id && lis.size() < 10; i--) {
            lis.add(chatItem(chats.get(i)));
        }
        return lis;
    }

    private static Map<String, Object> chatItem(Chat c) {
        return map("id", String.valueOf(c.id), "content", c.value, "name", c.name, "img", c.img, "script", c.tuid);
    }

    // ---- community feed ----

    private Post newPost(String uid, String name, String icon, String content, String http, String imgVideo) {
        Post p = new Post();
        p.script = String.valueOf(++nextId);
        p.uid = uid;
        p.name = name;
        p.icon = icon;
        p.content = content;
        p.http = http.length() == 0 ? "wu" : http;
        p.imgVideo = imgVideo;
        posts.add(0, p);
        return p;
    }

    private Map<String, Object> newPostReply(StandInServer.Req r) {
        String name = r.get("name").length() > 0 ? r.get("name") : "游客";
        Post p = newPost(r.get("uid"), name, r.get("icon"), r.get("content"), r.get("http"),
                r.get("img_video").equals("true") ? "true" : "false");
        return map("zhi", "200", "uid", p.uid, "script", p.script);
    }

    private Post post(String script) {
        for (Post p : posts) {
            if (p.script.equals(script)) return p;
        }
        return null;
    }

    /** The image (raw body) or video (multipart part "file") of a post: "200" when stored,
     *  "106" when the post is unknown or the upload empty. */
    private String attachMedia(StandInServer.Req r) {
        Post p = post(r.get("scriptId"));
        byte[] file = Multipart.file(r.contentType, r.body, "file");
        if (p == null || file.length == 0) return "106";
        p.media = store(file);
        return "200";
    }

    private Map<String, Object> removePost(StandInServer.Req r) {
        Post p = post(r.get("shan_id"));
        if (p != null) posts.remove(p);
        return map("zhi", p != null ? "200" : "404");
    }

    private Map<String, Object> comment(StandInServer.Req r) {
        Post p = post(r.get("script"));
        if (p == null || r.get("content").trim().length() == 0) return map("zhi", "404");
        p.comments.add(map("content", r.get("content"), "scripr", p.script, "icon", r.get("icon"),
                "textname", r.get("textname").length() > 0 ? r.get("textname") : "游客"));
        return map("zhi", "200");
    }

    /** Page n (from 1) of the feed, newest first, five a page. */
    private Map<String, Object> feed(StandInServer.Req r) {
        List<Object> huoqu = new ArrayList<Object>();
        for (Post p : pageOf(posts, r.num("page", 1), 5)) {
            huoqu.add(map("uid", p.uid, "name", p.name, "content", p.content, "http", p.http, "script", p.script,
                    "img_video", p.imgVideo, "url", p.media.length() == 0 ? "" : Data.imageUrl(r.host, p.media),
                    "icon", data.imageFile(p.icon) != null ? Data.imageUrl(r.host, p.icon) : p.icon, "kongjiancontent", p.comments));
        }
        return map("huoqu", huoqu);
    }

    // ---- market, featured, status ----

    private List<Dish> onSale() {
        List<Dish> list = new ArrayList<Dish>();
        for (Dish d : dishes.values()) {
            if (d.saved && d.state.equals("1")) list.add(0, d);
        }
        return list;
    }

    /** Page n (from 1) of the dishes on sale (saved and reviewed), newest first, six a page. */
    private List<Object> market(int page, String host) {
        List<Object> out = new ArrayList<Object>();
        for (Dish d : pageOf(onSale(), page, 6)) {
            out.add(map("zhuliao", d.zhuliao, "teidian", d.teidian, "fuliao", d.fuliao,
                    "shoutu", coverUrl(d, host).substring("http://".length()), "jiage", d.jiage,
                    "gongxiao", d.gongxiao, "name", d.name, "xiaotishi", d.xiaotishi, "MovevbId", d.id,
                    "jutibuzou", joinSteps(d)));
        }
        return out;
    }

    /** Uploaded videos (played in the app) first, then the first recipe of each sub-category
     *  (opening its recipe page). */
    private List<Object> featured(String host) {
        List<Object> out = new ArrayList<Object>();
        for (Post p : posts) {
            if (p.imgVideo.equals("true") && p.media.length() > 0) {
                out.add(map("httpImageUrl", Data.imageUrl(host, data.cover), "httpConnect", Data.imageUrl(host, p.media),
                        "name", p.content, "code_play", "true"));
            }
        }
        for (Data.Group g : data.groups) {
            for (Data.Category c : g.children) {
                Data.Recipe x = c.recipes.get(0);
                out.add(map("httpImageUrl", Data.imageUrl(host, x.img), "httpConnect", "http://" + host + "/page/recipe?id=" + x.id,
                        "name", x.name, "code_play", "false"));
            }
        }
        return out;
    }

    /** "" no user post with a photo or video yet, "1" some with photos, "2" some with videos. */
    private String status() {
        boolean any = false, video = false;
        for (Post p : posts) {
            if (p.media.length() > 0 && !p.uid.equals("0")) {
                any = true;
                video |= p.imgVideo.equals("true");
            }
        }
        return video ? "2" : any ? "1" : "";
    }

    private Map<String, Object> exchange(StandInServer.Req r) {
        return map("zhi", r.p.isEmpty() ? "100" : "200");
    }

    // ---- users and their dishes ----

    private Map<String, Object> qqBind(StandInServer.Req r) {
        String qq = r.get("qqid");
        if (qq.length() == 0) return map("ceode", "");
        String uid = uidByQq.get(qq);
        if (uid == null) {
            uid = String.valueOf(++nextId);
            uidByQq.put(qq, uid);
        }
        return map("ceode", uid);
    }

    /** The user's saved dishes, newest first: name, code = review state, http = cover, Movid = id
     *  (the app joins them with commas, so commas become full-width). */
    private Map<String, Object> userDishes(StandInServer.Req r) {
        String uid = r.get("Uid");
        List<Object> list = new ArrayList<Object>();
        for (Dish d : dishes.values()) {
            if (d.saved && d.uid.equals(uid)) {
                list.add(0, map("name", d.name.replace(",", "，"), "code", d.state,
                        "http", coverUrl(d, r.host).replace(",", "%2C"), "Movid", d.id));
            }
        }
        return map("data", list);
    }

    private Dish newDish(String uid, String name, String teidian, String gongxiao, String zhuliao, String fuliao,
                         String jiage, String xiaotishi) {
        Dish d = new Dish();
        d.id = String.valueOf(++nextId);
        d.uid = uid;
        d.name = name;
        d.teidian = teidian;
        d.gongxiao = gongxiao;
        d.zhuliao = zhuliao;
        d.fuliao = fuliao;
        d.jiage = jiage;
        d.xiaotishi = xiaotishi;
        dishes.put(d.id, d);
        return d;
    }

    /** Step one of publishing: the texts. The dish stays hidden until it is saved. */
    private Map<String, Object> submitRecipe(StandInServer.Req r) {
        if (r.get("Uid").length() == 0 || r.get("Caiping").trim().length() == 0) {
            return map("ceode", "false", "moviedId", "", "wenjian", "");
        }
        Dish d = newDish(r.get("Uid"), r.get("Caiping").trim(), r.get("teidian"), r.get("gongxiao"), r.get("zhuliao"),
                r.get("fuliao"), r.get("jiazhi"), r.get("xiaotisi"));
        return map("ceode", "true", "moviedId", d.id, "wenjian", "caipu_" + d.id);
    }

    /** Step two: photos, one request each, tied to the user only; stop=true starts a new set
     *  (the cover comes first, then the step photos in order). */
    private Map<String, Object> stepPhoto(StandInServer.Req r) {
        String uid = r.get("Uid");
        byte[] file = Multipart.file(r.contentType, r.body, "file");
        if (uid.length() == 0 || file.length == 0) return map("zhi", "106");
        List<String> photos = pendingPhotos.get(uid);
        if (photos == null || r.get("stop").equals("true")) {
            photos = new ArrayList<String>();
            pendingPhotos.put(uid, photos);
        }
        photos.add(store(file));
        return map("zhi", "200");
    }

    /** Step three: the steps (data_jihe, [{content,index,uid}]) and the photos sent so far. */
    private Map<String, Object> saveRecipe(StandInServer.Req r) {
        Dish d = dishes.get(r.get("moviedId"));
        if (d == null || !d.uid.equals(r.get("Uid"))) return map("ceode", "false");
        List<Map<String, Object>> items;
        try {
            items = StandInServer.GSON.fromJson(r.get("data_jihe"), new TypeToken<List<Map<String, Object>>>() {}.getType());
        } catch (RuntimeException e) {
            return map("ceode", "false");
        }
        if (items == null) items = new ArrayList<Map<String, Object>>();
        Collections.sort(items, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Double.compare(index(a), index(b));
            }
        });
        List<String> photos = pendingPhotos.remove(d.uid);
        if (photos == null) photos = new ArrayList<String>();
        d.cover = photos.size() > 0 ? photos.get(0) : "";
        d.steps.clear();
        for (int i = 0; i < items.size(); i++) {
            Object text = items.get(i).get("content");
            d.steps.add(new String[] {text == null ? "" : String.valueOf(text), i + 1 < photos.size() ? photos.get(i + 1) : ""});
        }
        d.saved = true;
        d.state = "0";
        return map("ceode", "true");
    }

    private static double index(Map<String, Object> m) {
        try {
            return Double.parseDouble(String.valueOf(m.get("index")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Review of a dish (not called by the app): Movid, state ("1" passed, "0" pending). */
    private Map<String, Object> review(StandInServer.Req r) {
        Dish d = dishes.get(r.get("Movid"));
        if (d == null) return map("zhi", "404");
        d.state = r.p.containsKey("state") ? r.get("state") : "1";
        return map("zhi", "200");
    }

    /** One dish for caipingActivity, on one line. */
    private Map<String, Object> dishDetail(StandInServer.Req r) {
        Dish d = dishes.get(r.get("movid"));
        if (d == null) return map("zhi", "404");
        List<Object> steps = new ArrayList<Object>();
        for (int i = 0; i < d.steps.size(); i++) {
            String[] s = d.steps.get(i);
            steps.add(map("buzou", "第" + (i + 1) + "步", "zuofa", s[0],
                    "phonesPath", s[1].length() == 0 ? "" : Data.imageUrl(r.host, s[1])));
        }
        return map("caiping", d.name, "teidian", d.teidian, "gongxiao", d.gongxiao, "zhuliao", d.zhuliao,
                "fuliao", d.fuliao, "jutibuzou", joinSteps(d), "xiaotishi", d.xiaotishi,
                "shoutu", coverUrl(d, r.host).substring("http://".length()), "data", steps);
    }

    /** The dish's cover photo, or the shop cover when it has none. */
    private String coverUrl(Dish d, String host) {
        return Data.imageUrl(host, d.cover.length() > 0 ? d.cover : data.cover);
    }

    private static String joinSteps(Dish d) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < d.steps.size(); i++) {
            b.append(i == 0 ? "" : " ").append(i + 1).append(". ").append(d.steps.get(i)[0]);
        }
        return b.toString();
    }

    // ---- files ----

    private List<Object> musicUrls(String host) {
        List<Object> urls = new ArrayList<Object>();
        for (String m : data.music) {
            urls.add("http://" + host + "/androidservice/music/" + m + ".mp3");
        }
        return urls;
    }

    synchronized StandInServer.Reply music(String file) {
        for (String m : data.music) {
            if (file.equals(m + ".mp3")) return new StandInServer.Reply(200, "audio/mpeg", mp3);
        }
        return null;
    }

    /** An uploaded file, or one shipped in images/. */
    synchronized StandInServer.Reply image(String file) {
        byte[] b = uploads.get(file);
        if (b == null) {
            File f = data.imageFile(file);
            if (f == null) return null;
            try {
                b = Files.readAllBytes(f.toPath());
            } catch (IOException e) {
                return null;
            }
        }
        return new StandInServer.Reply(200, typeOf(file), b);
    }

    private String store(byte[] file) {
        String name = "up" + (uploads.size() + 1) + extension(file);
        uploads.put(name, file);
        return name;
    }

    private static String extension(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return ".png";
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return ".jpg";
        if (b.length > 2 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return ".gif";
        if (b.length > 7 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') return ".mp4";
        return ".bin";
    }

    private static String typeOf(String file) {
        if (file.endsWith(".png")) return "image/png";
        if (file.endsWith(".jpg")) return "image/jpeg";
        if (file.endsWith(".gif")) return "image/gif";
        if (file.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /** Silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, 417 bytes each). */
    private static byte[] silentMp3(int frames) {
        byte[] b = new byte[417 * frames];
        for (int i = 0; i < frames; i++) {
            b[i * 417] = (byte) 0xff;
            b[i * 417 + 1] = (byte) 0xfb;
            b[i * 417 + 2] = (byte) 0x90;
            b[i * 417 + 3] = (byte) 0x64;
        }
        return b;
    }
}
