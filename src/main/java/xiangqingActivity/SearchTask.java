/*
 * Background half of the robot search. It sends the query plus a fixed suffix through the robot
 * client and routes the JSON reply. A "list" array is stored as xiangqing's static data and opens
 * xiangqing; otherwise the reply's "url" opens xianshiian under the extra "se". The reply is
 * parsed once and reused by each branch, which then hides the loader and posts either the reply's
 * "text" or a default hint.
 */
package xiangqingActivity;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchTask implements Runnable {
    final SearchClickListener listener;

    private final Utils.RobotClient robotClient;
    private final String query;

    SearchTask(SearchClickListener listener, Utils.RobotClient robotClient, String query) {
        this.listener = listener;
        this.robotClient = robotClient;
        this.query = query;
    }

    @Override
    public void run() {
        // The question suffix is appended to the query; a null or unreadable reply hides the
        // loader and shows the default hint.
        String result = robotClient.ask(query + "怎么做");

        if (result != null) {
            JSONObject object = null;
            try {
                // A reply that is not a JSON object leaves object null and leads to the default
                // hint below.
                object = new JSONObject(result);
            } catch (JSONException e) {}

            if (object != null)
                try {
                    // getJSONArray throws when "list" is missing or not an array, which sends
                    // control to the url fallback.
                    JSONArray array = object.getJSONArray("list");
                    if (array != null) {
                        // Stored statically before xiangqing starts, because the intent carries no
                        // extras.
                        xiangqing.setData(array);

                        Intent intent = new Intent(listener.activity, xiangqing.class);

                        listener.activity.startActivity(intent);
                        try {
                            // The loader is hidden before reading "text", so a missing text still
                            // hides it but posts no label.
                            listener.activity.loader.hide();
                            listener.activity.postLabel(object.getString("text"));
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    // no recipe list: fall back to a link answer
                    try {
                        if (object != null) {
                            // A missing "url" throws here, and the outer catch still hides the
                            // loader.
                            String url = object.getString("url");
                            Intent intent = new Intent(listener.activity, xianshiian.class);

                            intent.putExtra("se", url);

                            listener.activity.startActivity(intent);

                            try {
                                listener.activity.loader.hide();
                                listener.activity.postLabel(object.getString("text"));
                            } catch (JSONException e1) {}
                        }
                    } catch (Exception e2) {
                        // Reached when there is no url or starting xianshiian fails. If "text" is
                        // also missing, no label is posted.
                        try {
                            listener.activity.loader.hide();

                            if (object != null)
                                listener.activity.postLabel(object.getString("text"));
                            else
                                listener.activity.postLabel("你可以换一个菜品试试");
                        } catch (JSONException e1) {}
                    }
                }
            else {
                listener.activity.loader.hide();
                listener.activity.postLabel("你可以换一个菜品试试");
            }
        } else {
            listener.activity.loader.hide();
            listener.activity.postLabel("你可以换一个菜品试试");
        }
    }
}
