/*
 * Builds a recipe for publishing: a cover image, name, feature, effect, main and auxiliary
 * ingredients, numbered steps with pictures, a value text and a hint. Tapping a field hands off to
 * a listener class, and the reply comes back in onActivityResult. There, a RESULT_OK reply has its
 * picked picture decoded into photoImage. Other replies are routed by resultCode: 30 and 40 set
 * feature and effect, 50 and 60 replace the ingredient lists, 70 and 90 set the value and hint
 * texts, and 80 appends a ShareItem to sharedList. onImagesUploaded and onUploadFailed are the
 * entry points for an outside caller, and their work continues in GerenHandler.
 */
package xiangqingActivity;

import Utils.StatusDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.hg.meishizhuanjia.R;
import com.example.hg.meishizhuanjia.RecipeUploader;

import dome.Ingredient;
import dome.ShareItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class gerenActivity2 extends Activity {
    TextView nameText;
    TextView addStepText;
    TextView featureText;
    TextView effectText;
    TextView mainMaterialText;
    TextView auxMaterialText;
    LinearLayout contentLayout;
    TextView publishText;
    TextView valueText;
    TextView editingStepText;
    TextView hintText;

    /**
     * Set through setImageFile and read only on the fallback path in onActivityResult, when
     * reading the reply's URI fails.
     */
    File imageFile = null;
    /**
     * Created in onCreate and shared by every decode. inSampleSize is assigned per decode but
     * never reset, so a decode that skips the assignment reuses whatever value the last one left.
     */
    BitmapFactory.Options options;
    List images = new ArrayList();
    /**
     * Target of the next picked picture; comparing it with topImage tells a cover pick from a step
     * pick.
     */
    ImageView photoImage;
    ImageView topImage;
    List stepNumbers = new ArrayList();
    List stepTexts = new ArrayList();
    int code = 0;
    int tishiCount = 1;
    int stepIndex = 0;
    boolean isLoad = false;
    boolean photoSet = false;
    /**
     * Replaced whole by each 50 reply, as auxIngredients is by each 60 reply, so the latest editor
     * result wins.
     */
    List mainIngredients = new ArrayList();
    List auxIngredients = new ArrayList();
    String uid;
    SharedPreferences prefs;
    String tempStr = "";
    /**
     * Grows by one ShareItem per 80 reply and is never trimmed in this class, so editing a step
     * twice leaves two entries.
     */
    List sharedList = new ArrayList();
    StatusDialog statusDialog2;
    ScrollView scrollView;
    List viewList = new ArrayList();
    RecipeUploader manager;
    /**
     * context, statusDialog, recipes, moviedId and fileName, like uid, are written by
     * onImagesUploaded just before message 1 is posted.
     */
    Context context;
    StatusDialog statusDialog;
    List recipes;
    String moviedId;
    String fileName;

    /**
     * Inflates one step row and appends it to contentLayout. The row's number is tishiCount, which
     * starts at 1 and only ever grows, so numbers are never reused. The lists images, stepTexts,
     * stepNumbers and viewList each get one entry per call, and the same index refers to the same
     * row in all of them.
     */
    public View addStepView() {
        View stepView = LayoutInflater.from(this).inflate(R.layout.itembuzou, null);
        TextView tishijText = (TextView) stepView.findViewById(R.id.tishij);//提示
        ImageView stepImage = (ImageView) stepView.findViewById(R.id.wodetu2);//图片
        // The tag "end" marks a step image with no picture yet, the same marker topImage gets in
        // onCreate; a successful pick replaces it with the file's absolute path.
        stepImage.setTag("end");
        TextView stepText = (TextView) stepView.findViewById(R.id.xiebu);
        stepImage.setImageDrawable(getResources().getDrawable(R.drawable.topstrt));
        stepImage.setOnClickListener(new ImagePickClickListener(this, stepImage));
        TextView xie = (TextView) stepView.findViewById(R.id.xiebu);//输入
        xie.setOnClickListener(new StepClickListener(this, stepImage, xie));

        stepImage.setScaleType(ScaleType.FIT_XY);   //图片的布局


        // The visible number and the stepNumbers entry are both the string form of tishiCount, so
        // the third row shows and stores "3".
        tishijText.setText(tishiCount + "");
        images.add(stepImage);
        stepTexts.add(stepText);
        stepNumbers.add(tishiCount + "");
        contentLayout.addView(stepView);
        tishiCount++;
        viewList.add(stepView);
        return stepView;
    }
    //获取图片路径的部分
    protected String getImagePath(Uri uri) {
        // Resolves a content URI to a file path by querying the media store's DATA column and
        // reading the first row. An empty result makes getString throw, which the caller's catch
        // absorbs.
        Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // Get column index
        int columnIndex = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // Get column value which is the uri related to the media content
        cursor.moveToFirst();
        return cursor.getString(columnIndex);
    }

    /**
     * Calls from onImagesUploaded and onUploadFailed are turned into messages with what 1 and 2, so the
     * work runs on the thread that owns this Handler.
     */
    Handler handler = new GerenHandler(this);

    /**
     * Stores the caller's uid, dialog, recipes, moviedId and fileName first, then posts message 1.
     * The handler therefore reads these fields only after they have been assigned.
     */
    public void onImagesUploaded(Context context, String uid, StatusDialog statusDialog, List recipes, String moviedId, String fileName) {
        this.context = context;
        this.uid = uid;
        this.statusDialog = statusDialog;
        this.recipes = recipes;
        this.moviedId = moviedId;
        this.fileName = fileName;
        Message msg = new Message();
        msg.what = 1;

        handler.sendMessage(msg);
    }

    /**
     * Only the fallback decode reads this file, so it has to be set before the picture result
     * comes back.
     */
    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    /**
     * Posts message 2 and leaves the fields stored by onImagesUploaded as they were.
     */
    public void onUploadFailed() {
        Message msg = new Message();
        msg.what = 2;
        handler.sendMessage(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Failures outside the inner try, most plainly a null data whose getData() throws, land in
        // the outer catch; for RESULT_OK that path decodes imageFile instead.
        try {

            Uri originalUri = data.getData();
            if (resultCode == RESULT_OK) {
                // Any failure in either branch below is caught and dropped without a message.
                try {
                    Uri uri = data.getData();
                    // URIs containing "content:" get their file path from the media store and
                    // their bytes from the content resolver; any other URI is read as a plain file
                    // path.
                    Pattern p = Pattern.compile("content:");
                    Matcher m = p.matcher(uri.toString());
                    if (m.find()) {
                        File file = new File(getImagePath(uri));
                        InputStream input = getContentResolver().openInputStream(uri);
                        if (input != null) {
                            // Content URIs are always halved in each dimension, so a 4000x3000
                            // picture decodes as 2000x1500.
                            options.inSampleSize = 2;
                            Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);

                            photoImage.setImageBitmap(bitmap);
                            photoImage.setTag(file.getAbsolutePath());

                            // photoSet records that the cover image, not a step image, now has a
                            // picture.
                            if (photoImage.equals(topImage)) {
                                photoSet = true;
                            }
                        }
                        input.close();
                    } else {
                        //得到本地选择的图片路径
                        File file = new File(uri.getPath());
                        if (file != null) {
                            FileInputStream input = new FileInputStream(file);
                            // The file is downsampled only when available() is over 800 KB. For
                            // example, a 2 MB file is decoded at half size, while a 500 KB file is
                            // decoded at full size.
                            if (input.available() / 1024 > 800) {
                                options.inSampleSize = 2;
                            }
                            Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
                            photoImage.setImageBitmap(bitmap);
                            photoImage.setTag(file.getAbsolutePath());
                            if (photoImage.equals(topImage)) {

                                photoSet = true;
                            }
                            input.close();
                        } else {
                            Toast.makeText(this, "图片可能过大了", Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (Exception e) {
                }

            }
        } catch (Exception e) {
            if (resultCode == RESULT_OK) {
                if (imageFile != null) {
                    try {
                        FileInputStream input = new FileInputStream(imageFile);
                        int available = input.available();
                        // The fallback always samples by 4, so a 4000x3000 capture decodes as
                        // 1000x750.
                        options.inSampleSize = 4;
                        Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);

                        photoImage.setImageBitmap(bitmap);
                        photoImage.setTag(imageFile.getAbsolutePath());

                        if (photoImage.equals(topImage)) {

                            photoSet = true;
                        }
                        input.close();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                } else {
                    Toast.makeText(this, "图片太大了，远点照，，", Toast.LENGTH_LONG).show();
                }
            }
        }

        // From here the reply is routed by resultCode, not requestCode, so each editor screen is
        // told apart only by the code it finishes with.
        if (resultCode == 30) {

            // A missing "value" extra gives null, and the equals below then throws; an empty
            // string restores the placeholder label.
            String value = data.getStringExtra("value");

            if (value.equals("")) {
                featureText.setText("特点");
            } else {
                featureText.setText(value);
            }
        }

        if (resultCode == 40) {

            String value = data.getStringExtra("value");

            if (value.equals("")) {
                effectText.setText("功效");
            } else {
                effectText.setText(value);
            }
        }

        if (resultCode == 50) {

            // The extra must hold a list of Ingredient; each becomes one "name--------dosage"
            // line, so two entries give two newline-terminated lines. A missing extra leaves the
            // field null and size() throws.
            mainIngredients = ((List<Ingredient>) data.getSerializableExtra("zhi_code"));

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mainIngredients.size(); i++) {
                String materialName = ((Ingredient) mainIngredients.get(i)).getName();
                String materialDosage = ((Ingredient) mainIngredients.get(i)).getDosage();
                sb.append(materialName + "--------" + materialDosage + "\n");
            }
            mainMaterialText.setText(sb.toString());
            // An empty list restores the placeholder label rather than leaving the box blank.
            if (mainIngredients.size() == 0) {
                mainMaterialText.setText("主料");
            }
        }
        if (resultCode == 60) {

            auxIngredients = ((List<Ingredient>) data.getSerializableExtra("zhi_code"));
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < auxIngredients.size(); i++) {
                String materialName = ((Ingredient) auxIngredients.get(i)).getName();
                String materialDosage = ((Ingredient) auxIngredients.get(i)).getDosage();
                sb.append(materialName + "--------" + materialDosage + "\n");
            }
            auxMaterialText.setText(sb.toString());
            if (auxIngredients.size() == 0) {
                auxMaterialText.setText("辅料");
            }
        }

        if (resultCode == 70) {

            String value = data.getStringExtra("value");
            // Unlike 30 and 40, an empty value here is shown as it is, leaving a blank field.
            valueText.setText(value);
        }

        // Each step text is appended to sharedList instead of replacing it. stepIndex gives entries
        // increasing indices 1, 2, 3 and so on. The uid falls back to "kong" when the user is not
        // logged in.
        if (resultCode == 80) {

            String value = data.getStringExtra("value");
            ShareItem sharedItem = new ShareItem();
            stepIndex++;
            String prefsUid = prefs.getString("Uid", "kong");
            sharedItem.setContent(value);
            sharedItem.setIndex(stepIndex + "");
            sharedItem.setUid(prefsUid);
            sharedList.add(sharedItem);
            // The field shows only the latest step text, while sharedList keeps every one.
            editingStepText.setText(value);
        }
        if (resultCode == 90) {

            String value = data.getStringExtra("value");
            hintText.setText(value);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public boolean enabled=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wodefabuayout);
        // statusDialog2 is this screen's own dialog; statusDialog comes from the caller through
        // onImagesUploaded.
        statusDialog2 = new StatusDialog(this);
        options = new BitmapFactory.Options();
        options.inDither = false;     //不进行图片抖动处理
        options.inPreferredConfig = null;  //设置让解码器以最佳方式解码
        options.inPurgeable = true;
        options.inInputShareable = true;
        enabled = true;

        // The same "config" preferences supply the Uid stamped on each step ShareItem.
        prefs = getSharedPreferences("config", MODE_PRIVATE);
        scrollView = (ScrollView) findViewById(R.id.zhukongjian);
        scrollView.smoothScrollBy(0, 20);

        topImage = (ImageView) findViewById(R.id.topimage);
        topImage.setTag("end");
        nameText = (TextView) findViewById(R.id.caiming);
        featureText = (TextView) findViewById(R.id.teididan);
        effectText = (TextView) findViewById(R.id.gongxiao);
        mainMaterialText = (TextView) findViewById(R.id.zhuliaos);
        auxMaterialText = (TextView) findViewById(R.id.fuiaossliao);
        contentLayout = (LinearLayout) findViewById(R.id.centerfa);//全布局
        addStepText = (TextView) findViewById(R.id.tianjiabuzo);
        publishText = (TextView) findViewById(R.id.fabucaile);//整个发布
        valueText = (TextView) findViewById(R.id.jiazhi);
        hintText = (TextView) findViewById(R.id.xiaotishi);
        topImage.setImageDrawable(getResources().getDrawable(R.drawable.topstrt));
        topImage.setScaleType(ScaleType.FIT_XY);
        topImage.setOnClickListener(new DefaultImageClickListener(this));


        // One empty step row exists from the start, numbered 1.
        View firstStep = addStepView();
        viewList.add(firstStep);


        publishText.setOnClickListener(new PublishClickListener(this));

        featureText.setOnClickListener(new EditCode30ClickListener(this));

        effectText.setOnClickListener(new EditCode40ClickListener(this));

        mainMaterialText.setOnClickListener(new MainMaterialClickListener(this));

        auxMaterialText.setOnClickListener(new IngredientButtonListener(this));//辅料

        valueText.setOnClickListener(new FillFormClickListener(this));

        hintText.setOnClickListener(new AvatarClickListener(this));

        addStepText.setOnClickListener(new SubmitClickListener2(this));

    }

    /**
     * super.onKeyDown is never called and false is returned for every key, so back only opens the
     * confirm dialog and leaving is up to the dialog's listeners.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // 创建退出对话框
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // 设置对话框标题
            builder.setTitle("系统提示");
            // 设置对话框消息
            builder.setMessage("确定要退出吗");
            // 添加选择按钮并注册监听
            builder.setNegativeButton("确定", new ExitDialogListener(this));
            builder.setNeutralButton("取消", new NoopDialogListener(this));
            // 显示对话框
            builder.create().show();

        }
        return false;

    }
}
