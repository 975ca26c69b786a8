// Stand-in for the third-party recipe service (category tree, recipes of a category, search, detail;
// msg/result replies, plus the result-array and result.data shapes leibieActivity reads), the question
// service (/robot, cookbook answers) and the HTML pages those answers link to (/page/...).
package server;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RecipeService {

    private final Data data;

    RecipeService(Data data) {
        this.data = data;
    }

    StandInServer.Reply api(String name, StandInServer.Req r) {
        if (name.equals("category")) return StandInServer.Reply.json(category(r));
        if (name.equals("menu")) return StandInServer.Reply.json(menu(r));
        if (name.equals("search")) return StandInServer.Reply.json(search(r));
        if (name.equals("detail")) return StandInServer.Reply.json(detail(r));
        return null;
    }

    /** Empty parentid: the whole tree (result.childs). A group id: that group's
     *  sub-categories (result as an array of {list:[{id,name}]}). */
    private Map<String, Object> category(StandInServer.Req r) {
        String parent = r.get("parentid");
        if (parent.length() == 0) {
            List<Object> groups = new ArrayList<Object>();
            for (Data.Group g : data.groups) {
                List<Object> childs = new ArrayList<Object>();
                for (Data.Category c : g.children) {
                    childs.add(map("categoryInfo", info(c.id, c.name, g.id)));
                }
                groups.add(map("categoryInfo", info(g.id, g.name, "0010001"), "childs", childs));
            }
            return success(map("childs", groups));
        }
        List<Object> result = new ArrayList<Object>();
        Data.Group g = data.group(parent);
        if (g != null) {
            List<Object> list = new ArrayList<Object>();
            for (Data.Category c : g.children) {
                list.add(map("id", c.id, "name", c.name));
            }
            result.add(map("list", list));
        }
        return map("result", result);
    }

    /** Recipes of a category (the last cid): result.list for the paged home-page call,
     *  result.data (id, title, albums) for leibieActivity; keys differ, so both are sent. */
    private Map<String, Object> menu(StandInServer.Req r) {
        Data.Category c = data.category(r.get("cid"));
        if (c == null) return notFound();
        List<Data.Recipe> page = page(c.recipes, r);
        List<Object> list = new ArrayList<Object>();
        List<Object> albums = new ArrayList<Object>();
        for (Data.Recipe x : page) {
            list.add(item(x, r.host));
            albums.add(map("id", x.id, "title", x.name, "albums", Collections.singletonList(Data.imageUrl(r.host, x.img))));
        }
        return success(map("list", list, "data", albums));
    }

    /** By name (substring; no match is answered without "result") or by cid, with page and size. */
    private Map<String, Object> search(StandInServer.Req r) {
        String name = r.get("name").trim();
        List<Data.Recipe> found;
        if (r.p.containsKey("name")) {
            found = data.byName(name, false);
            if (found.isEmpty()) return notFound();
        } else {
            Data.Category c = data.category(r.get("cid"));
            found = c == null ? new ArrayList<Data.Recipe>() : c.recipes;
        }
        List<Object> list = new ArrayList<Object>();
        for (Data.Recipe x : page(found, r)) {
            list.add(item(x, r.host));
        }
        return success(map("list", list));
    }

    private Map<String, Object> detail(StandInServer.Req r) {
        Data.Recipe x = data.recipe(r.get("id"));
        if (x == null) return notFound();
        return success(item(x, r.host));
    }

    /** The question service: "X怎么做" lists the recipes named like X, else links a search page. */
    StandInServer.Reply robot(StandInServer.Req r) {
        String q = r.get("info").trim();
        for (String suffix : new String[] {"怎么做", "的做法", "做法"}) {
            if (q.endsWith(suffix)) {
                q = q.substring(0, q.length() - suffix.length()).trim();
                break;
            }
        }
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        if (q.length() == 0) {
            out.put("text", "想做什么菜？比如问我：番茄炒蛋怎么做");
            return StandInServer.Reply.json(out);
        }
        List<Data.Recipe> found = data.byName(q, true);
        if (found.isEmpty()) {
            out.put("text", "没有找到" + q + "的菜谱，看看搜索结果吧");
            out.put("url", "http://" + r.host + "/page/search?name=" + enc(q));
            return StandInServer.Reply.json(out);
        }
        List<Object> list = new ArrayList<Object>();
        for (Data.Recipe x : found) {
            list.add(map("name", x.name, "info", x.ingredients, "icon", Data.imageUrl(r.host, x.img),
                    "detailurl", "http://" + r.host + "/page/recipe?id=" + x.id));
        }
        out.put("text", "为你找到" + found.size() + "道菜谱");
        out.put("list", list);
        return StandInServer.Reply.json(out);
    }

    /** HTML pages: recipe?id= (one recipe) and search?name= (recipes whose name or ingredients
     *  contain the text). */
    StandInServer.Reply page(String name, StandInServer.Req r) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>");
        if (name.equals("recipe")) {
            Data.Recipe x = data.recipe(r.get("id"));
            if (x == null) return StandInServer.Reply.html(b.append("没有这道菜</title></head><body><p>没有这道菜</p></body></html>").toString());
            b.append(esc(x.name)).append("</title></head><body><h1>").append(esc(x.name)).append("</h1><img src=\"")
                    .append(Data.imageUrl(r.host, x.img)).append("\"><p>").append(esc(x.sumary)).append("</p><h2>用料</h2><p>")
                    .append(esc(x.ingredients)).append("</p><h2>做法</h2><ol>");
            for (String s : x.steps) {
                b.append("<li>").append(esc(s)).append("</li>");
            }
            return StandInServer.Reply.html(b.append("</ol></body></html>").toString());
        }
        if (name.equals("search")) {
            String q = r.get("name").trim();
            b.append("搜索：").append(esc(q)).append("</title></head><body><h1>搜索：").append(esc(q)).append("</h1><ul>");
            int n = 0;
            for (Data.Recipe x : data.allRecipes()) {
                if (q.length() > 0 && (x.name.contains(q) || x.ingredients.contains(q))) {
                    b.append("<li><a href=\"/page/recipe?id=").append(x.id).append("\">").append(esc(x.name)).append("</a> ")
                            .append(esc(x.ingredients)).append("</li>");
                    n++;
                }
            }
            b.append("</ul>");
            if (n == 0) b.append("<p>没有找到相关的菜谱</p>");
            return StandInServer.Reply.html(b.append("</body></html>").toString());
        }
        return null;
    }

    /** One recipe (menuId, name, recipe); "method" is a JSON array inside a string, the last step shows the
     *  finished dish. */
    private Map<String, Object> item(Data.Recipe x, String host) {
        Map<String, Object> recipe = map("img", Data.imageUrl(host, x.img), "title", x.name, "sumary", x.sumary,
                "ingredients", x.ingredients, "method", StandInServer.GSON.toJson(steps(x, host)));
        return map("menuId", x.id, "name", x.name, "recipe", recipe);
    }

    private List<Object> steps(Data.Recipe x, String host) {
        List<Object> steps = new ArrayList<Object>();
        for (int i = 0; i < x.steps.size(); i++) {
            String step = (i + 1) + ". " + x.steps.get(i);
            steps.add(i == x.steps.size() - 1 ? map("img", Data.imageUrl(host, x.img), "step", step) : map("step", step));
        }
        return steps;
    }

    private static <T> List<T> page(List<T> all, StandInServer.Req r) {
        return pageOf(all, r.num("page", 1), Math.max(1, r.num("size", 20)));
    }

    /** Page n (from 1) of the list, size items a page. */
    static <T> List<T> pageOf(List<T> all, int page, int size) {
        int from = (Math.max(1, page) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Map<String, Object> success(Object result) {
        return map("msg", "success", "result", result);
    }

    private static Map<String, Object> notFound() {
        return map("msg", "查询不到数据");
    }

    private static Map<String, Object> info(String id, String name, String parent) {
        return map("ctgId", id, "name", name, "parentId", parent);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
