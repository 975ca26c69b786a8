/*
 * Collects the string URLs in the reply's "music" array into the list given by loadMusicList. If
 * any were found, it rebuilds a PlaylistBuilder from that list and reads back its file names; any
 * parse or cast error shows a toast instead.
 */
package com.example.hg.meishizhuanjia;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

import network.JsonReplyHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import music.PlaylistBuilder;

class MusicListHandler extends JsonReplyHandler {
    private final Context context;
    private final List<String> musicList;
    final RecipeUploader owner;

    MusicListHandler(RecipeUploader uploader, List<String> musicList, Context context) {
        this.owner = uploader;
        this.musicList = musicList;
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        String url = "";
        try {
            // A missing "music" key or a non-string element throws into the catch, and URLs added
            // before the error stay in musicList.
            JSONArray array = response.getJSONArray("music");
            for (int i = 0; i < array.length(); i++) {
                url = (String) array.get(i);
                musicList.add(url);
            }
            // An empty array skips the playlist step entirely, so reset is not called.
            if (musicList.size() > 0) {
                PlaylistBuilder playlist = new PlaylistBuilder(context);
                playlist.reset();
                // loadMusicList creates musicList anew for each request, so here it holds only
                // this reply's URLs, in array order.
                for (int j = 0; j < musicList.size(); j++) {
                    playlist.addMusic(musicList.get(j));
                }
                List fileNames = playlist.getFileNames();
                String firstFileName = (String) fileNames.get(0);
            }
        } catch (Exception exception) {
            Toast.makeText(context, "UID网络失败", Toast.LENGTH_LONG).show();
        }
    }
}
