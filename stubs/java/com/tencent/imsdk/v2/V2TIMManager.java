// Stand-in for the IM SDK's manager: an in-process IM service (the real SDK's native core does not
// load on a host JVM). It keeps the login state; callbacks arrive on the main thread.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int sdkAppId;
    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean initSDK(Context context, int sdkAppId) {
        this.sdkAppId = sdkAppId;
        return true;
    }

    public void login(final String userID, final String userSig, final V2TIMCallback callback) {
        mainHandler.post(() -> {
            if (sdkAppId == 0) {
                callback.onError(6013, "sdk not init");
            } else if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
                callback.onError(70001, "userSig invalid");
            } else {
                loginUser = userID;
                callback.onSuccess();
            }
        });
    }

    public void logout(final V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) {
            mainHandler.post(callback::onSuccess);
        }
    }

    public int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public String getLoginUser() {
        return loginUser;
    }
}
