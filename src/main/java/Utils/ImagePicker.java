package Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;

import xiangqingActivity.gerenActivity2;

/**
 * Lets the user take a picture from the gallery or the camera; the result comes back to the
 * activity's onActivityResult (gallery: a content uri in data; camera: no data, the photo is in
 * the file handed over with setImageFile). The target view is already held by the activity.
 */
public class ImagePicker {
    private final Activity activity;

    public ImagePicker(Activity activity, ImageView imageView) {
        this.activity = activity;
    }

    /**
     * Item 0 is the gallery. Any other index takes a photo.
     */
    public void open() {
        new AlertDialog.Builder(activity)
                .setTitle("选择图片")
                .setItems(new String[]{"相册", "拍照"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            pickFromGallery();
                        } else {
                            takePhoto();
                        }
                    }
                })
                .show();
    }

    void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 1 marks a gallery result in the activity's onActivityResult. Code 2 marks a
        // camera result.
        activity.startActivityForResult(intent, 1);
    }

    void takePhoto() {
        // The camera writes into a new media entry; its file path is where the activity reads it.
        ContentValues values = new ContentValues();
        // The millisecond timestamp gives each capture its own display name, caipu_<millis>.jpg.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "caipu_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // insert returns the content uri of the new entry, which the camera is told to write to
        // through EXTRA_OUTPUT.
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The DATA column holds the file path behind that entry.
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(0);
        cursor.close();
        ((gerenActivity2) activity).setImageFile(new File(path));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, 2);
    }
}
