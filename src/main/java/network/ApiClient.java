package network;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * Sends the app's requests: a form POST (UTF-8) through one shared AsyncHttpClient. The reply goes to
 * the handler's callbacks on the main thread.
 */
public class ApiClient {

    /**
     * Static, so every request shares one client with its connection pool and settings. Only the
     * HttpContext is split per request.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient() {
        // Each request gets a context of its own over the shared one: HttpClient keeps the request's
        // connection in its context, and requests running at once must not see each other's.
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient httpClient, HttpContext httpContext,
                HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
            // The wrapper still reads the shared context's attributes as defaults, but keeps any
            // attributes it sets to itself.
            return super.newAsyncHttpRequest(httpClient, new BasicHttpContext(httpContext), uriRequest, contentType,
                    responseHandler, context);
        }
    };

    public static void request(Context context, String url, RequestParams params, ResponseHandlerInterface handler) {
        client.post(context, url, params, handler);
    }
}
