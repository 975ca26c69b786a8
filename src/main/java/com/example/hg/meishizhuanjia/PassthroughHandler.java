package com.example.hg.meishizhuanjia;

import com.c.a.a.p;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Forwards every callback to the base handler and adds no behaviour of its own.
 */
class PassthroughHandler extends p {
    final RecipeApi owner;

    PassthroughHandler(RecipeApi api) {
        this.owner = api;
    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void b() {
        super.b();
    }

    @Override
    public void a(int paramInt, Header[] paramArrayOfHeader, String paramString, Throwable paramThrowable) {
        super.a(paramInt, paramArrayOfHeader, paramString, paramThrowable);
    }

    @Override
    public void a(int paramInt, Header[] paramArrayOfHeader, JSONObject paramJSONObject) {
        super.a(paramInt, paramArrayOfHeader, paramJSONObject);
    }
}
