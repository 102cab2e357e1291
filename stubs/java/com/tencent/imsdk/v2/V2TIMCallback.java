// Stand-in for the IM SDK's callback type (the real SDK's native core does not load on a host JVM).
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
