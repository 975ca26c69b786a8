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
import org.json.JSONArray;
import org.json.JSONObject;

import network.ApiClient;
import fileutil.FileStreamReader;
import com.loopj.android.http.RequestParams;
import Utils.ListRefresher;

import xiangqingActivity.caipingActivity;

/**
 * Each request hands its reply to a handler that keeps a reference back to this instance. The
 * lists and counters hold state shared with those handlers.
 */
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
	List categoryNames = new ArrayList();
	List articleItems = new ArrayList();
	String headerText = "";
	// how often a failed search or text request has been sent again
	int retries = 0;

	private RecipeApi() {
	}

	/**
	 * Returns a new instance on every call, and reassigns the static cacheDir and nameFile each
	 * time. mkdir creates only the last directory level.
	 */
	public static RecipeApi getInstance() {
		RecipeApi api = new RecipeApi();
		cacheDir = new File("/sdcard/baocun_code");
		if (!cacheDir.exists()) {
			cacheDir.mkdir();
		}
		nameFile = new File("/sdcard/baocun_code/caipng_name.txt");
		return api;
	}

	public void verifyKey(Context context, SharedPreferences preferences)
	{
		RequestParams params = new RequestParams();
		params.put("key", "key");
		String api = ServerUrls.keyUrl;
		ApiClient.request(context, api, params, new SaveKeyHandler(this, preferences, context));
	}

	public void loadFeed(Context context, SharedPreferences preferences, RequestParams params)
	{
		String url = ServerUrls.feedUrl;
		ApiClient.request(context, url, params, new FeedListHandler(this, context));
	}

	/**
	 * A non-null type switches the target from uploadUrl to mediaUrl. The same handler then gets
	 * type to decide what follows.
	 */
	public void uploadForm(Context context, SharedPreferences preferences, RequestParams params, File file, String type)
	{
		String url = ServerUrls.uploadUrl;
		if (type != null) {
			url = ServerUrls.mediaUrl;
		}

		ApiClient.request(context, url, params, new VideoUploadHandler(this, context, type));
	}

	/**
	 * Download runs on a new thread. Progress reaches the screen only through callbacks on
	 * context, which must be a shouyea.
	 */
	public void downloadApk(Context context, ProgressBar progressBar, String apkSize)
	{
		new Thread(new ApkDownloadTask(this, apkSize, context)).start();
	}

	public void loadList(Context context, RequestParams params)
	{
		ServerUrls urls = new ServerUrls();
		urls.init(context);

		ApiClient.request(context, urls.listUrl, params, 
				new RandomCategoryHandler(this, context, params));
	}

	public void loadCategoryPage(Context context, RequestParams params, ListRefresher refresher, List randomCategoryIds, List categoryGroups)
	{
		ServerUrls urls = new ServerUrls();
		urls.init(context);

		// pageIndex 0 starts a new round, so categoryItems collected earlier are dropped.
		if (pageIndex == 0)
			categoryItems.clear();

		// Wraps around past the end. With 3 ids and pageIndex 3 it requests id 0. An empty
		// randomCategoryIds throws IndexOutOfBoundsException at get(0).
		if (pageIndex >= randomCategoryIds.size()) {
			pageIndex = 0;
		}
		String url = urls.categoryUrl + "&cid=" + (String)randomCategoryIds.get(pageIndex) + "&page=1&size=20";

		ApiClient.request(context, url, params, new RecipeListHandler(this, context, params, refresher, randomCategoryIds, categoryGroups));
	}

	public void submitExchange(Context context, RequestParams params, AlertDialog dialog, TextView confirmView, String points)
	{
		String url = ServerUrls.exchangeUrl;
		
		ApiClient.request(context, url, params, 
				new IntegralSubmitHandler(this, context, points, dialog, confirmView));
	}

	public void loadUserInfo(Context context, RequestParams params, TextView textView)
	{
		String url = ServerUrls.userInfoUrl;
		ApiClient.request(context, url, params, 
				new TextStyleHandler(this, context, params, textView));
	}

	/**
	 * Comment fetch and insert share tucaoUrl. The marker parameter tochao_huoqu here, or
	 * tochao_charu in submitEntry, tells them apart.
	 */
	public void fetchComments(Context context, RequestParams params, String senderId)
	{
		ServerUrls urls = new ServerUrls();
		params.put("tochao_huoqu", "key");
		urls.init(context);

		String url = ServerUrls.tucaoUrl;
		ApiClient.request(context, url, params, new CommentListHandler(this, senderId, context));
	}

	public void submitEntry(Context context, RequestParams params, String senderId, String content, String avatar, String userName)
	{
		// userName and avatar must be non-null. Empty values are sent as 游客 and "wu".
		if (userName.equals("")) {
			userName = "游客";
		}
		String img = avatar;
		if (avatar.equals("")) {
			img = "wu";
		}			
		try
		{
			// The POST runs synchronously on the calling thread. The response is not read, and any
			// error is only printed.
			HttpClient httpClient = new DefaultHttpClient();
			String url = ServerUrls.tucaoUrl;
			HttpPost httpPost = new HttpPost(url);
			BasicNameValuePair pairOne =new BasicNameValuePair("tochao_charu", "dsad");
			BasicNameValuePair pairTwo =new BasicNameValuePair("value", content);
			BasicNameValuePair pairThree =new BasicNameValuePair("tuid",senderId);
			BasicNameValuePair pairFour  =new BasicNameValuePair("img",img);
			BasicNameValuePair pairFive  =new BasicNameValuePair("name",userName);
			List pairs = new ArrayList();
			pairs.add(pairOne);
			pairs.add(pairTwo);
			pairs.add(pairThree);
			pairs.add(pairFour);
			pairs.add(pairFive);
			httpPost.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));

			httpClient.execute(httpPost);
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public void uploadVideo(Context context, File file, String uid, String scriptId, String type)
	{
		try {
			String url = ServerUrls.uploadUrl;
			if (type != null) {
				url = ServerUrls.mediaUrl;
			}
			// The type query value is always "img", whatever type was passed.
			url = url + "?Uid=" + uid + "&scriptId=" + scriptId + "&type=" + "img";

			// These are the xUtils RequestParams and HttpUtils, not the loopj RequestParams
			// imported above, hence the full names.
			com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
			params.addBodyParameter("file", file);
			new com.lidroid.xutils.HttpUtils().send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, url, params, new UploadCallback(this, context, scriptId));
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			// A failure broadcasts "stop_uo" so receivers can end their upload state, then shows a
			// toast.
			Intent intent = new Intent();
			intent.setAction("stop_uo");
			context.sendBroadcast(intent);
			Toast.makeText(context.getApplicationContext(), "文件上传失败", Toast.LENGTH_SHORT).show();
		}
	}

	public void removePost(Context context, String scriptId)
	{
		RequestParams params = new RequestParams();
		params.put("shan_id", scriptId);

		String url = ServerUrls.mediaUrl;
		ApiClient.request(context, url, params, new LoggingHandler(this));
	}

	public void loadById(Context context, String parentId, RequestParams params, ListRefresher refresher)
	{
		ServerUrls urls = new ServerUrls();
		urls.init(context);

		String url = urls.listUrl + parentId;

		ApiClient.request(context, url, params, new CategoryNameHandler(this, refresher, context));
	}

	public void searchRecipes(Context context, String categoryId, RequestParams params, ListRefresher refresher, String name, String pageNum)
	{
		ServerUrls urls = new ServerUrls();
		urls.init(context);

		// refresher.refresh() runs before the request is sent. The query is built into the URL, so
		// null is passed as params.
		refresher.refresh();

		String url = ServerUrls.searchUrl + "?key=YOUR_API_KEY&cid=" + categoryId + "&page=" + pageNum + "&size=20";

		// A search by name replaces the category listing.
		if (name != null) {
			url = ServerUrls.searchUrl + "?key=YOUR_API_KEY&name=" + name + "&page=" + pageNum + "&size=20";
		}

		ApiClient.request(context, url, null, 
				new SearchResultHandler(this, context, refresher, categoryId, params, name, pageNum));
	}

	public void checkUpdate(Context context, String paramName, String url, String stage)
	{
		RequestParams params = new RequestParams();
		params.put(paramName, "key");
		ApiClient.request(context, url, params, new UpdateCheckHandler(this, stage, context));
	}

	public void postComment(Context context, SharedPreferences preferences, RequestParams params)
	{
		String url = ServerUrls.postCommentUrl;
		ApiClient.request(context, url, params, new PassthroughHandler(this));
	}

	public void loadCoverUrl(Context context, RequestParams params)
	{
		String url = ServerUrls.userInfoUrl;
		ApiClient.request(context, url, params, new CoverUrlHandler(this, context));
	}

	/**
	 * Blocking; call off the UI thread. context must be a content_fabu, which receives every
	 * progress and result callback.
	 */
	public void uploadVideoStream(Context context, File file, String uid, String scriptId, String type)
	{
		try
		{
			int sent = 0;
			String url = ServerUrls.uploadUrl;
			if (type != null) {
				url = ServerUrls.mediaUrl;
			}

			url = url + "?Uid=" + uid + "&scriptId=" + scriptId + "&type=" + "img";
			HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
			connection.setRequestMethod("GET");
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setConnectTimeout(60000);
			connection.setUseCaches(false);
			connection.setRequestProperty("connection", "Keep-Alive");
			connection.setRequestProperty("Charset", "utf-8");
			connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=------7da2137580612");
			try {
				OutputStream out = connection.getOutputStream();
				int count;

				// With a type, the file is streamed straight from disk. Otherwise FileStreamReader
				// loads it into memory first. Both send 1024-byte chunks and report the running
				// total after each one.
				if (type != null) {
					FileInputStream in = new FileInputStream(file);

					int size = in.available();
					((content_fabu)context).setUploadMax(size);
					byte[] buffer = new byte[1024];
					while ((count = in.read(buffer)) != -1) {
						out.write(buffer, 0, count);
						sent += count;
						((content_fabu)context).updateUploadProgress(sent);
					}
					in.close();
					out.close();

					// Only status 200 counts as success. closeAfterUpload follows onUploadComplete
					// after a 500 ms pause.
					if (connection.getResponseCode() == 200) {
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
					ByteArrayInputStream in = reader.read(file);

					int size = in.available();
					((content_fabu)context).setUploadMax(size);
					byte[] buffer = new byte[1024];
					while ((count = in.read(buffer)) != -1) {
						out.write(buffer, 0, count);
						sent += count;
						((content_fabu)context).updateUploadProgress(sent);
					}
					in.close();
					out.close();

					if (connection.getResponseCode() == 200) {
						((content_fabu)context).onUploadComplete();

						Thread.sleep(500L);
						((content_fabu)context).closeAfterUpload();
					}
					else {
						((content_fabu)context).onUploadFailed();
					}
				}
			}
			catch (Exception exception)
			{
				exception.printStackTrace();
				((content_fabu)context).onUploadFailed();
			}
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			((content_fabu)context).onUploadFailed();
		}
	}

	public void loadPage(Context context, String page)
	{
		RequestParams params = new RequestParams();
		params.put("page", page);

		String url = ServerUrls.pageUrl;
		ApiClient.request(context, url, params, new RecipeListHandler2(this, context));
	}

	/**
	 * categoryId is appended directly to categoryUrl with no separator added here.
	 */
	public void loadNextPage(Context context, String categoryId, RequestParams params, ListRefresher refresher)
	{
		ServerUrls urls = new ServerUrls();
		urls.init(context);

		String url = urls.categoryUrl + categoryId;

		ApiClient.request(context, url, params, new ArticleListHandler(this, refresher, context));
	}

	public void loadByCode(Context context, String code)
	{
		RequestParams params = new RequestParams();
		params.put("code", code);
		String url = ServerUrls.codeUrl;

		ApiClient.request(context, url, params, new RecipeListCallback(this, context));
	}

	public void loadProductById(Context context, String menuId, RequestParams params, ListRefresher refresher)
	{
		ServerUrls urls = new ServerUrls();
		urls.init(context);
		refresher.refresh();

		String url = ServerUrls.detailUrl + "?key=YOUR_API_KEY&id=" + menuId;
		ApiClient.request(context, url, null, new RecipeDetailHandler(this, context));
	}

	public void loadStatus(Context context, String status)
	{
		RequestParams params = new RequestParams();

		String url = ServerUrls.statusUrl;

		ApiClient.request(context, url, params, new StatusResponseHandler(this, status, context));
	}

	/**
	 * Blocking; context must be a caipingActivity. The reply must be one JSON object on its first
	 * line. A missing key throws, the exception is printed, and setDish is skipped.
	 */
	public void fetchCaipin(Context context, String movid)
	{
		try {
			ServerUrls urls = new ServerUrls();
			urls.init(context);
			String url = ServerUrls.baseUrl + "id_huodecai?movid=" + movid;

			HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
			connection.setRequestMethod("GET");
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setConnectTimeout(12000);
			connection.setUseCaches(false);
			InputStream in = connection.getInputStream();
			InputStreamReader reader = new InputStreamReader(in);
			BufferedReader lineReader = new BufferedReader(reader);
			String line = lineReader.readLine();
			JSONObject json = new JSONObject(line);
			String dishName = json.getString("caiping");
			
			if (dishName != null) {
				dome.RecipeDetail recipe = new dome.RecipeDetail();
				String feature = json.getString("teidian");
				String effect = json.getString("gongxiao");
				String mainIngredients = json.getString("zhuliao");
				String sideIngredients = json.getString("fuliao");
				String steps = json.getString("jutibuzou");
				String tips = json.getString("xiaotishi");
				String cover = json.getString("shoutu");
				recipe.setName(dishName);
				recipe.setFeature(feature);
				recipe.setEffect(effect);
				recipe.setMainIngredients(mainIngredients);
				recipe.setSideIngredients(sideIngredients);
				recipe.setSteps(steps);
				recipe.setTips(tips);
				recipe.setCover(cover);
				JSONArray stepEntries = json.getJSONArray("data");

				// Each entry of "data" becomes one step, added in array order.
				for (int n = 0; n < stepEntries.length(); n++) {
					dome.StepItem step = new dome.StepItem();
					JSONObject stepEntry = (JSONObject)stepEntries.get(n);
					String stepText = stepEntry.getString("buzou");
					String method = stepEntry.getString("zuofa");
					String imagePath = stepEntry.getString("phonesPath");
					step.setStep(stepText);
					step.setMethod(method);
					step.setImagePath(imagePath);
					recipe.addStep(step);
				}
				((caipingActivity)context).setDish(recipe);
			}
			connection.getResponseCode();
			lineReader.close();
			connection.disconnect();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
