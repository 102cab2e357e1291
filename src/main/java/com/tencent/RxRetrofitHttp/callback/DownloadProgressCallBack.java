/*
 * Narrows CallBack for file downloads: the result arrives through onComplete as a path, so
 * onSuccess is an empty stub and subclasses implement update, onComplete and onError.
 */
package com.tencent.RxRetrofitHttp.callback;

import com.tencent.RxRetrofitHttp.exception.ApiException;

/** 下载回调：进度、开始、完成（文件路径）、失败。 */
public abstract class DownloadProgressCallBack<T> extends CallBack<T> {
    public abstract void update(long bytesRead, long contentLength, boolean done);

    public abstract void onComplete(String path);

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public abstract void onError(ApiException e);
}
