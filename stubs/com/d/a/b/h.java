// Replacement for the obfuscated Universal Image Loader class com.d.a.b.h (ImageLoaderConfiguration),
// holding a com.nostra13.universalimageloader.core.ImageLoaderConfiguration (UIL 1.9.5).
package com.d.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class h {
    final ImageLoaderConfiguration configuration;

    private h(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    /** createDefault(context) */
    public static h a(Context context) {
        return new h(ImageLoaderConfiguration.createDefault(context));
    }
}
