package network;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * Sends the app's requests: a form POST (UTF-8) through one shared AsyncHttpClient. The reply goes to
 * the handler's callbacks on the main thread.
 */
public class ApiUrls {

    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static void request(Context context, String url, RequestParams params, ResponseHandlerInterface handler) {
        client.post(context, url, params, handler);
    }
}
