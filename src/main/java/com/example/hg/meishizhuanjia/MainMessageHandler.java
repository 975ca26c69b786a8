package com.example.hg.meishizhuanjia;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

/**
 * Main-thread dispatcher for MainActivity. Message codes run 1 to 9, and unknown codes are
 * ignored.
 */
class MainMessageHandler extends Handler {
    final MainActivity activity;

    MainMessageHandler(MainActivity mainactivity)
    {
        super();
        activity = mainactivity;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what)
        {
        // Shows message.obj as text only when it is a non-empty string.
        case 1:
            String s = (String)message.obj;
            if (s != null && !s.equals(""))
            {
                activity.messageDisplay.addText(s);
            }
            break;

        case 2:
            // Page numbers are passed to RecipeApi as decimal strings.
            RecipeApi.getInstance().fetchComments(activity, activity.requestParams, new StringBuilder(String.valueOf(activity.page)).toString());
            break;

        case 3:
        {
            String s1 = (String)message.obj;
            // A user with no stored name or image is sent with the defaults shown.
            String s2 = activity.preferences.getString("name", "\u6E38\u5BA2");
            String s3 = activity.preferences.getString("img", "wu");
            RecipeApi.getInstance().submitEntry(activity, activity.requestParams, new StringBuilder(String.valueOf(activity.page)).toString(), s1, s3, s2);
            break;
        }

        case 4:
            // Shows the loading view only if it is not already shown.
            if (!activity.loadingView.isShown())
            {
                activity.loadingView.setVisibility(View.VISIBLE);
            }
            break;

        case 5:
            activity.loadingView.setVisibility(View.GONE);
            Toast.makeText(activity, "\u6682\u65F6\u672A\u5F00\u542F", 0).show();
            break;

        case 6:
            activity.loadingView.setVisibility(View.GONE);
            Toast.makeText(activity, "网络繁忙稍候在试", 0).show();
            break;

        case 7:
            // 0 is View.VISIBLE.
            activity.hintView.setVisibility(0);
            break;

        case 8:
            activity.hintView.setVisibility(View.GONE);
            break;

        case 9:
            // A targetId of 0 means there is nothing to request.
            if (activity.targetId != 0)
            {
                RecipeApi.getInstance().loadByCode(activity, (new StringBuilder(String.valueOf(activity.targetId))).toString());
            }
            break;

        default:
            break;
        }
    }
}
