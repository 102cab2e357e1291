/*
 * GETs the resolved URL without any parameters and streams the body into a file, posting progress
 * to the main Handler after each chunk. savePath must be set, and the callback must be a
 * DownloadProgressCallBack because onBody casts it. onBody is reached only for 2xx responses,
 * since BaseRequest checks the status first.
 */
package com.tencent.RxRetrofitHttp.request;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.callback.CallBack;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** 下载文件到 savePath/saveName，进度与完成回到主线程。 */
public class DownloadRequest extends BaseRequest<DownloadRequest> {
    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        super(url);
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    @Override
    protected Request buildRequest() {
        return new Request.Builder().url(EasyHttp.resolveUrl(url)).get().build();
    }

    @Override
    protected <T> void onBody(Response response, CallBack<T> callBack) throws IOException {
        final DownloadProgressCallBack<T> progress = (DownloadProgressCallBack<T>) callBack;
        // When saveName is unset, the name is the last segment of the URL as given, before
        // resolution.
        String name = saveName != null ? saveName : lastSegment(url);
        File dir = new File(savePath);
        dir.mkdirs();
        final File file = new File(dir, name);
        ResponseBody body = response.body();
        // contentLength is -1 when the server sends no length, and update receives that -1 as it
        // is.
        final long total = body.contentLength();
        long read = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                read += n;
                // A fresh final copy per chunk, because the lambda cannot capture the changing
                // read.
                final long soFar = read;
                EasyHttp.getMainHandler().post(() -> progress.update(soFar, total, false));
            }
        }
        final long length = read;
        // Posted on the same Handler after every progress post, so the done=true update,
        // onComplete and onCompleted run last, in that order.
        EasyHttp.getMainHandler().post(() -> {
            progress.update(length, total, true);
            progress.onComplete(file.getAbsolutePath());
            progress.onCompleted();
        });
    }

    private static String lastSegment(String url) {
        // Drops the query, then keeps what follows the last slash: "dl/app.apk?v=2" gives
        // "app.apk", and a name with no slash is kept whole.
        String path = url.split("\\?")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
