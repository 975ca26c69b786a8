// Stand-in: one small HTTP server (JDK com.sun.net.httpserver) for the servers the app talks to:
// its own backend (/androidservice/servlet/..., images under /androidservice/phonese/...), the
// third-party recipe service (/api/category, /api/menu, /api/search, /api/detail) and the question
// service behind Utils.RobotClient (/robot). Works on the data set in stubs/server (data.json, images/).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class StandInServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<Integer, StandInServer> RUNNING = new HashMap<Integer, StandInServer>();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }
    });
    final Data data;
    final RecipeService recipes;
    final Backend backend;

    /** Starts the server on the port, or returns the one already running there. The data is read
     *  from the system property "standin.dir", by default stubs/server under the working dir. */
    public static synchronized StandInServer start(int port) throws IOException {
        StandInServer s = RUNNING.get(port);
        if (s == null) {
            s = new StandInServer(port, new File(System.getProperty("standin.dir", "stubs/server")));
            RUNNING.put(port, s);
        }
        return s;
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 21256);
        System.out.println("stand-in server listening on " + (args.length > 0 ? args[0] : "21256"));
        Thread.currentThread().join();
    }

    private StandInServer(int port, File baseDir) throws IOException {
        data = Data.load(baseDir);
        recipes = new RecipeService(data);
        backend = new Backend(data);
        http = HttpServer.create(new InetSocketAddress(port), 50);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    serve(ex);
                } catch (Exception e) {
                    e.printStackTrace();
                    reply(ex, 500, "application/json;charset=utf-8", bytes("{\"zhi\":\"500\"}"));
                } finally {
                    ex.close();
                }
            }
        });
        http.setExecutor(pool);
        http.start();
    }

    public synchronized void stop() {
        http.stop(0);
        pool.shutdown();
        synchronized (StandInServer.class) {
            RUNNING.values().remove(this);
        }
    }

    /** One request: path, merged query and form parameters (last value wins), raw body. */
    static class Req {
        String path, host, contentType, client;
        Map<String, String> p = new LinkedHashMap<String, String>();
        byte[] body;

        String get(String name) {
            String v = p.get(name);
            return v == null ? "" : v;
        }

        int num(String name, int dflt) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }
    }

    /** What a handler answers: a JSON object, or raw bytes with their type. */
    static class Reply {
        final String type;
        final byte[] body;
        final int status;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(Object o) {
            return new Reply(200, "application/json;charset=utf-8", bytes(GSON.toJson(o)));
        }

        static Reply text(String s) {
            return new Reply(200, "text/plain;charset=utf-8", bytes(s));
        }

        static Reply html(String s) {
            return new Reply(200, "text/html;charset=utf-8", bytes(s));
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.path = ex.getRequestURI().getRawPath();
        r.host = ex.getRequestHeaders().getFirst("Host");
        if (r.host == null) r.host = "recipes.example:21256";
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        r.client = ex.getRemoteAddress().getAddress().getHostAddress();
        r.body = readAll(ex.getRequestBody());
        parseForm(ex.getRequestURI().getRawQuery(), r.p);
        if (r.contentType != null && r.contentType.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(r.body, "ISO-8859-1"), r.p);
        }
        Reply out = route(r);
        if (out == null) out = new Reply(404, "application/json;charset=utf-8", bytes("{\"zhi\":\"404\"}"));
        reply(ex, out.status, out.type, out.body);
    }

    private Reply route(Req r) {
        String path = r.path;
        if (path.startsWith("/androidservice/servlet/")) {
            return backend.handle(path.substring("/androidservice/servlet/".length()), r);
        }
        if (path.startsWith("/androidservice/phonese/")) {
            return backend.image(path.substring("/androidservice/phonese/".length()));
        }
        if (path.startsWith("/androidservice/music/")) {
            return backend.music(path.substring("/androidservice/music/".length()));
        }
        if (path.startsWith("/api/")) {
            return recipes.api(path.substring("/api/".length()), r);
        }
        if (path.equals("/robot")) {
            return recipes.robot(r);
        }
        if (path.startsWith("/page/")) {
            return recipes.page(path.substring("/page/".length()), r);
        }
        return null;
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(body);
            os.close();
        }
    }

    /** name=value pairs split on '&'; see decode for the encoding. */
    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.length() == 0) return;
        for (String pair : raw.split("&")) {
            if (pair.length() == 0) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    /** UTF-8 percent-decoding that also takes raw (not encoded) UTF-8 bytes, which arrive as
     *  chars below 0x100 (the app puts search names into URLs unencoded). */
    static String decode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '+') {
                out.write(' ');
            } else if (c == '%' && i + 2 < s.length() && hex(s.charAt(i + 1)) >= 0 && hex(s.charAt(i + 2)) >= 0) {
                out.write(hex(s.charAt(i + 1)) * 16 + hex(s.charAt(i + 2)));
                i += 2;
            } else if (c < 0x100) {
                out.write(c);
            } else {
                byte[] b = bytes(String.valueOf(c));
                out.write(b, 0, b.length);
            }
        }
        try {
            return out.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    private static int hex(char c) {
        return Character.digit(c, 16);
    }

    static byte[] bytes(String s) {
        try {
            return s.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
