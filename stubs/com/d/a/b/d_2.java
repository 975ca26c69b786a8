// Replacement for the obfuscated Universal Image Loader class com.d.a.b.d_2 (DisplayImageOptions),
// holding a com.nostra13.universalimageloader.core.DisplayImageOptions (UIL 1.9.5).
package com.d.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class d_2 {
    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }
}
