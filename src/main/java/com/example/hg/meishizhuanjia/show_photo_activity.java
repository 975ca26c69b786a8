/*
 * Shows a full-screen image from the "img" intent extra on a black background, with click and
 * long-click handled by separate listeners. saveScreenshot draws the ImageView into a bitmap and
 * writes it as a PNG under /sdcard/美食专家截图, reporting the result in a toast. The activity finishes
 * itself whenever it pauses.
 */
package com.example.hg.meishizhuanjia;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.FileOutputStream;

public class show_photo_activity extends Activity {

	ImageView img;

	AlertDialog saveDialog;

	//把图片绘制成位图并保存到SD卡
	public void saveScreenshot(){
		// The bitmap takes the view's current size, so this must run after layout; a zero width or
		// height makes createBitmap throw outside the try.
		int width = img.getWidth();
		int height = img.getHeight();     
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);     
        Canvas canvas = new Canvas(bitmap);     
        img.draw(canvas);
		try{
			File file = new File("/sdcard/美食专家截图");
			if(!file.exists()){
				// mkdir creates only this last folder, which sits directly under /sdcard.
				file.mkdir();
			}
			// Names the file "<current millis>美食.png", so each save gets its own file.
			File f = new File("/sdcard/美食专家截图/" + System.currentTimeMillis() + "美食.png");
			FileOutputStream fos = new FileOutputStream(f);
			// For PNG, the quality value 100 is ignored, because the format is lossless.
			bitmap.compress(CompressFormat.PNG, 100, fos);
			fos.close();
			Toast.makeText(this, "保存成功/" + f.getAbsolutePath(), Toast.LENGTH_SHORT).show();
			// The dialog is dismissed on both success and failure, so it must be set before saveScreenshot()
			// is called.
			saveDialog.dismiss();
		}catch (Exception ex){
			Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
			saveDialog.dismiss();
		}

    }   

    int counter = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.show_photo);
		String imageUrl = getIntent().getStringExtra("img");
		img = (ImageView)findViewById(R.id.img);
		img.setBackgroundColor(Color.argb(255, 0, 0, 0));
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(
				true).cacheOnDisk(true).build();
		imageLoader().displayImage(imageUrl,
				img, options);

		img.setOnClickListener(new PhotoDialogClickListener(this));
		img.setOnLongClickListener(new PhotoLongClickListener(this));
	}

	public ImageLoader imageLoader() {
		// 初始化ImageLoader的配置
		ImageLoaderConfiguration imageLoaderConfig = ImageLoaderConfiguration.createDefault(
				this);
		// 获取ImageLoader
		ImageLoader imageLoader = ImageLoader.getInstance();
		// 用配置初始化
		imageLoader.init(imageLoaderConfig);
		return imageLoader;
	}

	/**
	 * 活动周期
	 */
	@Override
	protected void onPause() {
		super.onPause();
		 // Any pause, such as opening another app, closes this screen instead of leaving it on the
		 // back stack.
		 finish();
	}

}
