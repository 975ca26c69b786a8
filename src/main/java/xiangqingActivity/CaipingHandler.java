/*
 * Fills a dish detail screen from data already loaded into the owning caipingActivity. On message
 * 1 it reads ac.dish, loads the cover image, and sets the title, effect, feature and both material
 * texts. It then inflates one item row per step and appends it to startLayout; other message codes
 * do nothing. The handler only reads ac.dish, so the dish must be set before message 1 is sent.
 */
package xiangqingActivity;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.example.hg.meishizhuanjia.R;

import dome.StepItem;

class CaipingHandler extends Handler {

    CaipingHandler(final caipingActivity ac) {
        super();
        this.ac = ac;
    }

    final caipingActivity ac;
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                final String imgUri = "http://" + ac.dish.getImagePath();
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.chan)
                        .cacheInMemory(true).cacheOnDisk(true)
                        .build();
                ac.initImageLoader().displayImage(imgUri, ac.image,
                        options);
                ac.image.setOnClickListener(new ShowPhotoClickListener(this, imgUri));
                ac.title.setText(ac.dish.getName());
                ac.effect.setText("功效" + "\n  " + ac.dish.getEffect());
                ac.feature.setText("特点" + " \n  " + ac.dish.getFeature());
                ac.mainText.setText(ac.dish.getMainMaterial());
                ac.auxText.setText(ac.dish.getAuxMaterial());
                // Rows are appended and never cleared first, so a second message 1 lists every
                // step twice.
                for (int i = 0; i < ac.dish.getSteps().size(); i++) {
                    View stepView = LayoutInflater.from(ac).inflate(R.layout.item, null);
                    TextView stepTitle = (TextView) stepView.findViewById(R.id.ter);
                    ImageView im = (ImageView) stepView.findViewById(R.id.imm);
                    TextView stepText = (TextView) stepView.findViewById(R.id.zuofag);
                    stepTitle.setText(((StepItem) ac.dish.getSteps().get(i)).getTitle());
                    String uri2 = ((StepItem) ac.dish.getSteps().get(i)).getImageUrl();
                    ac.initImageLoader().displayImage(uri2, im, options);
                    stepText.setText(((StepItem) ac.dish.getSteps().get(i)).getDescription());
                    ac.startLayout.addView(stepView);
                }
                break;
            default:
                break;
        }
    }
}
