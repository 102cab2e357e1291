/*
 * Posts a short application-context toast to the main-thread handler, so any thread can call it;
 * the toast appears on a later main-loop pass.
 */
package com.torteren.secondmoveliveproject.utils;

import android.widget.Toast;

import com.torteren.secondmoveliveproject.base.BaseAppLication;

/**
 * 任意线程都可调用的 Toast。
 */
public class ToastshowUtils {
    public static void showToastSafe(final String text) {
        BaseAppLication.getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseAppLication.getAppContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
