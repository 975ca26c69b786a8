// Stand-in server data: stubs/server/data.json (category tree with recipes, shop dishes, feed posts,
// header text, music names, app version) and the shipped images in stubs/server/images/.
package server;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Data {

    static class App {
        String version;
        int apkSize;
    }

    static class Group {
        String id, name;
        List<Category> children;
    }

    static class Category {
        String id, name;
        List<Recipe> recipes;
    }

    static class Recipe {
        String id, name, img, sumary, ingredients;
        List<String> steps;
    }

    /** A dish on sale in the market, as shipped (user dishes are made by Backend). */
    static class Dish {
        String name, teidian, gongxiao, zhuliao, fuliao, jiage, xiaotishi, img;
        List<String> steps;
    }

    static class Post {
        String uid, name, icon, content, img;
    }

    App app;
    String cover;
    Map<String, String> header;
    List<String> music;
    List<Group> groups;
    List<Dish> dishes;
    List<Post> posts;
    transient File imageDir;

    static Data load(File baseDir) throws IOException {
        String json = new String(Files.readAllBytes(new File(baseDir, "data.json").toPath()), "UTF-8");
        Data d = StandInServer.GSON.fromJson(json, Data.class);
        d.imageDir = new File(baseDir, "images");
        return d;
    }

    List<Recipe> allRecipes() {
        List<Recipe> all = new ArrayList<Recipe>();
        for (Group g : groups) {
            for (Category c : g.children) {
                all.addAll(c.recipes);
            }
        }
        return all;
    }

    Recipe recipe(String id) {
        for (Recipe r : allRecipes()) {
            if (r.id.equals(id)) return r;
        }
        return null;
    }

    Category category(String id) {
        for (Group g : groups) {
            for (Category c : g.children) {
                if (c.id.equals(id)) return c;
            }
        }
        return null;
    }

    Group group(String id) {
        for (Group g : groups) {
            if (g.id.equals(id)) return g;
        }
        return null;
    }

    /** Recipes whose name contains the text (or, with both, whose name the text contains). */
    List<Recipe> byName(String text, boolean both) {
        List<Recipe> found = new ArrayList<Recipe>();
        if (text.length() == 0) return found;
        for (Recipe r : allRecipes()) {
            if (r.name.contains(text) || (both && text.contains(r.name))) found.add(r);
        }
        return found;
    }

    /** The shipped image file, or null for a name outside images/. */
    File imageFile(String name) {
        if (!name.matches("[A-Za-z0-9_.-]+") || name.startsWith(".")) return null;
        File f = new File(imageDir, name);
        return f.isFile() ? f : null;
    }

    static String imageUrl(String host, String file) {
        return file.contains("://") ? file : "http://" + host + "/androidservice/phonese/" + file;
    }
}
