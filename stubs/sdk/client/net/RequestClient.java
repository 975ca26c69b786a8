// Stand-in for the online-parameters service (server-side switches and texts). It answers
// key -> value from the settings file online-params.properties (on the classpath, else
// stubs/online-params.properties under the working directory), on the main thread: onResult(key,
// value), with a null value for a key the file lacks; onMessage(key) when the file cannot be read.
package sdk.client.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class RequestClient {

    public interface ResultCallback {
        void onMessage(String key);

        void onResult(String key, String value);
    }

    private static final RequestClient instance = new RequestClient();

    public static RequestClient getInstance(Context context) {
        return instance;
    }

    public void request(final String key, final ResultCallback callback) {
        final Properties params = load();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (params == null) {
                    callback.onMessage(key);
                } else {
                    callback.onResult(key, params.getProperty(key));
                }
            }
        });
    }

    private static Properties load() {
        InputStream in = RequestClient.class.getResourceAsStream("/online-params.properties");
        try {
            if (in == null) {
                in = new FileInputStream("stubs/online-params.properties");
            }
            Properties params = new Properties();
            params.load(new InputStreamReader(in, "UTF-8"));
            in.close();
            return params;
        } catch (IOException e) {
            return null;
        }
    }
}
