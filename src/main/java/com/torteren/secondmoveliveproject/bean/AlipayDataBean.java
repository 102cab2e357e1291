/*
 * Gson target with one string field, msg, null when absent.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * 支付宝下单结果，msg 为交给支付宝的订单串。
 */
public class AlipayDataBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
