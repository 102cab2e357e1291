// Stand-in for the Fuiou pay SDK (billing, not served): it never pays.
package com.fuiou.pay.sdk;

public enum EnvType {
    PRO, TEST
}
