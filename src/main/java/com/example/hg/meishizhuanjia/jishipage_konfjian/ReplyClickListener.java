/*
 * Opens the comment input for a row through the parent jishi_lisActivity's delegateToParent,
 * passing the item's code, the row's comments layout and its comment list; when no "Uid" is stored
 * it shows a login toast instead.
 */
package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.view.View;
import android.widget.Toast;

import com.example.hg.meishizhuanjia.jishi_lisActivity;

class ReplyClickListener implements View.OnClickListener {

    final SaiyisaiAdapter adapter;

    private final int position;
    private final ViewHolder holder;

    ReplyClickListener(SaiyisaiAdapter adapter, int pos, ViewHolder itemHolder) {
        this.adapter = adapter;
        position = pos;
        holder = itemHolder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.activity.prefs.getString("Uid", "").equals("")) {
            Toast.makeText(adapter.activity, "你还没有登陆哦", Toast.LENGTH_LONG).show();

        } else {
            // getParent is cast to jishi_lisActivity, so this screen must be hosted inside that
            // activity or the cast fails.
            jishi_lisActivity parentActivity = (jishi_lisActivity) adapter.activity.getParent();
            parentActivity.delegateToParent("show",adapter.activity.items.get(position).getCode(), holder.commentsLayout, adapter.activity.items.get(position).getComments());
        }

    }
}
