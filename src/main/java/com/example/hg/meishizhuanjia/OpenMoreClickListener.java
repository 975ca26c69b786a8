/*
 * Starts gengduoactivity with the home activity's dataList under the extra key "lis". There is no
 * catch here, so a failed Serializable cast or a failed start propagates out of onClick.
 */
package com.example.hg.meishizhuanjia;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

import xiangqingActivity.gengduoactivity;

class OpenMoreClickListener implements View.OnClickListener {
    final shouyea homeActivity;

    OpenMoreClickListener(shouyea homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(homeActivity, gengduoactivity.class);
        intent.putExtra("lis", (Serializable) homeActivity.dataList);
        homeActivity.startActivity(intent);
    }
}
