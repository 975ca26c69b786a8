// Stand-in for the Umeng social SDK's obfuscated user-info listener com.umeng.socialize.b.b.g (UMDataListener).
package com.umeng.socialize.b.b;

import java.util.Map;

public interface g {
    /** onStart */
    void a();

    /** onComplete: status 200 is success; info holds "screen_name" and "profile_image_url" */
    void a(int status, Map info);
}
