/*
 * Parses a single recipe reply into a RecipeDetail and shows it on the hosting
 * RequestContentActivity. Name, image and summary are required, while ingredients and each step's
 * image fall back to defaults when missing. The "method" field holds a JSON array encoded as a
 * string, which is parsed a second time into RecipeStep objects. Outer failures are only logged,
 * so the screen is not told.
 */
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

class RecipeDetailHandler extends AsyncHttpResponseHandler {
    final RecipeApi owner;
    private final Context context;

    RecipeDetailHandler(RecipeApi api, Context context)
    {
        super();
        owner = api;
        this.context = context;
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        // Decoded with the platform default charset.
        String body = new String(responseBody);
        try
        {
            JSONObject json = new JSONObject(body);
            String msg = json.getString("msg");
            // An empty "msg" returns without showing anything. A missing one throws into the outer
            // catch, which only logs.
            if (msg == null || msg.equals(""))
            {
                return;
            }
            RecipeDetail detail = new RecipeDetail();
            JSONObject result = json.getJSONObject("result");
            String name = result.getString("name");
            JSONObject recipeJson = result.getJSONObject("recipe");
            String img = recipeJson.getString("img");
            // The summary is read from the key "sumary".
            String summary = recipeJson.getString("sumary");
            detail.setSummary(summary);
            try
            {
                String ingredients = recipeJson.getString("ingredients");
                detail.setIngredients(ingredients);
            }
            catch (Exception exception)
            {
                // A missing ingredients field gets a fixed placeholder instead of failing the
                // whole detail.
                detail.setIngredients("\u672A\u77E5");
            }
            detail.setName(name);
            detail.setImg(img);
            try
            {
                String method = recipeJson.getString("method");
                // "method" is a string that contains JSON, so it is parsed again here. A missing
                // or malformed value drops into the catch below.
                JSONArray steps = new JSONArray(method);
                List stepList = new ArrayList();
                for (int i = 0; i < steps.length(); i++)
                {
                    RecipeStep step = new RecipeStep();
                    JSONObject stepJson = (JSONObject)steps.get(i);
                    String stepImg;
                    String stepText;
                    try
                    {
                        stepImg = stepJson.getString("img");
                    }
                    catch (Exception exception)
                    {
                        // Step images are optional and default to the empty string, but the "step"
                        // text is required.
                        stepImg = "";
                    }
                    stepText = stepJson.getString("step");
                    step.setImg(stepImg);
                    step.setStep(stepText);
                    stepList.add(step);
                }

                detail.setSteps(stepList);
                ((RequestContentActivity)context).showDetail(detail);
            }
            catch (Exception exception)
            {
                // An exception in the step loop skips setSteps. The detail is then shown without
                // steps, with this fixed text in place of the ingredients.
                detail.setIngredients("该菜品没有方法");
                ((RequestContentActivity)context).showDetail(detail);
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        error.printStackTrace();
    }
}
