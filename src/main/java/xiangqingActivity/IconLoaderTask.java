package xiangqingActivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads one row's icon over HTTP; reads the shared xiangqing.data at the row position and writes
 * into the holder's views on the UI thread.
 */
class IconLoaderTask implements Runnable {
    final xiangqing activity;

    private final int position;
    private final ItemViewHolder holder;

    IconLoaderTask(xiangqing owner, int position, ItemViewHolder holder) {
        activity = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            String icon = xiangqing.data.getJSONObject(position).getString("icon");
            // An empty icon path shows a notice in the message view instead of fetching.
            if (icon.equals("")) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        holder.message.setText("由于第三方原因,未返回图片路径");
                    }
                });
            } else {
                HttpURLConnection con = (HttpURLConnection) new URL(icon).openConnection();
                con.setRequestMethod("GET");
                con.setDoInput(true);

                InputStream is = con.getInputStream();

                // The stream and connection are closed whether or not a bitmap was decoded.
                if (con.getResponseCode() == 200 && is != null) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(is);

                    if (bitmap != null) {
                        // Views may only be touched on the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                holder.image.setImageBitmap(bitmap);
                            }
                        });
                    }
                }
                is.close();
                con.disconnect();
            }
        } catch (Exception e) {
            // Any failure, including a bad URL or JSON key, is only logged; the row keeps its
            // previous image.
            e.printStackTrace();
        }
    }
}
