// Replacement for the obfuscated Universal Image Loader class com.d.a.b.g_2 (ImageLoader),
// handing on to com.nostra13.universalimageloader.core.ImageLoader (UIL 1.9.5).
package com.d.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class g_2 {
    private static final g_2 instance = new g_2();

    /** getInstance() */
    public static g_2 a() {
        return instance;
    }

    /** init(configuration) */
    public void a(h config) {
        ImageLoader.getInstance().init(config.configuration);
    }

    /** displayImage(uri, imageView, options) */
    public void a(String uri, ImageView imageView, d_2 options) {
        ImageLoader.getInstance().displayImage(uri, imageView, options.options);
    }

    /** loadImage(uri, options, listener) */
    public void a(String uri, d_2 options, ImageLoadingListener listener) {
        ImageLoader.getInstance().loadImage(uri, options.options, listener);
    }
}
