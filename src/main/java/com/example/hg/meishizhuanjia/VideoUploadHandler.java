package com.example.hg.meishizhuanjia;

import android.content.Context;
import android.widget.Toast;

import network.JsonReplyHandler;
import com.example.hg.meishizhuanjia.jishipage_konfjian.content_fabu;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class VideoUploadHandler
        extends JsonReplyHandler
{
	final RecipeApi owner;
	private final Context context;
	private final String type;

	VideoUploadHandler(RecipeApi owner, Context paramContext, String paramString)
	{
		this.owner = owner;

		this.context = paramContext;
		this.type = paramString;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response)
	{
		super.onSuccess(statusCode, headers, response);
		try {
			String str1 = response.getString("zhi");
			if ((str1 != null) && (str1.equals("200")))
			{
				String str2 = response.getString("uid");
				String str3 = response.getString("script");
				// A video's progress shows in MainActivity's panel, so its screen closes now; an image post's
				// screen stays to show its progress or retry, and closes itself when done.
				if (this.type != null) {
					((content_fabu)this.context).finish();
					Toast.makeText(this.context, "正在为你上传视频，你先逛逛，马上回来", 1).show();
				}

				((content_fabu)this.context).uploadMedia(str2, str3, this.type);
			}
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
	}
}
