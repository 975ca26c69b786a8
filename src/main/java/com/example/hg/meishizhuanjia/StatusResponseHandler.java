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
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onFailure(int paramInt, Header[] paramArrayOfHeader, String paramString, Throwable paramThrowable)
	{
		super.onFailure(paramInt, paramArrayOfHeader, paramString, paramThrowable);
	}

	@Override
	public void onSuccess(int paramInt, Header[] paramArrayOfHeader, JSONObject paramJSONObject)
	{
		super.onSuccess(paramInt, paramArrayOfHeader, paramJSONObject);
		try {
			String str = paramJSONObject.getString("zhi");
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

	@Override
	public void onFinish()
	{
		super.onFinish();
	}
}
