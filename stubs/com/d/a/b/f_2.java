// Replacement for the obfuscated Universal Image Loader class com.d.a.b.f_2 (DisplayImageOptions.Builder),
// handing on to com.nostra13.universalimageloader.core.DisplayImageOptions.Builder (UIL 1.9.5).
package com.d.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class f_2 {
    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    /** showImageOnLoading(resId) */
    public f_2 a(int imageRes) {
        builder.showImageOnLoading(imageRes);
        return this;
    }

    /** cacheInMemory(b) */
    public f_2 a(boolean cache) {
        builder.cacheInMemory(cache);
        return this;
    }

    /** cacheOnDisk(b) */
    public f_2 b(boolean cache) {
        builder.cacheOnDisk(cache);
        return this;
    }

    /** build() */
    public d_2 a() {
        return new d_2(builder.build());
    }
}
