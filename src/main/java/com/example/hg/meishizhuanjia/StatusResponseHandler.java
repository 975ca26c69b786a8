package com.example.hg.meishizhuanjia;

import android.content.Context;

import network.JsonReplyHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class StatusResponseHandler
        extends JsonReplyHandler
{
	final RecipeApi owner;
	private final String status;
	private final Context context;

	StatusResponseHandler(RecipeApi owner, String status, Context paramContext)
	{
		this.owner = owner;

		this.status = status;
		this.context = paramContext;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response)
	{
		super.onSuccess(statusCode, headers, response);
		try {
			String str = response.getString("zhi");
			if ((str == null) || (str.equals(""))) {
				((MainActivity)this.context).onStatusEmpty();
				return;
			}if ((this.status != null) && (!this.status.equals("")))
			{
				if (str.equals("2")) {
					((MainActivity)this.context).onStatusTwoWithId();
				}

				if (str.equals("1"))
					((MainActivity)this.context).onStatusOneWithId();
			}
			else
			{
				if (str.equals("2")) {
					((MainActivity)this.context).onStatusTwo();
				}

				if (str.equals("1"))
					((MainActivity)this.context).onStatusOne();
			}
		}
		catch (JSONException localJSONException)
		{
			localJSONException.printStackTrace();
		}
	}
}
