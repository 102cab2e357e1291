/*
 * Base panel page that inflates its view and attaches it in the constructor, leaving init() to
 * fill it.
 */
package com.tormeria.beauty.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormeria.beauty.R;

/**
 * 面板的一页：在 parentView 里放一个横向列表，由子类 init() 填充。
 */
public abstract class MhTeXiaoChildViewHolder {
    protected Context mContext;
    protected View mContentView;

    public MhTeXiaoChildViewHolder(Context context, ViewGroup parentView) {
        mContext = context;
        // Inflated against the parent to get its layout params, then added by hand so that
        // mContentView is the page root.
        mContentView = LayoutInflater.from(context).inflate(R.layout.view_beauty_panel, parentView, false);
        parentView.addView(mContentView);
    }

    public abstract void init();
}
