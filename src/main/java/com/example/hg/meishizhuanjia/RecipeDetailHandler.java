package com.example.hg.meishizhuanjia;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import dome.RecipeDetail;
import dome.RecipeStep;
import xiangqingActivity.RequestContentActivity;

/**
 * Parses one recipe's detail and shows it. An empty or absent "msg" ends silently with nothing
 * shown.
 */
class RecipeDetailHandler extends AsyncHttpResponseHandler {
    final RecipeApi owner;
    private final Context context;

    RecipeDetailHandler(RecipeApi ak1, Context context1)
    {
        super();
        owner = ak1;
        context = context1;
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        String s = new String(responseBody);
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            String s1 = jsonobject.getString("msg");
            if (s1 == null || s1.equals(""))
            {
                return;
            }
            RecipeDetail j1 = new RecipeDetail();
            JSONObject jsonobject1 = jsonobject.getJSONObject("result");
            String s2 = jsonobject1.getString("name");
            JSONObject jsonobject2 = jsonobject1.getJSONObject("recipe");
            String s3 = jsonobject2.getString("img");
            String s4 = jsonobject2.getString("sumary");
            j1.setSummary(s4);
            try
            {
                // A missing ingredients field does not fail the page; a fixed placeholder text is
                // stored instead.
                String s5 = jsonobject2.getString("ingredients");
                j1.setIngredients(s5);
            }
            catch (Exception exception)
            {
                j1.setIngredients("\u672A\u77E5");
            }
            j1.setName(s2);
            j1.setImg(s3);
            try
            {
                String s6 = jsonobject2.getString("method");
                // "method" holds a JSON array encoded as a string, so it is parsed a second time.
                JSONArray jsonarray = new JSONArray(s6);
                List list = new ArrayList();
                for (int j2 = 0; j2 < jsonarray.length(); j2++)
                {
                    RecipeStep n1 = new RecipeStep();
                    JSONObject jsonobject3 = (JSONObject)jsonarray.get(j2);
                    String s7;
                    String s8;
                    try
                    {
                        s7 = jsonobject3.getString("img");
                    }
                    catch (Exception exception3)
                    {
                        // Steps without an image get an empty string so the step text still shows.
                        s7 = "";
                    }
                    s8 = jsonobject3.getString("step");
                    n1.setImg(s7);
                    n1.setStep(s8);
                    list.add(n1);
                }

                j1.setSteps(list);
                ((RequestContentActivity)context).showDetail(j1);
            }
            catch (Exception exception2)
            {
                // If the steps cannot be parsed, the detail is still shown, but the ingredients
                // are overwritten with a message instead of keeping the parsed value.
                j1.setIngredients("该菜品没有方法");
                ((RequestContentActivity)context).showDetail(j1);
            }
        }
        catch (Exception exception1)
        {
            exception1.printStackTrace();
        }
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        error.printStackTrace();
    }
}
