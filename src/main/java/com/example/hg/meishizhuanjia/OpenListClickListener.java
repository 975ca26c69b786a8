/*
 * Starts SeekActivityy with the home activity's dataList under the extra key "lis". If the list is
 * not Serializable, the cast throws, the catch only prints the error, and the click does nothing.
 */
package com.example.hg.meishizhuanjia;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

import xiangqingActivity.SeekActivityy;

class OpenListClickListener implements View.OnClickListener {
    final shouyea homeActivity;

    OpenListClickListener(shouyea homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(homeActivity, SeekActivityy.class);
            intent.putExtra("lis", (Serializable) homeActivity.dataList);
            homeActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
