/*
 * Success data is untyped; errors carry a module name, a code and a message.
 */
package com.tencent.qcloudnew.tim.uikit.base;

/**
 * 组件的结果回调。
 */
public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
