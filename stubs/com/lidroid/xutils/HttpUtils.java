// Replacement for xUtils 2's com.lidroid.xutils.HttpUtils: sends the file parts of the params as a
// multipart/form-data request on a worker thread and reports progress and the reply text to the callback on the
// main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpUtils {

    private static final String BOUNDARY = "----xUtilsFormBoundary7da2137580612";
    private static final long RATE = 1000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Unlike xUtils 2, whose send returns an HttpHandler that can cancel the request, this send
     * returns nothing, so a started upload cannot be stopped.
     */
    public void send(final HttpMethod method, final String url, final RequestParams params, final RequestCallBack<String> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload(method, url, params, callback);
            }
        }).start();
    }

    private void upload(HttpMethod method, String url, RequestParams params, final RequestCallBack<String> callback) {
        try {
            List<byte[]> heads = new ArrayList<byte[]>();
            List<File> files = new ArrayList<File>();
            long length = 0;
            // Only the file parts of the params are written to the body, because this stub's
            // RequestParams holds nothing else; xUtils 2 also sends text body parameters.
            for (Map.Entry<String, File> part : params.getFileParams().entrySet()) {
                byte[] head = ("--" + BOUNDARY + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + part.getKey() + "\"; filename=\"" + part.getValue().getName() + "\"\r\n"
                        + "Content-Type: application/octet-stream\r\n"
                        + "Content-Transfer-Encoding: binary\r\n\r\n").getBytes("UTF-8");
                heads.add(head);
                files.add(part.getValue());
                length += head.length + part.getValue().length() + 2;
            }
            byte[] tail = ("--" + BOUNDARY + "--\r\n").getBytes("UTF-8");
            final long total = length + tail.length;

            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            con.setRequestMethod(method.name());
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setUseCaches(false);
            con.setConnectTimeout(15000);
            con.setFixedLengthStreamingMode((int) total);
            con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

            OutputStream out = con.getOutputStream();
            long sent = 0;
            long last = 0;
            byte[] buffer = new byte[4096];
            for (int n = 0; n < files.size(); n++) {
                out.write(heads.get(n));
                sent += heads.get(n).length;
                InputStream in = new FileInputStream(files.get(n));
                int i;
                while ((i = in.read(buffer)) != -1) {
                    out.write(buffer, 0, i);
                    sent += i;
                    long now = System.currentTimeMillis();
                    if (now - last >= RATE) {
                        last = now;
                        progress(callback, sent, total, true);
                    }
                }
                in.close();
                out.write("\r\n".getBytes("UTF-8"));
                sent += 2;
            }
            out.write(tail);
            out.close();
            progress(callback, total, total, true);

            final int code = con.getResponseCode();
            InputStream in = code < 300 ? con.getInputStream() : con.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                int i;
                while ((i = in.read(buffer)) != -1) {
                    body.write(buffer, 0, i);
                }
                in.close();
            }
            final String result = new String(body.toByteArray(), "UTF-8");
            con.disconnect();
            progress(callback, body.size(), body.size(), false);

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (code < 300) {
                        callback.onSuccess(new ResponseInfo<String>(result));
                    } else {
                        callback.onFailure(new HttpException(code + ": " + result), result);
                    }
                }
            });
        } catch (final Exception e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(new HttpException(e), e.getMessage());
                }
            });
        }
    }

    private void progress(final RequestCallBack<String> callback, final long current, final long total, final boolean isUploading) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoading(current, total, isUploading);
            }
        });
    }
}
