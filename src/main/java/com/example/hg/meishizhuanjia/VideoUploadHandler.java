package com.example.hg.meishizhuanjia;

import android.content.Context;
import android.widget.Toast;

import network.JsonReplyHandler;
import com.example.hg.meishizhuanjia.jishipage_konfjian.content_fabu;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * context must be a content_fabu. Only zhi "200" goes on. The reply's uid and script are passed to
 * uploadMedia with the same type.
 */
class VideoUploadHandler
        extends JsonReplyHandler
{
	final RecipeApi owner;
	private final Context context;
	private final String type;

	VideoUploadHandler(RecipeApi owner, Context context, String type)
	{
		this.owner = owner;

		this.context = context;
		this.type = type;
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
			String zhi = response.getString("zhi");
			if ((zhi != null) && (zhi.equals("200")))
			{
				String uid = response.getString("uid");
				String script = response.getString("script");
				// A video's progress shows in MainActivity's panel, so its screen closes now; an image post's
				// screen stays to show its progress or retry, and closes itself when done.
				if (this.type != null) {
					((content_fabu)this.context).finish();
					// finish() comes before uploadMedia, so the upload is started on an activity
					// that is already finishing.
					Toast.makeText(this.context, "正在为你上传视频，你先逛逛，马上回来", Toast.LENGTH_LONG).show();
				}

				((content_fabu)this.context).uploadMedia(uid, script, this.type);
			}
		} catch (JSONException exception) {
			exception.printStackTrace();
		}
	}

	@Override
	public void onFinish()
	{
		super.onFinish();
	}
}
