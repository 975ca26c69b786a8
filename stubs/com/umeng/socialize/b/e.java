// Stand-in for the Umeng social SDK's obfuscated service factory com.umeng.socialize.b.e (UMServiceFactory).
package com.umeng.socialize.b;

public class e {
    /** getUMSocialService(descriptor) */
    public static f a(String descriptor) {
        return new f();
    }
}
