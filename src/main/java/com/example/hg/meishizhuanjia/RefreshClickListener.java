/*
 * Starts the jiaodu animation on the refresh button and asks RecipeApi to reload the list with the
 * home activity's params; HomeHandler's code 9 clears the animation again.
 */
package com.example.hg.meishizhuanjia;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class RefreshClickListener implements View.OnClickListener {
    final shouyea homeActivity;

    RefreshClickListener(shouyea homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        Animation anim = AnimationUtils.loadAnimation(homeActivity,
                R.anim.jiaodu);
        homeActivity.refreshButton.startAnimation(anim);

        RecipeApi.getInstance().loadList(homeActivity, homeActivity.params);
    }
}
