/*
 * Panel page that can drive the host's strength bar through an optional ActionListener set after
 * construction.
 */
package com.tormeria.beauty.views;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 美颜面板的一页；切到这页时 showSeekBar() 告诉宿主是否显示强度条。
 */
public abstract class MhMeiYanChildViewHolder extends MhTeXiaoChildViewHolder {
    /** The host's strength bar. */
    public interface ActionListener {
        void changeProgress(boolean visible, int progress, int max, int type);
    }

    protected ActionListener mActionListener;

    public MhMeiYanChildViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * Does nothing by default. A page that overrides it and calls mActionListener must allow for
     * it being null until set.
     */
    public void showSeekBar() {
    }
}
