package Utils;

import sdk.client.net.RequestClient;

/**
 * Reply to "tishi_content": a non-empty text is shown in the reminder dialog.
 */
class ListTouchListener implements RequestClient.ResultCallback {
    final UpdateDialog owner;

    ListTouchListener(UpdateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(String key) {
    }

    @Override
    public void onResult(String key, String value) {
        // Null and empty replies are ignored, so no dialog appears when the reminder has no text.
        if (value != null && !value.equals("")) {
            owner.showReminder(value);
        }
    }
}
