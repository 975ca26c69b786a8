/*
 * Handles the claim button. With no network reported it shows a centered toast, and with a blank
 * Alipay field it shows a short toast. Otherwise it stores a new WithdrawTask and its dialog on
 * the owning screen, where cancelPay can later flag the task.
 */
package com.example.hg.meishizhuanjia.integral;

import Utils.WithdrawTask;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * Checks the network and a non-empty account, then builds a withdrawal for jiao × pointsPerJiao
 * points.
 */
class ExchangeClickListener implements View.OnClickListener {
	ExchangeClickListener(Integral_prompt activity) {
		this.owner = activity;
	}
	
	final Integral_prompt owner;

    @Override
    public void onClick(View v) {
        if (!owner.isNetworkConnected()) {
            Toast toast = Toast.makeText(owner, "没有网络辣，请检查网络设置", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (owner.alipayInput.getText().toString().trim().equals("")) {
            Toast.makeText(owner, "支付宝不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // The points string is jiao × pointsPerJiao, not the typed amount: typing 130 at 50
            // per jiao gives jiao 2 and sends "100".
            owner.payTask = new WithdrawTask(owner, owner.jiaoText.getText().toString().trim(), owner.alipayInput.getText().toString().trim(),
                    owner.jiao * owner.pointsPerJiao+"");
            owner.dialog = owner.payTask.createDialog();
            if (!owner.dialog.isShowing()) {
                owner.dialog.show();
            }
        }
    }
}
