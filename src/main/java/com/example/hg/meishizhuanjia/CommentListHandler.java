package com.example.hg.meishizhuanjia;

import android.content.Context;

import com.c.a.a.p;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Collects comment contents from "lis" and hands them to MainActivity.
 */
class CommentListHandler extends p {
    final RecipeApi owner;
    private final String keyword;
    private final Context context;

    CommentListHandler(RecipeApi ak1, String s, Context context1)
    {
        super();
        owner = ak1;
        keyword = s;
        context = context1;
    }

    public void a()
    {
        super.a();
    }

    public void a(int i, Header aheader[], String s, Throwable throwable)
    {
        super.a(i, aheader, s, throwable);
    }

    public void a(int i, Header aheader[], JSONObject jsonobject)
    {
        try
        {
            JSONArray jsonarray = jsonobject.getJSONArray("lis");
            ArrayList arraylist = new ArrayList();
            for (int j = 0; j < jsonarray.length(); j++)
            {
                JSONObject jsonobject1 = jsonarray.getJSONObject(j);
                String s = jsonobject1.getString("cao_id");
                String s1 = jsonobject1.getString("content");
                // A comment is kept only when keyword is non-empty and differs from its "cao_id".
                // An empty keyword therefore yields an empty list.
                if (!keyword.equals("") && !keyword.equals((new StringBuilder(String.valueOf(s))).toString()))
                {
                    arraylist.add(s1);
                }
            }

            ((MainActivity)context).showComments(arraylist);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        // The superclass callback runs after the activity has already been updated.
        super.a(i, aheader, jsonobject);
    }

    public void b()
    {
        super.b();
    }
}
