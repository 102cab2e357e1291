/*
 * At process start, initializes the IM SDK with BaseConstants.SDKAPPID and creates a gift folder
 * in internal storage. It publishes that folder's path with a trailing separator, so file names
 * can be appended directly.
 */
package com.tencent.qcloudnew.tim.uikit.base;

import android.app.Application;

import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.File;

/**
 * IM 与礼物目录的初始化。
 */
public class TXAppLication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        V2TIMManager.getInstance().initSDK(this, BaseConstants.SDKAPPID);
        File giftDir = new File(getFilesDir(), "gift");
        giftDir.mkdirs();
        BaseConstants.Save_gift_path = giftDir.getAbsolutePath() + File.separator;
    }
}
