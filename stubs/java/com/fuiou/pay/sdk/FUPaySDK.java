// Stand-in for the Fuiou pay SDK (billing, not served): it never pays. Every payment it is handed ends unpaid
// through the caller's callback, on the main thread.
package com.fuiou.pay.sdk;

import android.app.Activity;

public final class FUPaySDK {
    private FUPaySDK() {
    }

    public static void setPayEnvType(EnvType envType) {
    }

    public static void initWXApi(String wxAppId) {
    }

    public static void setShowFUResultView(boolean show) {
    }

    public static void startPayType(Activity activity, FUPayType payType, FUPayParamModel model, final FUPayCallBack callBack) {
        activity.runOnUiThread(() -> callBack.payResultCallBack(false, "9999", "支付未完成"));
    }
}
