/*
 * A plain Dialog whose only addition is that a theme resource must be given at construction.
 */
package com.tencent.qcloudnew.tim.uikit.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 居中的提示框，内容由调用方 setContentView。
 */
public class CheckUpDialog extends Dialog {
    public CheckUpDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
