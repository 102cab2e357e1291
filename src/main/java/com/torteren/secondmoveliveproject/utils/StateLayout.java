/*
 * Shows one centered status text over the whole frame for the loading, empty and no-network
 * states. In the no-network state, taps also trigger a refresh callback. Each show call replaces
 * both the text and the retry flag. The listener is read at tap time, so it can be set before or
 * after a state is shown.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 列表旁的状态页：加载中、空数据、无网络（点击重试）。
 */
public class StateLayout extends FrameLayout {
    public interface OnViewRefreshListener {
        void refreshClick();

        void loginClick();
    }

    private final TextView stateText;
    private OnViewRefreshListener refreshListener;
    private boolean noNetwork;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stateText.setOnClickListener(v -> {
            // Taps in the loading or empty state, or with no listener set, do nothing.
            if (noNetwork && refreshListener != null) {
                refreshListener.refreshClick();
            }
        });
    }

    public void setRefreshListener(OnViewRefreshListener listener) {
        refreshListener = listener;
    }

    public void showEmptyView() {
        show("暂无数据", false);
    }

    public void showLoddingView() {
        show("加载中...", false);
    }

    public void showNoNetworkView() {
        show("网络异常，点击重试", true);
    }

    private void show(String text, boolean retry) {
        noNetwork = retry;
        stateText.setText(text);
    }
}
