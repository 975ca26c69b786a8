/*
 * Captures a list and a position when created; a click casts that element to RecipeItem and hands
 * its id to the home activity's openDetail.
 */
package com.example.hg.meishizhuanjia;

import android.view.View;

import java.util.List;

import dome.RecipeItem;

class ItemClickListener implements View.OnClickListener {
    final shouyea homeActivity;
    private final List list;
    private final int position;

    ItemClickListener(
            shouyea homeActivity,
            final List list,
            final int position) {
        this.homeActivity = homeActivity;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        homeActivity.openDetail(((RecipeItem) list.get(position))
                .getId());
    }
}
