package com.example.hg.meishizhuanjia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.hg.meishizhuanjia.jishipage_konfjian.content_fabu;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

import network.ApiUrls;
import fileutil.FileStreamReader;
import com.loopj.android.http.RequestParams;
import Utils.ListRefresher;

import xiangqingActivity.caipingActivity;

public class RecipeApi
{
	static File cacheDir;
	static File nameFile;
	boolean ready = true;
	List pendingItems = new ArrayList();
	List cachedItems = new ArrayList();
	List selectedItems = new ArrayList();

	int offset = 0; int pageIndex = 0;
	List categoryItems = new ArrayList();
	List resultItems = new ArrayList();
	List historyItems = new ArrayList();
	String lastQuery = "";
	// how often a failed search or text request has been sent again
	int retries = 0;

	private RecipeApi() {
	}

	public static RecipeApi getInstance() {
		RecipeApi api = new RecipeApi();
		cacheDir = new File("/sdcard/baocun_code");
		if (!cacheDir.exists()) {
			cacheDir.mkdir();
		}
		nameFile = new File("/sdcard/baocun_code/caipng_name.txt");
		return api;
	}

	public void verifyKey(Context paramContext, SharedPreferences paramShared)
	{
		RequestParams params = new RequestParams();
		params.put("key", "key");
		String api = UploadHandler.keyUrl;
		ApiUrls.request(paramContext, api, params, new SaveKeyHandler(this, paramShared, paramContext));
	}

	public void postUserData(Context paramContext, SharedPreferences paramShared, RequestParams paramRequestParams)
	{
		String api = UploadHandler.userDataUrl;
		ApiUrls.request(paramContext, api, paramRequestParams, new MenuListHandler(this, paramContext));
	}

	public void uploadForm(Context paramContext, SharedPreferences paramShared, RequestParams paramRequestParams, File paramFile, String paramString)
	{
		String api = UploadHandler.uploadUrl;
		if (paramString != null) {
			api = UploadHandler.mediaUrl;
		}

		ApiUrls.request(paramContext, api, paramRequestParams, new VideoUploadHandler(this, paramContext, paramString));
	}

	public void downloadApk(Context paramContext, ProgressBar paramProgressBar, String paramString)
	{
		Thread localThread = new Thread(new ApkDownloadTask(this, paramString, paramContext));
		localThread.start();
	}

	public void loadList(Context paramContext, RequestParams paramRequestParams)
	{
		UploadHandler upload = new UploadHandler();
		upload.init(paramContext);

		ApiUrls.request(paramContext, upload.listUrl, paramRequestParams, 
				new RandomCategoryHandler(this, paramContext, paramRequestParams));
	}

	public void loadCategoryPage(Context context, RequestParams params, ListRefresher refresher, List paramList1, List paramList2)
	{
		UploadHandler localHandler = new UploadHandler();
		localHandler.init(context);

		if (pageIndex == 0)
			categoryItems.clear();

		if (pageIndex >= paramList1.size()) {
			pageIndex = 0;
		}
		String url = localHandler.categoryUrl + "&cid=" + (String)paramList1.get(pageIndex) + "&page=1&size=20";

		ApiUrls.request(context, url, params, new RecipeListHandler(this, context, params, refresher, paramList1, paramList2));
	}

	public void submitFeedback(Context paramContext, RequestParams paramRequestParams, AlertDialog paramAlertDialog, TextView paramTextView, String txt)
	{
		String api = UploadHandler.feedbackUrl;
		
		ApiUrls.request(paramContext, api, paramRequestParams, 
				new IntegralSubmitHandler(this, paramContext, txt, paramAlertDialog, paramTextView));
	}

	public void loadUserInfo(Context paramContext, RequestParams paramRequestParams, TextView paramTextView)
	{
		String api = UploadHandler.userInfoUrl;
		ApiUrls.request(paramContext, api, paramRequestParams, 
				new TextStyleHandler(this, paramContext, paramRequestParams, paramTextView));
	}

	public void fetchSettings(Context paramContext, RequestParams paramRequestParams, String paramString)
	{
		UploadHandler handler = new UploadHandler();
		paramRequestParams.put("tochao_huoqu", "key");
		handler.init(paramContext);

		String api = UploadHandler.commentUrl;
		ApiUrls.request(paramContext, api, paramRequestParams, new CommentListHandler(this, paramString, paramContext));
	}

	public void submitEntry(Context paramContext, RequestParams paramRequestParams, String paramString1, String paramString2, String paramString3, String paramString4)
	{
		UploadHandler handler = new UploadHandler();

		if (paramString4.equals("")) {
			paramString4 = "游客";
		}
		String str2 = paramString3;
		if (paramString3.equals("")) {
			str2 = "wu";
		}			
		try
		{
			HttpParams httpParameters = new BasicHttpParams();
			HttpClient httpClient = new DefaultHttpClient();
			String str1 = UploadHandler.commentUrl;
			HttpPost httpPost = new HttpPost(str1);
			BasicNameValuePair pairOne =new BasicNameValuePair("tochao_charu", "dsad");
			BasicNameValuePair pairTwo =new BasicNameValuePair("value", paramString2);
			BasicNameValuePair pairThree =new BasicNameValuePair("tuid",paramString1);
			BasicNameValuePair pairFour  =new BasicNameValuePair("img",str2);
			BasicNameValuePair pairFive  =new BasicNameValuePair("name",paramString4);
			List parms = new ArrayList();
			parms.add(pairOne);
			parms.add(pairTwo);
			parms.add(pairThree);
			parms.add(pairFour);
			parms.add(pairFive);
			httpPost.setEntity(new UrlEncodedFormEntity(parms, "UTF-8"));

			httpClient.execute(httpPost);
		}
		catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	public void uploadVideo(Context paramContext, File paramFile, String paramString1, String paramString2, String paramString3)
	{
		try {
			String str1 = UploadHandler.uploadUrl;
			if (paramString3 != null) {
				str1 = UploadHandler.mediaUrl;
			}
			str1 = str1 + "?Uid=" + paramString1 + "&scriptId=" + paramString2 + "&type=" + "img";

			com.lidroid.xutils.http.RequestParams localParams = new com.lidroid.xutils.http.RequestParams();
			localParams.addBodyParameter("file", paramFile);
			new com.lidroid.xutils.HttpUtils().send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, str1, localParams, new UploadCallback(this, paramContext, paramString2));
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
			Intent localIntent = new Intent();
			localIntent.setAction("stop_uo");
			paramContext.sendBroadcast(localIntent);
			Toast.makeText(paramContext.getApplicationContext(), "文件上传失败", 0).show();
		}
	}

	public void removeFavorite(Context paramContext, String paramString)
	{
		RequestParams params = new RequestParams();
		params.put("shan_id", paramString);

		String str = UploadHandler.mediaUrl;
		ApiUrls.request(paramContext, str, params, new LoggingHandler(this));
	}

	public void loadById(Context context, String str, RequestParams params, ListRefresher paramItemsCube)
	{
		UploadHandler uploadHandler = new UploadHandler();
		uploadHandler.init(context);

		String paramString = uploadHandler.listUrl + str;

		ApiUrls.request(context, paramString, params, new CategoryNameHandler(this, paramItemsCube, context));
	}

	public void searchRecipes(Context context, String categoryId, RequestParams params, ListRefresher itemsCube, String paramString1, String pageNum)
	{
		UploadHandler uploadHandler = new UploadHandler();
		uploadHandler.init(context);

		itemsCube.refresh();

		String str = UploadHandler.searchUrl + "?key=YOUR_API_KEY&cid=" + categoryId + "&page=" + pageNum + "&size=20";

		// A search by name replaces the category listing.
		if (paramString1 != null) {
			str = UploadHandler.searchUrl + "?key=YOUR_API_KEY&name=" + paramString1 + "&page=" + pageNum + "&size=20";
		}

		ApiUrls.request(context, str, null, 
				new SearchResultHandler(this, context, itemsCube, categoryId, params, paramString1, pageNum));
	}

	public void saveSetting(Context paramContext, String paramString1, String paramString2, String paramString3)
	{
		RequestParams params = new RequestParams();
		params.put(paramString1, "key");
		ApiUrls.request(paramContext, paramString2, params, new UidHandler(this, paramString3, paramContext));
	}

	public void loadBanner(Context paramContext, SharedPreferences paramShared, RequestParams paramRequestParams)
	{
		String str = UploadHandler.bannerUrl;
		ApiUrls.request(paramContext, str, paramRequestParams, new PassthroughHandler(this));
	}

	public void loadTopList(Context paramContext, RequestParams paramRequestParams)
	{
		String str = UploadHandler.userInfoUrl;
		ApiUrls.request(paramContext, str, paramRequestParams, new UrlHandler(this, paramContext));
	}

	public void uploadVideoStream(Context context, File paramFile, String uid, String scriptId, String type)
	{
		try
		{
			int remain = 0;
			String str = UploadHandler.uploadUrl;
			if (type != null) {
				str = UploadHandler.mediaUrl;
			}

			str = str + "?Uid=" + uid + "&scriptId=" + scriptId + "&type=" + "img";
			HttpURLConnection localHttpURLConnection = (HttpURLConnection)new URL(str).openConnection();
			localHttpURLConnection.setRequestMethod("GET");
			localHttpURLConnection.setDoInput(true);
			localHttpURLConnection.setDoOutput(true);
			localHttpURLConnection.setConnectTimeout(60000);
			localHttpURLConnection.setUseCaches(false);
			localHttpURLConnection.setRequestProperty("connection", "Keep-Alive");
			localHttpURLConnection.setRequestProperty("Charset", "utf-8");
			localHttpURLConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=------7da2137580612");
			try {
				OutputStream localOutputStream = localHttpURLConnection.getOutputStream();
				int i;

				if (type != null) {
					FileInputStream fileStream = new FileInputStream(paramFile);

					int k = fileStream.available();
					((content_fabu)context).setUploadMax(k);
					byte[] arrayOfByte = new byte[1024];
					while ((i = fileStream.read(arrayOfByte)) != -1) {
						localOutputStream.write(arrayOfByte, 0, i);
						remain += i;
						((content_fabu)context).updateUploadProgress(remain);
					}
					fileStream.close();
					localOutputStream.close();

					if (localHttpURLConnection.getResponseCode() == 200) {
						((content_fabu)context).onUploadComplete();
						Thread.sleep(500L);
						((content_fabu)context).closeAfterUpload();
					}
					else {
						((content_fabu)context).onUploadFailed();
					}
				}
				else {
					FileStreamReader reader = new FileStreamReader();
					ByteArrayInputStream byteStream = reader.read(paramFile);

					int k = byteStream.available();
					((content_fabu)context).setUploadMax(k);
					byte[] buffer = new byte[1024];
					while ((i = byteStream.read(buffer)) != -1) {
						localOutputStream.write(buffer, 0, i);
						remain += i;
						((content_fabu)context).updateUploadProgress(remain);
					}
					byteStream.close();
					localOutputStream.close();

					if (localHttpURLConnection.getResponseCode() == 200) {
						((content_fabu)context).onUploadComplete();

						Thread.sleep(500L);
						((content_fabu)context).closeAfterUpload();
					}
					else {
						((content_fabu)context).onUploadFailed();
					}
				}
			}
			catch (Exception localException1)
			{
				localException1.printStackTrace();
				((content_fabu)context).onUploadFailed();
			}
		}
		catch (Exception localException2)
		{
			localException2.printStackTrace();
			((content_fabu)context).onUploadFailed();
		}
	}

	public void loadPage(Context paramContext, String paramString)
	{
		RequestParams params = new RequestParams();
		params.put("page", paramString);

		String api = UploadHandler.pageUrl;
		ApiUrls.request(paramContext, api, params, new RecipeListHandler2(this, paramContext));
	}

	public void loadNextPage(Context context, String s, RequestParams params, ListRefresher paramItemsCube)
	{
		UploadHandler uploadHandler = new UploadHandler();
		uploadHandler.init(context);

		String paramString = uploadHandler.categoryUrl + s;

		ApiUrls.request(context, paramString, params, new ArticleListHandler(this, paramItemsCube, context));
	}

	public void loadByCode(Context paramContext, String paramString)
	{
		RequestParams params = new RequestParams();
		params.put("code", paramString);
		String str = UploadHandler.codeUrl;

		ApiUrls.request(paramContext, str, params, new RecipeListCallback(this, paramContext));
	}

	public void loadProductById(Context paramContext, String paramString, RequestParams paramRequestParams, ListRefresher paramItemsCube)
	{
		UploadHandler handler = new UploadHandler();
		handler.init(paramContext);
		paramItemsCube.refresh();

		String str = UploadHandler.detailUrl + "?key=YOUR_API_KEY&id=" + paramString;
		ApiUrls.request(paramContext, str, null, new RecipeDetailHandler(this, paramContext));
	}

	public void loadCollection(Context context, String status)
	{
		RequestParams params = new RequestParams();

		String api = UploadHandler.collectionUrl;

		ApiUrls.request(context, api, params, new StatusResponseHandler(this, status, context));
	}

	public void fetchCaipin(Context context, String paramString)
	{
		try {
			UploadHandler uploadHandler = new UploadHandler();
			uploadHandler.init(context);
			String str = UploadHandler.baseUrl + "id_huodecai?movid=" + paramString;

			HttpURLConnection localHttpURLConnection = (HttpURLConnection)new URL(str).openConnection();
			localHttpURLConnection.setRequestMethod("GET");
			localHttpURLConnection.setDoInput(true);
			localHttpURLConnection.setDoOutput(true);
			localHttpURLConnection.setConnectTimeout(12000);
			localHttpURLConnection.setUseCaches(false);
			InputStream localInputStream = localHttpURLConnection.getInputStream();
			InputStreamReader localInputStreamReader = new InputStreamReader(localInputStream);
			BufferedReader localBufferedReader = new BufferedReader(localInputStreamReader);
			String line = localBufferedReader.readLine();
			JSONObject localJSONObject1 = new JSONObject(line);
			String dishName = localJSONObject1.getString("caiping");
			
			if (dishName != null) {
				String str1 = null;
				dome.RecipeDetail recipe = new dome.RecipeDetail();
				str1 = localJSONObject1.getString("teidian");
				String str2 = localJSONObject1.getString("gongxiao");
				String str3 = localJSONObject1.getString("zhuliao");
				String str4 = localJSONObject1.getString("fuliao");
				String str5 = localJSONObject1.getString("jutibuzou");
				String str6 = localJSONObject1.getString("xiaotishi");
				String str7 = localJSONObject1.getString("shoutu");
				recipe.setName(dishName);
				recipe.setFeature(str1);
				recipe.setEffect(str2);
				recipe.setMainIngredients(str3);
				recipe.setSideIngredients(str4);
				recipe.setSteps(str5);
				recipe.setTips(str6);
				recipe.setCover(str7);
				JSONArray localJSONArray = localJSONObject1.getJSONArray("data");

				for (int n = 0; n < localJSONArray.length(); n++) {
					dome.StepItem localFoodItem = new dome.StepItem();
					JSONObject localJSONObject2 = (JSONObject)localJSONArray.get(n);
					String str8 = localJSONObject2.getString("buzou");
					String str10 = localJSONObject2.getString("zuofa");
					String str11 = localJSONObject2.getString("phonesPath");
					localFoodItem.setStep(str8);
					localFoodItem.setMethod(str10);
					localFoodItem.setImagePath(str11);
					recipe.addStep(localFoodItem);
				}
				((caipingActivity)context).setDish(recipe);
			}
			localHttpURLConnection.getResponseCode();
			localBufferedReader.close();
			localHttpURLConnection.disconnect();
		} catch (Exception localException2) {
			localException2.printStackTrace();
		}
	}
}
