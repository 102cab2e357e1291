/*
 * A form POST that adds nothing to its base class.
 */
package com.tencent.RxRetrofitHttp.request;

/** POST 表单请求。 */
public class PostRequest extends BaseBodyRequest<PostRequest> {
    public PostRequest(String url) {
        super(url);
    }
}
