/*
 * Connects the back area in DynamicVideoPlayActivity's layout to rl_back(), which releases the
 * player and finishes the activity. unbind() removes that listener. It clears target first, so
 * calling it a second time throws IllegalStateException.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class DynamicVideoPlayActivity_ViewBinding implements Unbinder {
    private DynamicVideoPlayActivity target;

    private View view7f0904d0;

    public DynamicVideoPlayActivity_ViewBinding(DynamicVideoPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DynamicVideoPlayActivity_ViewBinding(final DynamicVideoPlayActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no rl_back view.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
        view7f0904d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_back();
            }
        });
    }

    @Override
    public void unbind() {
        DynamicVideoPlayActivity target = this.target;
        // A second call fails here, before the null listener field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f0904d0.setOnClickListener(null);
        view7f0904d0 = null;
    }
}
