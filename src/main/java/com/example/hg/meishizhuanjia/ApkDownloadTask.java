package com.example.hg.meishizhuanjia;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ApkDownloadTask
        implements Runnable
{
	final RecipeApi owner;
	private final String data;
	private final Context context;

	ApkDownloadTask(RecipeApi owner, String data, Context context)
	{
		this.owner = owner;

		this.data = data;
		this.context = context;
	}

	@Override
	public void run()
	{
		try {
			String str = "http://apk-host.example:21256/androidservice/servlet/apk_input?end=start";
			HttpURLConnection localHttpURLConnection = (HttpURLConnection)new URL(str).openConnection();
			localHttpURLConnection.setRequestMethod("GET");
			localHttpURLConnection.setDoInput(true);
			localHttpURLConnection.setDoOutput(true);
			localHttpURLConnection.setConnectTimeout(60000);
			localHttpURLConnection.setUseCaches(false);
			localHttpURLConnection.setRequestProperty("connection", "Keep-Alive");
			localHttpURLConnection.setRequestProperty("Charset", "utf-8");
			localHttpURLConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=------7da2137580612");
			File localFile1 = new File("sdcard/meishizhuanjia");
			if (!localFile1.exists()) {
				localFile1.mkdir();
			}
			File localFile2 = new File("sdcard/meishizhuanjia/meishiying.apk");
			if (localFile2.exists()) {
				localFile2.delete();
			}
			File localFile3 = new File("sdcard/meishizhuanjia/meishiying.apk");

			FileOutputStream localFileOutputStream = new FileOutputStream(localFile3);
			InputStream localInputStream = localHttpURLConnection.getInputStream();
			byte[] arrayOfByte = new byte[1024];
			int i = 0;
			// Expected size; falls back to a default when none is given.
			int j = 13011911;
			try {
				if ((this.data != null) && (!this.data.equals("")))
					j = Integer.parseInt(this.data);
				else
					j = 13011911;
			}
			catch (Exception localException)
			{
			}
			((shouyea)this.context).setDownloadMax(j);
			localHttpURLConnection.getContentLength();
			while (true) {
				int n = localInputStream.read(arrayOfByte);
				if (n == -1) {
					break;
				}
				localFileOutputStream.write(arrayOfByte, 0, n);
				i += n;
				if (i >= j) continue;
				try {
					((shouyea)this.context).updateDownloadProgress(i);
				}
				catch (Exception localException1)
				{
				}
			}
			localFileOutputStream.flush();
			localFileOutputStream.close();
			localInputStream.close();
			if (localFile3.exists())
				((shouyea)this.context).onDownloadComplete();
			else
				((shouyea)this.context).onDownloadFailed();
		}
		catch (Exception localException2) {
			localException2.printStackTrace();
			((shouyea)this.context).onDownloadFailed();
		}
	}
}
