/*
 * Recomputes the payout on every edit of the point amount. It reads the balance, parses the typed
 * amount, clamps it to 0..balance and converts it to whole jiao. The Alipay field and claim button
 * are enabled only when at least one jiao is reached. Clamped values are written back through the
 * owner's handler, not directly, because the text is being changed inside this callback.
 */
package com.example.hg.meishizhuanjia.integral;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.Toast;

import adwall.sdk.core.offers.PointsManager;

class PointsWatcher implements TextWatcher {
	PointsWatcher(Integral_prompt activity) {
		this.owner = activity;
	}
	
	final Integral_prompt owner;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        try {
            float points;
            points = PointsManager.getInstance(owner).queryPoints();
            // A zero balance only warns; parsing and clamping still run afterwards.
            if (points == 0) {
                Toast toast = Toast.makeText(owner,
                        "你的积分还不足哦！去赚点积分吧！", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            // Empty or non-numeric text throws NumberFormatException, and the catch disables both
            // controls.
            int number = Integer.parseInt(owner.pointsInput
                    .getText().toString());
            // Example: balance 120.5 and typed 200 give number 120, message 1 rewrites the field,
            // and jiao = 120 / 50 = 2.
            if (number > points) {
                number = (int) points;
                Message msg = new Message();
                msg.arg1 = number;
                msg.what = 1;
                owner.handler.sendMessage(msg);
            }
            // A leading minus sign parses to a negative value; it becomes 0, so jiao is 0 and the
            // controls are disabled.
            if (number < 0) {
                Message msg = new Message();
                msg.arg1 = 0;
                msg.what = 1;
                owner.handler.sendMessage(msg);
                number = 0;
            }
            owner.jiao = number / owner.pointsPerJiao;
            owner.jiaoText.setText(owner.jiao + "角");
            if (number >= owner.pointsPerJiao) {
                owner.alipayInput.setEnabled(true);
                owner.claimButton.setEnabled(true);
            } else {
                owner.alipayInput.setEnabled(false);
                owner.claimButton.setEnabled(false);
            }
        } catch (Exception e) {
            owner.alipayInput.setEnabled(false);
            owner.claimButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
