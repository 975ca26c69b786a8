/*
 * Click listener whose onClick does nothing; the home activity it holds is not read here.
 */
package com.example.hg.meishizhuanjia;

import android.view.View;

class NoOpClickListener2 implements View.OnClickListener {
    final shouyea homeActivity;

    NoOpClickListener2(shouyea homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View view) {
    }
}
