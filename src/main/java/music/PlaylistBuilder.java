package music;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored playlist: music URLs kept in the "playlist" preferences, one a line; the file names
 * are the last path parts of the URLs.
 */
public class PlaylistBuilder {
    SharedPreferences prefs;

    public PlaylistBuilder(Context context) {
        prefs = context.getSharedPreferences("playlist", Context.MODE_PRIVATE);
    }

    public List getUrls() {
        List<String> urls = new ArrayList<String>();
        // Each add leaves a trailing newline and an empty store splits into one empty part, so
        // empty parts are skipped.
        for (String url : prefs.getString("urls", "").split("\n")) {
            if (!url.equals("")) {
                urls.add(url);
            }
        }
        return urls;
    }

    public void reset() {
        prefs.edit().putString("urls", "").commit();
    }

    public void addMusic(String url) {
        // Duplicates are kept, and a URL that contains a newline becomes two entries.
        prefs.edit().putString("urls", prefs.getString("urls", "") + url + "\n").commit();
    }

    public List getFileNames() {
        List<String> names = new ArrayList<String>();
        for (Object entry : getUrls()) {
            String url = (String) entry;
            // With no slash, lastIndexOf gives -1 and +1 gives 0, so the whole URL is kept.
            names.add(url.substring(url.lastIndexOf('/') + 1));
        }
        return names;
    }
}
