/*
 * Screen for posting a text entry with a picture or video passed in through the intent. onCreate
 * reads the file and optional code, shows a preview (a video frame when code is set, otherwise a
 * downsampled image) and wires the send button; SendClickListener and the dialog's buttons start
 * the upload through RecipeApi. Progress and result calls from upload code become numbered
 * messages for UploadHandler, so the screen is updated on the handler's thread.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import Utils.StatusBarHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.R;

import java.io.File;
import java.io.FileInputStream;

public class content_fabu extends Activity {
    TextView contentText;
    TextView sendButton;
    EditText inputText;
    ImageView previewImage;
    LinearLayout container;
    TextView hintText;
    TextView toolbarTitle;
    /**
     * Media file from the "img" extra; null when the intent has none, and sending then only shows
     * a toast.
     */
    File mediaFile = null;
    /**
     * Value of the "code" extra; when set, SendClickListener uploads directly instead of showing
     * the dialog.
     */
    String code;
    SharedPreferences prefs;
    ProgressBar progressBar;


    Typeface typeface;
    /**
     * Created once in onCreate by createDialog; SendClickListener shows it when code is null.
     */
    public AlertDialog dialog;
    int retryCount;
    int total;
    /**
     * Message codes sent here: 1 setUploadMax, 2 updateUploadProgress, 3 closeAfterUpload, 4
     * onUploadFailed, 5 onUploadComplete, 6 showUploading; arg1 carries the progress value.
     */
    Handler handler = new UploadHandler(this);

    /**
     * Added to inputText at the end of onCreate.
     */
    TextWatcher textWatcher = new InputTextWatcher(this);


    @SuppressLint("InlinedApi")
    private void setupStatusBar() {
        // 4.4 以上版本的系统，实现透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
        }

        // The helper runs on every version, after the flag, and sets a transparent status bar
        // color.
        StatusBarHelper helper = new StatusBarHelper(this);
        // 开启沉浸式状态栏
        helper.setTranslucent(true);
        // 设置状态栏颜色
        helper.setColor(Color.TRANSPARENT);
    }


    /**
     * Each notifier below only sends a message, so upload code can call it from a worker thread
     * while the handler does the view work.
     */
    public void onUploadComplete() {
        Message msg = new Message();
        msg.what = 5;
        handler.sendMessage(msg);
    }

    /**
     * Example: updateUploadProgress(40) sends what 2 with arg1 40.
     */
    public void updateUploadProgress(int progress) {
        Message msg = new Message();
        msg.what = 2;
        msg.arg1 = progress;
        handler.sendMessage(msg);
    }

    /**
     * The constructor order is (activity, type, uid, scriptId), unlike this method's parameters.
     */
    public void uploadMedia(String uid, String scriptId, String type) {
        // Each call starts its own thread running one UploadTask.
        new Thread(new UploadTask(this, type, uid, scriptId)).start();
    }

    public void closeAfterUpload() {
        Message msg = new Message();
        msg.what = 3;
        handler.sendMessage(msg);
    }

    public void setUploadMax(int progress) {
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = progress;
        handler.sendMessage(msg);
    }

    public void onUploadFailed() {
        Message msg = new Message();
        msg.what = 4;
        handler.sendMessage(msg);
    }
    public void showUploading() {
        Message msg = new Message();
        msg.what = 6;
        handler.sendMessage(msg);
    }



    /**
     * Builds the link dialog from http_content: hulue skips through SkipClickListener and queding
     * submits urlInput through SubmitClickListener. Touches outside do not cancel it, and it is
     * stored in the dialog field as well as returned.
     */
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View editDialogView = LayoutInflater.from(this).inflate(R.layout.http_content, null);

        TextView queding = (TextView) editDialogView.findViewById(R.id.queding);
        TextView hulue = (TextView) editDialogView.findViewById(R.id.hulue);
        EditText urlInput = (EditText) editDialogView.findViewById(R.id.bianji);
        hulue.setOnClickListener(new SkipClickListener(this));
        queding.setOnClickListener(new SubmitClickListener(this, urlInput));

        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Zero spacing drops the dialog's default padding around the custom view.
        dialog.setView(editDialogView, 0, 0, 0, 0);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(params);

        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.kongjia_fabu);


        // The dialog is built before prefs and views are set up; its listeners read them only when
        // clicked.
        createDialog();
        typeface = Typeface.createFromAsset(getAssets(), "fonts/xiaxi.ttf");
        prefs = getSharedPreferences("config", Context.MODE_PRIVATE);
        // Without an "img" extra this is null and both preview branches below are skipped.
        mediaFile = (File) getIntent().getSerializableExtra("img");
        code = getIntent().getStringExtra("code");
        previewImage = (ImageView) findViewById(R.id.tu_img);
        container = (LinearLayout) findViewById(R.id.fasong_kongjian);
        contentText = (TextView) findViewById(R.id.cont_text);

        toolbarTitle = (TextView) findViewById(R.id.too_tiao);
        toolbarTitle.setTypeface(typeface);
        contentText.setTypeface(typeface);
        hintText = (TextView) findViewById(R.id.tishi);
        hintText.setTypeface(typeface);
        progressBar = (ProgressBar) findViewById(R.id.bar);
        inputText = (EditText) findViewById(R.id.edtex);
        inputText.setTypeface(typeface);//通行字体
        setupStatusBar();
        sendButton = (TextView) findViewById(R.id.fasong);
        // code plus a file means a video: the preview is the representative frame getFrameAtTime
        // returns, and errors from release are ignored.
        if (code != null && mediaFile != null) {
            Bitmap bitmap;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(mediaFile.getAbsolutePath());
            bitmap = retriever.getFrameAtTime();
            previewImage.setImageBitmap(bitmap);
            try {
                retriever.release();
            } catch (Exception e) {
            }
        } else if (mediaFile != null) {
            // Without code the file is decoded as an image, with inSampleSize asking the decoder
            // for a smaller bitmap to limit memory; decode failures are only printed.
            try {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inDither = false;
                opts.inPreferredConfig = null;
                opts.inPurgeable = true;
                opts.inInputShareable = true;
                opts.inSampleSize = 3;//设置压缩比例
                FileInputStream in = new FileInputStream(mediaFile);
                Bitmap bm = BitmapFactory.decodeStream(in, null, opts);
                in.close();

                previewImage.setImageBitmap(bm);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The watcher and send listener are attached last, after every view they use has been
        // found.
        inputText.addTextChangedListener(textWatcher);

        sendButton.setOnClickListener(new SendClickListener(this));
    }


}
