// Stand-in for the Umeng social SDK's obfuscated sign-in listener com.umeng.socialize.b.b.f (UMAuthListener).
package com.umeng.socialize.b.b;

import android.os.Bundle;

import com.umeng.socialize.bean.q;

public interface f {
    /** onStart */
    void a(q platform);

    /** onComplete: values hold "uid" */
    void a(Bundle values, q platform);

    /** onError */
    void a(com.umeng.socialize.c.a_2 error, q platform);

    /** onCancel */
    void b(q platform);
}
