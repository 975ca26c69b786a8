package com.example.hg.meishizhuanjia;

import com.c.a.a.p;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Fire-and-forget handler. It only logs failures and does nothing with the response body.
 */
class LoggingHandler extends p {
    final RecipeApi owner;

    LoggingHandler(RecipeApi ak1)
    {
        super();
        owner = ak1;
    }

    public void a()
    {
        super.a();
    }

    public void a(int i, Header aheader[], String s, Throwable throwable)
    {
        super.a(i, aheader, s, throwable);
        throwable.printStackTrace();
    }

    public void a(int i, Header aheader[], JSONObject jsonobject)
    {
        super.a(i, aheader, jsonobject);
    }

    public void b()
    {
        super.b();
    }
}
