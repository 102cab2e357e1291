/*
 * Builds a GET whose query is the resolved URL's own query plus the sent parameters, appended in
 * order and percent-encoded by HttpUrl.
 */
package com.tencent.RxRetrofitHttp.request;

import com.tencent.RxRetrofitHttp.EasyHttp;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** GET 请求，参数放在查询串里。 */
public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL.
        HttpUrl.Builder builder = HttpUrl.get(EasyHttp.resolveUrl(url)).newBuilder();
        for (Map.Entry<String, String> entry : sentParams().urlParamsMap.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return new Request.Builder().url(builder.build()).get().build();
    }
}
