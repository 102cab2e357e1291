/*
 * Template for bottom-sheet dialogs. onCreateView delegates to initLayout, and onViewCreated then
 * calls initView, so initView can look up views in that layout. Each onStart finds the view that
 * holds the BottomSheetBehavior, the content view's parent, and forces it fully expanded.
 * Subclasses can also show and hide a lazily created progress dialog.
 */
package com.tencent.liteav.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * 底部弹出的面板：子类在 initLayout 里创建视图，initView 里填充。
 */
public abstract class GiftBasePopFragment extends BottomSheetDialogFragment {
    protected BottomSheetBehavior<View> mBehavior;
    private ProgressDialog loadingDialog;

    public abstract View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initLayout(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        View sheet = (View) getView().getParent();
        mBehavior = BottomSheetBehavior.from(sheet);
        // Runs on every start, so the sheet opens fully expanded and expands again each time the
        // fragment restarts.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void show(FragmentManager manager) {
        // The tag is the subclass's simple name, so two open instances of one subclass share a
        // tag.
        show(manager, getClass().getSimpleName());
    }

    public void close(boolean isHalfState) {
        dismiss();
    }

    public void showLoading(String message) {
        if (loadingDialog == null) {
            // Created once and then reused; requireContext throws if the fragment is not attached.
            // The dialog is not cancelable, so only hideLoading removes it.
            loadingDialog = new ProgressDialog(requireContext());
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
