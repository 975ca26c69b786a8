// Replacement for the obfuscated Gson name com.a.a.j (com.google.gson.Gson), handing on to gson: a(Object) = toJson.
package com.a.a;

import com.google.gson.Gson;

public class j {

    private final Gson gson = new Gson();

    public String a(Object src) {
        return gson.toJson(src);
    }
}
