// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): a recognition result in the SDK's JSON
// form {"ws":[{"cw":[{"w":...}]}, ...]}.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String json;

    RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
