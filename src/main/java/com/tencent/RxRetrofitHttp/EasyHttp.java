/*
 * Keeps the application, the shared OkHttp client and a main-looper Handler in static fields that
 * every request class reads, and starts request builders for a path. init must run first: it
 * stores the Application and replaces the client, so a hostname verifier set before init is lost.
 * Paths are joined to the base URL only when a request is built.
 */
package com.tencent.RxRetrofitHttp;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.request.DownloadRequest;
import com.tencent.RxRetrofitHttp.request.GetRequest;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.OkHttpClient;

/**
 * 网络请求入口：路径在请求时按 BaseNetWorkAllApi.baseUrlIP 解析，回调回到主线程。
 */
public final class EasyHttp {
    private static Application sContext;
    private static OkHttpClient sClient;
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private EasyHttp() {
    }

    public static void init(Application app) {
        sContext = app;
        sClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static void setHostnameVerifier(HostnameVerifier verifier) {
        // OkHttpClient is immutable, so the verifier takes effect through a new client that copies
        // the old settings.
        sClient = getOkHttpClient().newBuilder().hostnameVerifier(verifier).build();
    }

    public static Context getContext() {
        return sContext;
    }

    public static OkHttpClient getOkHttpClient() {
        // Before init this falls back to a default client with OkHttp's own timeouts.
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    public static Handler getMainHandler() {
        return sMainHandler;
    }

    /** Resolves a relative path against baseUrlIP as it is now. */
    public static String resolveUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // Plain concatenation, so one side must supply the slash: base "X/" and "user/info" give
        // "X/user/info".
        return BaseNetWorkAllApi.baseUrlIP + url;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }
}
