/*
 * Saves the check box state to SharedPreferences under "zanwai" as the string "1" or "0". commit
 * writes synchronously, so the value is stored before the handler returns.
 */
package xiangqingActivity;

import android.widget.CompoundButton;

class ZanwaiCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SeekActivityy activity;

    ZanwaiCheckListener(SeekActivityy owner) {
        activity = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.prefs.edit().putString("zanwai", "1").commit();
        } else {
            activity.prefs.edit().putString("zanwai", "0").commit();
        }
    }
}
