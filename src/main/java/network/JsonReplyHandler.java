package network;

import android.os.Looper;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.charset.Charset;

/**
 * The app's handler of a JSON reply. Its callbacks run on the main thread, also for a request sent from a worker
 * thread. A reply that is a JSON object goes to onSuccess(int, Header[], JSONObject); every other outcome (no
 * connection, an error status, a reply that is not a JSON object) goes to onFailure(int, Header[], String,
 * Throwable) with the reply's text, if any.
 */
public class JsonReplyHandler extends AsyncHttpResponseHandler {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public JsonReplyHandler() {
        super(Looper.getMainLooper());
    }

    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
    }

    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }

    /**
     * Final, so subclasses override the JSONObject and String overloads instead.
     */
    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Always decoded as UTF-8, whatever charset the reply headers name.
        String body = responseBody == null ? null : new String(responseBody, UTF8);
        Object json;
        try {
            // Trimmed so surrounding whitespace doesn't matter. Only the first value is read, and
            // an empty body throws here.
            json = body == null ? null : new JSONTokener(body.trim()).nextValue();
        } catch (JSONException e) {
            onFailure(statusCode, headers, body, e);
            return;
        }
        if (json instanceof JSONObject) {
            onSuccess(statusCode, headers, (JSONObject) json);
        } else {
            // Parsed but not an object, e.g. "[1,2]" or a null body. This counts as a failure even
            // with status 200.
            onFailure(statusCode, headers, body, new JSONException("Response is not a JSON object"));
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        onFailure(statusCode, headers, responseBody == null ? null : new String(responseBody, UTF8), error);
    }
}
