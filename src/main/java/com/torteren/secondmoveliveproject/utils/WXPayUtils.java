/*
 * Wraps the WeChat OpenSDK's IWXAPI for payment: the constructor creates the API and registers the
 * app id, isInstall reports whether the WeChat client is present, and toWXPayNotSign fills a
 * PayReq from the given fields and sends it. Both methods rely on the constructor having set
 * iwxapi.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayUtils {

    private IWXAPI iwxapi;  // 微信支付 API
    public WXPayUtils(Context context) {
        // 将该app注册到微信
        iwxapi = WXAPIFactory.createWXAPI(context, null);
        // PayReq.appId in toWXPayNotSign carries this same string.
        iwxapi.registerApp("YOUR_WX_APP_ID");
    }
    public boolean isInstall(){

        return iwxapi.isWXAppInstalled();
    }

   // 微信支付
    public boolean toWXPayNotSign(Context context, final String partnerId, final String prepayId, final String packageValue, final String nonceStr, final String timeStamp, final String sign) {
        if (!iwxapi.isWXAppInstalled()) {
            return false;
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = "YOUR_WX_APP_ID";   //应用id
                request.partnerId = partnerId;          //商家id
                request.prepayId = prepayId;            //预支付id
                request.packageValue = packageValue;
                request.nonceStr = nonceStr;
                request.timeStamp = timeStamp;
                request.sign = sign;
                iwxapi.sendReq(request);
            }
        };
        // The request goes out on a new thread and true returns at once, so true means only that
        // sending started, not that the payment went through.
        new Thread(payRunnable).start();
        return true;
    }


}
