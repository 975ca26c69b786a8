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

import com.d.a.b.f_2;
import com.d.a.b.g_2;

import java.io.File;
import java.io.FileOutputStream;

public class show_photo_activity extends Activity {

	ImageView img;

	AlertDialog saveDialog;

	//把图片绘制成位图并保存到SD卡
	public void saveScreenshot(){
		int mWidth = img.getWidth();
		int mHeight = img.getHeight();     
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);     
        Canvas canvas = new Canvas(bitmap);     
        img.draw(canvas);
		try{
			File file = new File("/sdcard/美食专家截图");
			if(!file.exists()){
				file.mkdir();
			}
			// The millisecond timestamp in the file name keeps saves from overwriting each other.
			File f = new File("/sdcard/美食专家截图/" + System.currentTimeMillis() + "美食.png");
			FileOutputStream fos = new FileOutputStream(f);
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
		String imgstr = getIntent().getStringExtra("img");
		img = (ImageView)findViewById(R.id.img);
		img.setBackgroundColor(Color.argb(255, 0, 0, 0));
		com.d.a.b.d_2 options = new f_2().a(
				true).b(true).a();
		imageLoader().a(imgstr,
				img, options);

		img.setOnClickListener(new PhotoDialogClickListener(this));
		img.setOnLongClickListener(new PhotoLongClickListener(this));
	}

	public g_2 imageLoader() {
		// 初始化ImageLoader的配置
		com.d.a.b.h imageLoaderConfig = com.d.a.b.h.a(
				this);
		// 获取ImageLoader
		g_2 imageLoader = g_2.a();
		// 用配置初始化
		imageLoader.a(imageLoaderConfig);
		return imageLoader;
	}

	/**
	 * 活动周期
	 */
	@Override
	protected void onPause() {
		super.onPause();
		 // Leaving this screen in any way closes it.
		 finish();
	}

}
