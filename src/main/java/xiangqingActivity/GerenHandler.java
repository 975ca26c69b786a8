/*
 * Handler for gerenActivity2's upload messages. Message 1 saves the recipe through a new
 * RecipeUploader with the activity's uid, dialog, recipe list, id and file name, but only when the
 * activity's context is set. Message 2 shows an image-upload-failure toast, and other codes are
 * ignored.
 */
package xiangqingActivity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.hg.meishizhuanjia.RecipeUploader;

class GerenHandler extends Handler {
    final gerenActivity2 outer;
    
    GerenHandler(gerenActivity2 outer) {
        this.outer = outer;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (outer.context != null) {
                    RecipeUploader.newInstance().saveRecipe(outer.context, outer.uid,
                            outer.statusDialog, outer.recipes, outer.moviedId, outer.fileName);
                    break;
                }
                break;
            case 2:
                Toast.makeText(outer, "图片上传失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
