/*
 * Turns a raw string reply into a call to onOk when its code is 0 and a toast of its msg
 * otherwise; request failures toast the exception message.
 */
package com.torteren.secondmoveliveproject.base;

import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;

import org.json.JSONObject;

/**
 * 接口回复：code 为 0 时交给 onOk，其他 code 或请求失败时提示原因。
 */
public abstract class CodeCallBack extends SimpleCallBack<String> {
    /** json is the whole reply, reply the same parsed. */
    public abstract void onOk(String json, JSONObject reply) throws Exception;

    @Override
    public void onError(ApiException e) {
        ToastshowUtils.showToastSafe(e.getMessage());
    }

    @Override
    public void onSuccess(String json) {
        // Bad JSON, a missing code or msg key, and any exception from onOk are only printed, with
        // no toast; e.g. {"code":2,"msg":"busy"} toasts busy, while a reply lacking code just
        // logs.
        try {
            JSONObject reply = new JSONObject(json);
            if (reply.getInt("code") == 0) {
                onOk(json, reply);
            } else {
                ToastshowUtils.showToastSafe(reply.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
