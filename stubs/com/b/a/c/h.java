// Replacement for the obfuscated xUtils 2 name com.b.a.c.h (ResponseInfo): field a = the result (the reply text).
package com.b.a.c;

public class h {

    public Object a;

    public h(Object result) {
        a = result;
    }
}
