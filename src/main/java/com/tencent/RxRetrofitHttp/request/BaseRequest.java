/*
 * Fluent builder shared by GET, form POST and download requests; the self-type R lets every setter
 * return the concrete subclass. sentParams copies the stored params and appends the token and
 * timestamp on each call, so params itself never changes. execute builds the request, calls
 * onStart on the calling thread and queues the call; on the OkHttp thread the status is checked,
 * the body goes to onBody, and each result reaches the callback through the main Handler, ending
 * with onCompleted.
 */
package com.tencent.RxRetrofitHttp.request;

import android.content.Context;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.callback.CallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求基类：参数、token、时间戳，以及把结果送回主线程。
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {
    /** 登录后保存用户与 token 的偏好文件。 */
    public static final String USER_PREFS = "Activity_config";
    public static final String KEY_TOKEN = "token";

    protected final String url;
    protected final HttpParams params = new HttpParams();
    /**
     * Both flags start false, so the token and the timestamp are added only when asked for.
     */
    private boolean accessToken;
    private boolean timeStamp;

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams httpParams) {
        params.put(httpParams);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R accessToken(boolean accessToken) {
        this.accessToken = accessToken;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R timeStamp(boolean timeStamp) {
        this.timeStamp = timeStamp;
        return (R) this;
    }

    /** The params as sent: the caller's, then the token and the time when asked for. */
    protected HttpParams sentParams() {
        HttpParams sent = new HttpParams();
        sent.put(params);
        Context context = EasyHttp.getContext();
        // Without init the context is null and the token is left out; a missing preference sends
        // an empty token.
        if (accessToken && context != null) {
            String token = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
            sent.put(KEY_TOKEN, token);
        }
        if (timeStamp) {
            // Taken when the request is built, which happens once per execute.
            sent.put("timestamp", String.valueOf(System.currentTimeMillis()));
        }
        return sent;
    }

    protected abstract Request buildRequest();

    public <T> Call execute(final CallBack<T> callBack) {
        // buildRequest runs before onStart, so a malformed URL throws out of execute and no
        // callback runs.
        Call call = EasyHttp.getOkHttpClient().newCall(buildRequest());
        callBack.onStart();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callBack, new ApiException(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Non-2xx responses become an ApiException with the status, e.g. a 404 gives
                    // code 404 and a message starting "HTTP 404".
                    if (!response.isSuccessful()) {
                        deliverError(callBack, new ApiException(response.code(), "HTTP " + response.code() + " " + response.message()));
                        return;
                    }
                    onBody(response, callBack);
                } catch (IOException e) {
                    deliverError(callBack, new ApiException(e));
                } finally {
                    // Closing in finally releases the connection on every path, so onBody must
                    // finish reading the body before it returns.
                    response.close();
                }
            }
        });
        return call;
    }

    @SuppressWarnings("unchecked")
    protected <T> void onBody(Response response, final CallBack<T> callBack) throws IOException {
        // The body is read on the OkHttp thread and delivered as a String, so callers must use
        // String for T.
        final String body = response.body().string();
        EasyHttp.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess((T) body);
                callBack.onCompleted();
            }
        });
    }

    protected static void deliverError(final CallBack<?> callBack, final ApiException e) {
        EasyHttp.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(e);
                callBack.onCompleted();
            }
        });
    }
}
