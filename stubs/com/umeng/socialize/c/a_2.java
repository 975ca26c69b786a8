// Stand-in for the Umeng social SDK's obfuscated exception com.umeng.socialize.c.a_2 (SocializeException).
package com.umeng.socialize.c;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
