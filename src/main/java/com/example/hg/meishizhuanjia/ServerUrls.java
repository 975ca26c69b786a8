/*
 * Holds the server addresses. Most are static strings built from serverHost when the class loads.
 * Two per-instance addresses carry the stored app key. The static strings are fixed at class load,
 * so assigning serverHost later does not change baseUrl or the servlet addresses. listUrl and
 * categoryUrl stay null until init runs.
 */
package com.example.hg.meishizhuanjia;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Server addresses for RecipeApi and RecipeUploader. The recipe API addresses need the key that
 * SaveKeyHandler keeps under "app_key", so they are built by init(Context).
 */
public class ServerUrls {

    public static String serverHost = "recipes.example:21256";
    /**
     * Static fields initialise in textual order, so serverHost is set before baseUrl reads it.
     * Each servlet address below is baseUrl plus one path segment.
     */
    public static String baseUrl = "http://" + serverHost + "/androidservice/servlet/";

    public static String keyUrl = baseUrl + "key";
    public static String versionUrl = baseUrl + "start";
    public static String apkLengthUrl = baseUrl + "length";
    public static String userInfoUrl = baseUrl + "userinfo";
    public static String tucaoUrl = baseUrl + "tucao";
    public static String postCommentUrl = baseUrl + "comment";
    public static String feedUrl = baseUrl + "feed";
    public static String uploadUrl = baseUrl + "post";
    public static String mediaUrl = baseUrl + "media";
    public static String pageUrl = baseUrl + "page";
    public static String codeUrl = baseUrl + "code";
    public static String statusUrl = baseUrl + "status";
    public static String exchangeUrl = baseUrl + "exchange";
    public static String featuredUrl = baseUrl + "featured";
    public static String userUrl = baseUrl + "user";
    public static String qqBindUrl = baseUrl + "qqbind";
    public static String recipeUrl = baseUrl + "recipe";
    public static String removeMovieUrl = baseUrl + "removerecipe";
    public static String musicUrl = baseUrl + "music";

    /**
     * Search and detail sit under /api on the host, not under the servlet path.
     */
    public static String searchUrl = "http://" + serverHost + "/api/search";
    public static String detailUrl = "http://" + serverHost + "/api/detail";

    public String listUrl;
    public String categoryUrl;

    public void init(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        // The key is read on every init call, so calling init again after the key is saved picks
        // up the new key.
        String appKey = preferences.getString("app_key", "");
        // Both addresses end with the parameter name and "=", so callers append the id. For
        // example, listUrl plus 3 ends in parentid=3.
        listUrl = "http://" + serverHost + "/api/category?key=" + appKey + "&parentid=";
        categoryUrl = "http://" + serverHost + "/api/menu?key=" + appKey + "&cid=";
    }
}
