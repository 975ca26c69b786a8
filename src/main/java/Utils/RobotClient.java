package Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import com.example.hg.meishizhuanjia.ServerUrls;

/**
 * Blocking call to the question-answering service; run it off the UI thread. The reply is JSON
 * with "text" and either "list" or "url".
 */
public class RobotClient {
    /** Address of the question-answering service, on the app server. */
    public static String robotUrl = "http://" + ServerUrls.serverHost + "/robot";

    /**
     * Sends the question as parameter "info" and returns the reply text, or null on failure.
     */
    public String ask(String question) {
        HttpURLConnection connection = null;
        try {
            // The question is URL-encoded as UTF-8, so spaces and Chinese text survive. For
            // example, "a b" is sent as a+b.
            URL url = new URL(robotUrl + "?info=" + URLEncoder.encode(question, "UTF-8"));
            connection = (HttpURLConnection) url.openConnection();
            // Allows at most 12 s to connect and 12 s for each read.
            connection.setConnectTimeout(12000);
            connection.setReadTimeout(12000);
            // Any status other than 200 returns null without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine drops the line breaks, so a reply spread over several lines comes back
            // joined into one line.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every path, including the early returns of null.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
