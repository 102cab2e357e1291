/*
 * Carries an HTTP status code, or -1 for a wrapped cause; the cause constructor falls back to the
 * cause's toString when the cause has no message.
 */
package com.tencent.RxRetrofitHttp.exception;

/** 请求失败：网络错误或非 2xx 状态。 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(Throwable cause) {
        super(cause.getMessage() == null ? cause.toString() : cause.getMessage(), cause);
        this.code = -1;
    }

    public int getCode() {
        return code;
    }
}
