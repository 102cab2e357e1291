/*
 * Receives the bytes so far, the total length and a completion flag for each update.
 */
package com.tencent.RxRetrofitHttp.body;

/** 上传进度，在主线程回调。 */
public abstract class UIProgressResponseCallBack {
    public abstract void onUIResponseProgress(long bytesRead, long contentLength, boolean done);
}
