// Stand-in for the Fuiou pay SDK (billing, not served): it never pays.
package com.fuiou.pay.sdk;

public class FUPayParamModel {
    public String mchntCd;
    public String orderDate;
    public long orderAmt;
    public String orderId;
    public String pageNotifyUrl;
    public String backNotifyUrl;
    public String goodsName;
    public String goodsDetail;
    public String orderTmStart;
    public String orderTmEnd;
    public String order_token;
    public String appScheme;
    public String miniParams;
}
