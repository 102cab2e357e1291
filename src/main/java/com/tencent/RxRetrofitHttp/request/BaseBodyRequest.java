/*
 * Turns the parameters as sent into a form-encoded POST body against the resolved URL; subclasses
 * only supply the path.
 */
package com.tencent.RxRetrofitHttp.request;

import com.tencent.RxRetrofitHttp.EasyHttp;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/** 以表单提交参数的请求。 */
public abstract class BaseBodyRequest<R extends BaseBodyRequest<R>> extends BaseRequest<R> {
    protected BaseBodyRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : sentParams().urlParamsMap.entrySet()) {
            // A null value is sent as an empty string, so key maps to "key=".
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return new Request.Builder().url(EasyHttp.resolveUrl(url)).post(form.build()).build();
    }
}
