package Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Photo source for a publish post: gallery (pickFromGallery) or camera (takePhoto). Both are
 * started through the host's parent, so the result reaches MainActivity.onActivityResult.
 */
public class LogDialogHelper {
    /**
     * MainActivity.onActivityResult matches these codes to choose the gallery branch or the camera
     * branch.
     */
    public static final int REQUEST_GALLERY = 70;
    public static final int REQUEST_CAMERA = 80;

    Activity activity;
    /** Where the camera writes the photo of the last takePhoto(). */
    public File cameraFile;

    public LogDialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // getParent() is the hosting ActivityGroup, so the result is delivered there and not to
        // this activity.
        activity.getParent().startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void takePhoto() {
        File dir = new File(Environment.getExternalStorageDirectory(), "meishizhuanjia");
        // Creates the folder if needed. An existing folder is left as it is.
        dir.mkdirs();
        // The millisecond name gives each photo a new file. cameraFile is replaced, so it only
        // points at the latest one.
        cameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        activity.getParent().startActivityForResult(intent, REQUEST_CAMERA);
    }
}
