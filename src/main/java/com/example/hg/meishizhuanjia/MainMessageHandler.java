/*
 * Dispatches messages for MainActivity by their what code. These cover appending text, fetching
 * comments, submitting an entry, toggling the loading and hint views, and loading by target id.
 * Each case reads the activity's fields directly, so those fields must be set before the matching
 * message is sent. Unknown codes are ignored.
 */
package com.example.hg.meishizhuanjia;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class MainMessageHandler extends Handler {
    final MainActivity activity;

    MainMessageHandler(MainActivity mainActivity)
    {
        super();
        activity = mainActivity;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what)
        {
        case 1:
            String text = (String)message.obj;
            // Null or empty text is dropped instead of being added to the display.
            if (text != null && !text.equals(""))
            {
                activity.messageDisplay.addText(text);
            }
            break;

        case 2:
            // The tuid is passed to RecipeApi as a decimal string.
            RecipeApi.getInstance().fetchComments(activity, activity.requestParams, String.valueOf(activity.tuid));
            break;

        case 3:
        {
            String content = (String)message.obj;
            // The message object must be the String content. The preference fallbacks apply when
            // no "name" or "img" is stored.
            String name = activity.preferences.getString("name", "\u6E38\u5BA2");
            String avatar = activity.preferences.getString("img", "wu");
            RecipeApi.getInstance().submitEntry(activity, activity.requestParams, String.valueOf(activity.tuid), content, avatar, name);
            break;
        }

        case 4:
            // Visibility is set only when the view is not currently shown.
            if (!activity.loadingView.isShown())
            {
                activity.loadingView.setVisibility(View.VISIBLE);
            }
            break;

        case 5:
            activity.loadingView.setVisibility(View.GONE);
            Toast.makeText(activity, "\u6682\u65F6\u672A\u5F00\u542F", Toast.LENGTH_SHORT).show();
            break;

        case 6:
            activity.loadingView.setVisibility(View.GONE);
            Toast.makeText(activity, "网络繁忙稍候在试", Toast.LENGTH_SHORT).show();
            break;

        case 7:
            activity.hintView.setVisibility(View.VISIBLE);
            break;

        case 8:
            activity.hintView.setVisibility(View.GONE);
            break;

        case 9:
            // A targetId of 0 means nothing is loaded.
            if (activity.targetId != 0)
            {
                RecipeApi.getInstance().loadByCode(activity, String.valueOf(activity.targetId));
            }
            break;

        default:
            break;
        }
    }
}
