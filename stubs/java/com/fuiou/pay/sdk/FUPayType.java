// Stand-in for the Fuiou pay SDK (billing, not served): it never pays.
package com.fuiou.pay.sdk;

public enum FUPayType {
    WX_MINI_PROGRAM, ALIPAYJL
}
