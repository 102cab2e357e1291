/*
 * Immutable event object whose single boolean is fixed when it is constructed.
 */
package com.tencent.liteav.bean;

/**
 * 要求关闭当前页回到首页的事件。
 */
public class ToMainDataBean {
    private final boolean toMain;

    public ToMainDataBean(boolean toMain) {
        this.toMain = toMain;
    }

    public boolean isToMain() {
        return toMain;
    }
}
