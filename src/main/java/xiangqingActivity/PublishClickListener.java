/*
 * Publishes the recipe being edited in gerenActivity2. A click runs the checks in order (cover
 * photo, non-blank dish name, and a last step whose xiebu text is no longer the 写步骤 placeholder)
 * and shows a toast for the first one that fails. It then needs a stored Uid, collects the cover
 * file and one file per step image from their ImageView tags, and fills a RequestParams with the
 * text fields. Everything goes to a new RecipeUploader, which is kept in the activity's manager
 * field.
 */
package xiangqingActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.hg.meishizhuanjia.R;
import com.example.hg.meishizhuanjia.RecipeUploader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class PublishClickListener implements View.OnClickListener {
    final gerenActivity2 outer;
    
    PublishClickListener(gerenActivity2 outer) {
        this.outer = outer;
    }

    public void onClick(View v) {
        int i;
        if (!this.outer.photoSet) {
            Toast.makeText(this.outer, "菜品可不能没有主头像哦", Toast.LENGTH_LONG).show();
        } else if (this.outer.nameText.getText().toString().trim().equals("")) {
            Toast.makeText(this.outer, "怎么能没有菜品名呢?", Toast.LENGTH_LONG).show();
        } else if (((TextView) ((View) this.outer.viewList.get(this.outer.viewList.size() - 1)).findViewById(R.id.xiebu))
                .getText().toString().trim().equals("写步骤")) {
            Toast.makeText(this.outer, "请完善步骤，调皮?", Toast.LENGTH_LONG).show();
        } else {
            // "kong" is the fallback when no Uid is stored, so getting it back means the id is
            // missing.
            String uid = this.outer.prefs.getString("Uid", "kong");
            if (uid.equals("kong")) {
                Toast.makeText(this.outer, "太抱歉了你的ID初始化失败了", Toast.LENGTH_LONG).show();
            } else {
                try {
                    List<File> files = new ArrayList<File>();
                    // 第一张为主图，其后为各步骤图
                    for (i = 0; i < this.outer.images.size() + 1; i++) {
                        // With 2 step images, the loop runs i = 0, 1, 2 and yields 3 files: the
                        // cover first, then images.get(0) and images.get(1).
                        if (i == 0) {
                            // Each tag must hold a file path string; a null tag makes new File
                            // throw NullPointerException, which the catch below only prints.
                            File file = new File((String) this.outer.topImage.getTag());
                            files.add(file);
                        } else {
                            File file;
                            file = new File((String) ((ImageView) this.outer.images.get(i - 1)).getTag());
                            files.add(file);
                        }
                    }
                    com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
                    params.put("Caiping", this.outer.nameText.getText().toString());
                    params.put("teidian", this.outer.featureText.getText().toString());
                    params.put("gongxiao", this.outer.effectText.getText().toString());
                    params.put("zhuliao", this.outer.mainMaterialText.getText().toString());
                    params.put("fuliao", this.outer.auxMaterialText.getText().toString());

                    params.put("jutibuzou","haha");
                    params.put("xiaotisi", this.outer.hintText.getText().toString());
                    params.put("Uid", uid);
                    params.put("jiazhi", this.outer.valueText.getText().toString());
                    this.outer.manager = RecipeUploader.newInstance();
                    this.outer.manager.submitRecipe(this.outer, params, files, uid, this.outer.statusDialog2, this.outer.sharedList);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
