/*
 * Click listener whose onClick does nothing; the home activity it holds is not read here.
 */
package com.example.hg.meishizhuanjia;

import android.view.View;

class NoOpClickListener1 implements View.OnClickListener {
    final shouyea homeActivity;

    NoOpClickListener1(shouyea homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View view) {
    }
}
