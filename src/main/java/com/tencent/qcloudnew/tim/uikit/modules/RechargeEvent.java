/*
 * Immutable event carrying one String chosen at construction and read back unchanged.
 */
package com.tencent.qcloudnew.tim.uikit.modules;

/**
 * 去充值："No" 直接打开充值页，其他值先提示支付失败。
 */
public class RechargeEvent {
    private final String isShowDialog;

    public RechargeEvent(String isShowDialog) {
        this.isShowDialog = isShowDialog;
    }

    public String getIsShowDialog() {
        return isShowDialog;
    }
}
