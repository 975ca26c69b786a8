package com.example.hg.meishizhuanjia;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs on its own thread. Every progress and result callback casts context to shouyea, so only a
 * shouyea may be passed.
 */
class ApkDownloadTask
        implements Runnable
{
	final RecipeApi owner;
	private final String apkSize;
	private final Context context;

	ApkDownloadTask(RecipeApi owner, String apkSize, Context context)
	{
		this.owner = owner;

		this.apkSize = apkSize;
		this.context = context;
	}

	@Override
	public void run()
	{
		try {
			String url = "http://apk-host.example:21256/androidservice/servlet/apk_input?end=start";
			HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
			connection.setRequestMethod("GET");
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setConnectTimeout(60000);
			connection.setUseCaches(false);
			connection.setRequestProperty("connection", "Keep-Alive");
			connection.setRequestProperty("Charset", "utf-8");
			connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=------7da2137580612");
			File dir = new File("sdcard/meishizhuanjia");
			if (!dir.exists()) {
				dir.mkdir();
			}
			// Any earlier copy is deleted first, so the file checked at the end comes from this
			// run.
			File oldApk = new File("sdcard/meishizhuanjia/meishiying.apk");
			if (oldApk.exists()) {
				oldApk.delete();
			}
			File apkFile = new File("sdcard/meishizhuanjia/meishiying.apk");

			FileOutputStream out = new FileOutputStream(apkFile);
			InputStream in = connection.getInputStream();
			byte[] buffer = new byte[1024];
			int received = 0;
			// Expected size; falls back to a default when none is given.
			int expectedSize = 13011911;
			try {
				// A non-numeric apkSize throws NumberFormatException, which is ignored, so the
				// default stays in effect.
				if ((this.apkSize != null) && (!this.apkSize.equals("")))
					expectedSize = Integer.parseInt(this.apkSize);
				else
					expectedSize = 13011911;
			}
			catch (Exception ignored)
			{
			}
			((shouyea)this.context).setDownloadMax(expectedSize);
			connection.getContentLength();
			while (true) {
				int count = in.read(buffer);
				if (count == -1) {
					break;
				}
				out.write(buffer, 0, count);
				received += count;
				// Progress updates stop once received reaches expectedSize, but reading continues
				// to end of stream. With expectedSize 1000 and a first read of 1024 bytes, no
				// update is sent at all.
				if (received >= expectedSize) continue;
				try {
					((shouyea)this.context).updateDownloadProgress(received);
				}
				catch (Exception ignored)
				{
				}
			}
			out.flush();
			out.close();
			in.close();
			if (apkFile.exists())
				((shouyea)this.context).onDownloadComplete();
			else
				((shouyea)this.context).onDownloadFailed();
		}
		catch (Exception exception) {
			exception.printStackTrace();
			((shouyea)this.context).onDownloadFailed();
		}
	}
}
