package Utils;

import sdk.client.net.RequestClient;

/**
 * Reply to "tishi_code": "1" means a reminder is on, so its text is asked for.
 */
class OffClickListener implements RequestClient.ResultCallback {
    final UpdateDialog owner;

    OffClickListener(UpdateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(String key) {
    }

    @Override
    public void onResult(String key, String value) {
        // Any other value, including null, leaves the reminder off and sends no second request.
        if (value != null && value.equals("1")) {
            owner.loadTishiContent();
        }
    }
}
