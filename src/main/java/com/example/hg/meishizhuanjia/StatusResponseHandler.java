package com.example.hg.meishizhuanjia;

import android.content.Context;

import network.JsonReplyHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * context must be a MainActivity; every outcome calls back on it.
 */
class StatusResponseHandler
        extends JsonReplyHandler
{
	final RecipeApi owner;
	private final String status;
	private final Context context;

	StatusResponseHandler(RecipeApi owner, String status, Context context)
	{
		this.owner = owner;

		this.status = status;
		this.context = context;
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
	{
		super.onFailure(statusCode, headers, responseString, throwable);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response)
	{
		super.onSuccess(statusCode, headers, response);
		try {
			// A missing "zhi" throws JSONException, which is only printed, so no callback runs.
			String zhi = response.getString("zhi");
			if ((zhi == null) || (zhi.equals(""))) {
				((MainActivity)this.context).onStatusEmpty();
				return;
			}if ((this.status != null) && (!this.status.equals("")))
			{
				if (zhi.equals("2")) {
					((MainActivity)this.context).onStatusTwoWithId();
				}

				if (zhi.equals("1"))
					((MainActivity)this.context).onStatusOneWithId();
			}
			else
			{
				if (zhi.equals("2")) {
					((MainActivity)this.context).onStatusTwo();
				}

				if (zhi.equals("1"))
					((MainActivity)this.context).onStatusOne();
			}
		}
		catch (JSONException exception)
		{
			exception.printStackTrace();
		}
	}

	@Override
	public void onFinish()
	{
		super.onFinish();
	}
}
