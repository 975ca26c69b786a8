/*
 * Collects the ingredient rows of zhuliao_activity into its items list and returns that list to
 * the caller under "zhi_code". The result code is taken from the string given at construction, and
 * the activity then finishes.
 */
package xiangqingActivity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.hg.meishizhuanjia.R;

import java.io.Serializable;

import dome.Ingredient;

class CollectClickListener implements View.OnClickListener {
    final zhuliao_activity activity;

    private final String resultCode;

    CollectClickListener(zhuliao_activity owner, String resultCode) {
        activity = owner;
        this.resultCode = resultCode;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < activity.viewList.size(); ++i) {
            View view = activity.viewList.get(i);

            // Both fields are trimmed, so a row whose name or amount is only whitespace is
            // skipped.
            String name = ((TextView) view.findViewById(R.id.zhuyong)).getText().toString().trim();
            String amount = ((TextView) view.findViewById(R.id.duosao)).getText().toString().trim();
            if (!name.equals("") && !amount.equals("")) {
                Ingredient ingredient = new Ingredient();
                ingredient.setName(name);
                ingredient.setAmount(amount);

                // Rows are appended to items, so anything items held before this click is kept.
                activity.items.add(ingredient);
            }
        }

        Intent intent = new Intent(activity, gerenActivity2.class);
        // The string must be a decimal integer, for example "2" gives result code 2; anything else
        // makes parseInt throw before a result is set.
        int code = Integer.parseInt(resultCode);

        // The cast requires the items list to be Serializable so it can travel as an extra.
        intent.putExtra("zhi_code", (Serializable) activity.items);

        activity.setResult(code, intent);

        activity.finish();
    }
}
