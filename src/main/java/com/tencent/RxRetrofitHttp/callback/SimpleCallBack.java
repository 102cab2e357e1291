package com.tencent.RxRetrofitHttp.callback;

/** 以字符串返回响应体的回调。 */
public abstract class SimpleCallBack<T> extends CallBack<T> {
}
