// Replacement for the obfuscated xUtils 2 name com.b.a.b.b_2 (com.lidroid.xutils.exception.HttpException).
package com.b.a.b;

public class b_2 extends Exception {

    public b_2(String message) {
        super(message);
    }

    public b_2(Throwable cause) {
        super(cause);
    }
}
