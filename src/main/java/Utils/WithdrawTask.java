/*
 * Builds the confirmation dialog for withdrawing an amount to an Alipay account, and sends the
 * exchange request when the user confirms. createDialog must run before submit, because submit
 * uses the confirm view and the dialog that createDialog sets. RecipeApi.submitExchange receives
 * both, so the reply handling can act on the same dialog.
 */
package Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.R;
import com.example.hg.meishizhuanjia.RecipeApi;

/**
 * Confirm dialog for a points withdrawal to Alipay. Confirm hides itself and sends the request;
 * IntegralSubmitHandler answers (success: refresh points and close; failure: show confirm again).
 */
public class WithdrawTask {
    Context context;
    String amount;
    String account;
    String points;
    /**
     * Set by createDialog. The cancel button dismisses it, and it is passed on with each request.
     */
    AlertDialog dialog;
    TextView confirmView;
    /** Set by Integral_prompt.cancelPay when the request failed. */
    public boolean cancelled;

    public WithdrawTask(Context context, String amount, String account, String points) {
        this.context = context;
        this.amount = amount;
        this.account = account;
        this.points = points;
    }

    public AlertDialog createDialog() {
        // Inflated with a null parent, so the dialog decides the layout of the root view.
        View view = LayoutInflater.from(context).inflate(R.layout.tixian_dlog, null);
        TextView text = (TextView) view.findViewById(R.id.tixian_text);
        // The shown text joins the amount and the account as given, e.g. amount 10 and account a@b
        // gives 提现10到支付宝a@b.
        text.setText("提现" + amount + "到支付宝" + account);
        confirmView = (TextView) view.findViewById(R.id.confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        view.findViewById(R.id.call_off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new AlertDialog.Builder(context).setView(view).create();
        return dialog;
    }

    void submit() {
        // Cleared before each send, so a cancel flag left by an earlier failed attempt does not
        // carry over to this one.
        cancelled = false;
        // The hidden confirm view cannot be clicked again while the request is pending.
        confirmView.setVisibility(View.GONE);
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        // The account goes as zhifubao, the amount as jine and the points as jifen. All three are
        // the strings given to the constructor.
        params.put("zhifubao", account);
        params.put("jine", amount);
        params.put("jifen", points);
        RecipeApi.getInstance().submitExchange(context, params, dialog, confirmView, points);
    }
}
