// Replacement for xUtils 2's com.lidroid.xutils.http.callback.RequestCallBack, called on the main thread:
// onSuccess with the reply text, onFailure, and onLoading with the bytes sent, the total bytes, and true while
// uploading (false once the reply is read).
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    public abstract void onFailure(HttpException error, String msg);

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public void onLoading(long current, long total, boolean isUploading) {
    }
}
