/*
 * Binds ReleaseDynamicVideoActivity's views and click handlers from a view tree and later releases
 * them. The constructor looks up four required views into the activity's fields and attaches
 * debounced listeners that call rl_back and rl_right. unbind may be called only once; it clears
 * those fields and listeners.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.R2;

/**
 * ButterKnife binding for ReleaseDynamicVideoActivity, kept by hand like the others: the video list, the text and its counter, the title, back and publish.
 */
public class ReleaseDynamicVideoActivity_ViewBinding implements Unbinder {
    private ReleaseDynamicVideoActivity target;

    private View view_rl_back;
    private View view_rl_right;

    public ReleaseDynamicVideoActivity_ViewBinding(ReleaseDynamicVideoActivity target) {
        // With no source given, the activity's window decor view is searched, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ReleaseDynamicVideoActivity_ViewBinding(final ReleaseDynamicVideoActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, if the id is missing or the view
        // has another type; recy_imageView is filled from the recy_videoView id.
        target.recy_imageView = Utils.findRequiredViewAsType(source, R.id.recy_videoView, "field 'recy_imageView'", RecyclerView.class);
        target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);
        target.tv_textNum = Utils.findRequiredViewAsType(source, R.id.tv_textNum, "field 'tv_textNum'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

        View view;
        // The view is kept in a field so unbind can later remove the listener attached here.
        view = Utils.findRequiredView(source, R2.id.rl_back, "method 'rl_back'");
        view_rl_back = view;
        // DebouncingOnClickListener ignores repeated taps in quick succession, so a double tap
        // runs rl_back once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_back();
            }
        });
        view = Utils.findRequiredView(source, R2.id.rl_right, "method 'rl_right'");
        view_rl_right = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_right();
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseDynamicVideoActivity target = this.target;
        // A second call throws because the first one set target to null; clearing it before the
        // other steps means the check still holds if a later step fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and listeners breaks the links between the views and the activity
        // after unbinding.
        target.recy_imageView = null;
        target.edit_commit = null;
        target.tv_textNum = null;
        target.tv_title = null;

        view_rl_back.setOnClickListener(null);
        view_rl_back = null;
        view_rl_right.setOnClickListener(null);
        view_rl_right = null;
    }
}
