package com.torteren.secondmoveliveproject.utils;

/**
 * 防止连点。
 */
public class ActivityUiUtil {
    private static final long MIN_CLICK_GAP = 1000;
    private static long lastClickTime;

    /** True unless the last accepted click was under a second ago. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_GAP) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
