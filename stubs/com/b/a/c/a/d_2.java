// Replacement for the obfuscated xUtils 2 name com.b.a.c.a.d_2 (RequestCallBack), called on the main thread:
// a(b_2, String) = onFailure, a(h) = onSuccess (h.a = reply text),
// a(long, long, boolean) = progress: bytes sent, total bytes, and true while uploading (false once the reply is read).
package com.b.a.c.a;

import com.b.a.b.b_2;
import com.b.a.c.h;

public abstract class d_2 {

    public d_2() {
    }

    public abstract void a(b_2 error, String msg);

    public abstract void a(h responseInfo);

    public void a(long current, long total, boolean isUploading) {
    }
}
