/*
 * Runs the search typed into SeekActivityy's box. With the check box unchecked, it opens
 * honsgsaoyuzuofa with the text as "name". With it checked, it shows the loader and runs a
 * SearchTask on a new thread against the robot client.
 */
package xiangqingActivity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class SearchClickListener implements View.OnClickListener {
    final SeekActivityy activity;

    SearchClickListener(SeekActivityy owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        // Trimmed, so input that is only whitespace does nothing.
        String name = activity.searchBox.getText().toString().trim();
        if (!name.equals("")) {
            activity.checkBox.isClickable();
            if (!activity.checkBox.isChecked()) {
                try {
                    Intent intent = new Intent(activity, honsgsaoyuzuofa.class);
                    intent.putExtra("name", name);

                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity, "可能你输入的菜不是这么叫的", Toast.LENGTH_LONG).show();
                }
            } else {
                activity.loader.show();

                Utils.RobotClient robotClient = new Utils.RobotClient();

                if (name != null && !name.equals("")) {
                    // The network request runs off the UI thread.
                    new Thread(new SearchTask(this, robotClient, name)).start();
                }
            }
        }
    }
}
