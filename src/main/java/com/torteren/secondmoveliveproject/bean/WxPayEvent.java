/*
 * Immutable event carrying one flag, the pay result, fixed at construction.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * 微信支付结果事件。
 */
public class WxPayEvent {
    private final boolean result;

    public WxPayEvent(boolean result) {
        this.result = result;
    }

    public boolean isResult() {
        return result;
    }
}
