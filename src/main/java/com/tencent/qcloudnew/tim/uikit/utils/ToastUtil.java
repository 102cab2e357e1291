/*
 * Shows short or long toasts using the application context, so a pending toast keeps no activity
 * alive.
 */
package com.tencent.qcloudnew.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.torteren.secondmoveliveproject.base.BaseAppLication;

/**
 * 主线程 Toast。
 */
public class ToastUtil {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    private static void show(final String message, final int duration) {
        // Posted to the main looper, so callers on any thread can use it; the toast appears later,
        // not before this returns.
        HANDLER.post(() -> Toast.makeText(BaseAppLication.getAppContext(), message, duration).show());
    }
}
