// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): told the recognizer's init result code.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
