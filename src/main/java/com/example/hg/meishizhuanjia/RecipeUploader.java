/*
 * Gathers the recipe app's server calls: each public method builds RequestParams, picks a
 * ServerUrls entry and attaches a reply handler that holds this instance as owner. The handlers
 * write back into its package-private fields, so an upload relies on one instance throughout.
 * submitRecipe's handler stores moviedId and fileName and starts a DelayedUploadTask, which calls
 * uploadImages; that sends the images one per recursive call and, after the last, hands moviedId
 * and fileName to gerenActivity2.onImagesUploaded.
 */
package com.example.hg.meishizhuanjia;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import Utils.ListRefresher;
import Utils.StatusDialog;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import dome.UserInfo;
import fileutil.FileStreamReader;
import network.ApiClient;
import xiangqingActivity.gerenActivity2;

public class RecipeUploader {

    /**
     * 0 until a submit or save reply arrives, then 1 after a reply body or 2 after a transport
     * failure; RecipeSubmitHandler and RecipeSaveHandler write it.
     */
    int uploadState = 0;
    String moviedId = "";
    String fileName = "";
    /**
     * Index of the next image to send; imageNumber is the same position counted from 1 for the
     * dialog text. After the last image they go back to 0 and 1.
     */
    int uploadIndex = 0;
    int imageNumber = 1;
    List userDishes = new ArrayList();
    List cachedItems = new ArrayList();
    int saveRetries = 0;
    List marketItems = new ArrayList();
    List featuredItems = new ArrayList();
    /**
     * Thread that RecipeSubmitHandler creates to run the image upload.
     */
    public  Thread worker;

    /**
     * Instances are obtained only through newInstance.
     */
    private RecipeUploader() {
    }

    public static RecipeUploader newInstance() {
        return new RecipeUploader();
    }

    public void fetchInitData(final Context context) {
        RequestParams requestParams = new RequestParams();
        ApiClient.request(context, ServerUrls.featuredUrl, requestParams, new JishiVideoHandler(RecipeUploader.this, context));
    }

    public void loadPage(final Context context, int page) {
        // marketItems is emptied when the request is sent, not when the reply arrives.
        marketItems.clear();
        RequestParams requestParams = new RequestParams();
        // The page number is sent as its decimal string, so 2 becomes "2".
        requestParams.put("page", page + "");
        ApiClient.request(context, ServerUrls.pageUrl, requestParams, new JishiListHandler(RecipeUploader.this, context));
    }

    public void initResources(final Context context, final ListRefresher refresher, String uid) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("Uid", uid);
        Toast.makeText(context, "开始初始化资源", Toast.LENGTH_LONG).show();
        Log.i("test", "$$$");
        ApiClient.request(context, ServerUrls.userUrl, requestParams, new UidListHandler(RecipeUploader.this, context, refresher));
    }

    public void bindQqAccount(final Context context, final SharedPreferences preferences, String qqid, UserInfo info, final TextView statusView) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("qqid", qqid);
        ApiClient.request(context, ServerUrls.qqBindUrl, requestParams, new BindUidHandler(RecipeUploader.this, preferences, info, statusView, context));
    }

    public void submitRecipe(final Context context, RequestParams params, List images, String uid, StatusDialog statusDialog, List recipes) {
        ApiClient.request(context, ServerUrls.recipeUrl, params, new RecipeSubmitHandler(RecipeUploader.this, statusDialog, context, images, uid, recipes));
    }

    public void removeMovie(final Context context, String movid) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("Movid", movid);
        ApiClient.request(context, ServerUrls.removeMovieUrl, requestParams, new ProxyJsonHandler(RecipeUploader.this));
    }

    /**
     * The steps list is serialised with Gson into "data_jihe" and sent to the same recipeUrl as
     * submitRecipe, along with moviedId, the file name from the submit reply and a fixed
     * shangtu_code value.
     */
    public void saveRecipe(final Context context, String uid, final StatusDialog dialog, final List recipes, final String moviedId, String fileName) {
        final RequestParams params = new RequestParams();
        Gson gson = new Gson();
        String json = gson.toJson(recipes);
        params.put("Uid", uid);
        params.put("moviedId", moviedId);
        params.put("data_jihe", json);
        params.put("shangtu_code", "shang");
        params.put("caiping", fileName);
        ApiClient.request(context, ServerUrls.recipeUrl, params, new RecipeSaveHandler(RecipeUploader.this, context, dialog, recipes, moviedId));
    }

    public void saveUserData(final Context context, final String newUid, final String data) {
        // Both "kong" and "" count as no user id; then no request is sent and cachedItems is left
        // unchanged.
        if (!newUid.equals("kong") && !newUid.equals("")) {
            cachedItems.clear();
            RequestParams requestParams = new RequestParams();
            requestParams.put("Uid", newUid);
            requestParams.put("obj", data);
            ApiClient.request(context, ServerUrls.userUrl, requestParams, new PersonalCenterHandler(RecipeUploader.this, context, newUid, data));
        }
    }

    public void uploadImages(final Context context, final List images, final String uid, final StatusDialog statusDialog, String isFirstTime, final List recipes) {

        // Base case of the recursion: uploadIndex reaches images.size() once every image got a 200
        // response. An empty list matches at once and goes straight to the hand-off.
        if (uploadIndex == images.size()) {
            uploadIndex = 0;
            imageNumber = 1;
            // The counters are reset and the list is emptied so that a later upload starts again
            // at index 0.
            images.clear();
            ((gerenActivity2) context).onImagesUploaded(context, uid, statusDialog, recipes, moviedId, fileName);
        } else {
            try {
                // isFirstTime is "true" from DelayedUploadTask and "false" on every recursive
                // call, so only the first request of a batch carries true in the stop parameter.
                URL url = new URL("http://recipes.example:21256/androidservice/servlet/caipuPhones?shangtu=start&Uid=" + uid + "&stop=" + isFirstTime);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("GET");
                con.setDoInput(true);
                con.setDoOutput(true);
                con.setConnectTimeout(60000);
                con.setUseCaches(false);
                con.setRequestProperty("connection", "Keep-Alive");
                con.setRequestProperty("Charset", "utf-8");    //UTF-8
                con.setRequestProperty("Content-Type", "multipart/form-data;boundary=------7da2137580612");
                try {
                    OutputStream os = con.getOutputStream();
                    File imageFile = (File) images.get(uploadIndex);
                    FileStreamReader reader = new FileStreamReader();
                    // For a ByteArrayInputStream, available() is the number of bytes left, here
                    // the whole file size, which is shown as the dialog's bottom text.
                    ByteArrayInputStream imageStream = reader.read(imageFile);
                    int bytesAvailable = imageStream.available();
                    // 定义缓冲区大小
                    final int blockSize = 1 * 1024;
                    byte[] buffer = new byte[blockSize];
                    statusDialog.setBottomText(bytesAvailable + "");
                    statusDialog.setTopText("正在为上传第  " + imageNumber + " 张图片");
                    while (true) {
                        int count = imageStream.read(buffer);
                        if (count == -1) {
                            break;
                        }
                        // 写入信息至输出流
                        os.write(buffer, 0, count);

                    }
                    imageStream.close();
                    os.close();
                    // getResponseCode completes the request. Only 200 advances uploadIndex and
                    // goes on to the next image; any other code dismisses the dialog and ends the
                    // chain.
                    int responseCode = con.getResponseCode();
                    if (responseCode == 200) {
                        this.uploadIndex++;

                    } else {
                        statusDialog.dismissStatusDialog();
                        ((gerenActivity2) context).onUploadFailed();
                        return;
                    }
                    imageNumber++;
                    // The next image is sent by a recursive call, so the call depth grows by one
                    // for each image.
                    uploadImages(context, images, uid, statusDialog, "false", recipes);

                } catch (Exception e) {
                    ((gerenActivity2) context).onUploadFailed();
                }
            } catch (Exception exception) {
                // Reached when building the URL or opening the connection fails; errors while
                // writing or reading the response go to the inner catch, which calls
                // onUploadFailed without dismissing the dialog.
                statusDialog.notifyUploadFailed();
                statusDialog.dismissStatusDialog();
                exception.printStackTrace();

            }

        }

    }

    public void loadMusicList(final Context context) {
        final List<String> musicList = new ArrayList<String>();
        RequestParams requestParams = new RequestParams();
        // A new musicList is created for each call and passed to MusicListHandler, which fills it
        // from the reply.
        requestParams.put("music", "MusicL");
        ApiClient.request(context, ServerUrls.musicUrl, requestParams, new MusicListHandler(RecipeUploader.this, musicList, context));
    }
}
