// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): a recognition error.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    /**
     * The code shows only in toString here, while the SDK's SpeechError also has getErrorCode().
     */
    private final int code;

    SpeechError(int code, String description) {
        super(description);
        this.code = code;
    }

    @Override
    public String toString() {
        return getMessage() + "(错误码:" + code + ")";
    }
}
