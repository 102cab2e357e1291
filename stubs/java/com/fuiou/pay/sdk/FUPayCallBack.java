// Stand-in for the Fuiou pay SDK (billing, not served): it never pays.
package com.fuiou.pay.sdk;

public interface FUPayCallBack {
    void payResultCallBack(boolean isSuc, String code, String msg);
}
