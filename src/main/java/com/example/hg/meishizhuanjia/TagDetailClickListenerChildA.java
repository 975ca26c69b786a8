/*
 * Opens RequestContentActivity for the MenuTag stored as childImageA's view tag, passing its name
 * and menuId as extras under those same keys.
 */
package com.example.hg.meishizhuanjia;

import android.content.Intent;
import android.view.View;

import dome.category.MenuTag;
import xiangqingActivity.RequestContentActivity;

class TagDetailClickListenerChildA implements View.OnClickListener {
    final shouyea homeActivity;

    TagDetailClickListenerChildA(shouyea homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            // A missing tag makes getName throw and a tag of another type fails the cast; the
            // catch swallows either, so the click then does nothing.
            MenuTag mainMenuItem = (MenuTag) homeActivity.childImageA
                    .getTag();
            Intent intent = new Intent(homeActivity,
                    RequestContentActivity.class);
            intent.putExtra("name", mainMenuItem.getName());
            intent.putExtra("menuId", mainMenuItem.getMenuId());
            homeActivity.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
