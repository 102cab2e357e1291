/*
 * Connects CommentReplyActivity's annotated view fields and click handlers to the views in its
 * layout, and later undoes that connection. The one-argument constructor looks the views up from
 * the activity window's decor view, and each required lookup throws if the id is missing or has
 * the wrong type. Taps on the like area and the send button reach ll_pinglunDZ and tv_send_commit
 * through debouncing listeners. unbind() clears the fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentReplyActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind() has run; that is how a repeated unbind is detected.
     */
    private CommentReplyActivity target;

    /**
     * Kept only so unbind() can remove their click listeners.
     */
    private View view7f09039a;
    private View view7f0906bd;

    public CommentReplyActivity_ViewBinding(CommentReplyActivity target) {
        // Uses the activity's whole window as the view tree to search.
        this(target, target.getWindow().getDecorView());
    }

    public CommentReplyActivity_ViewBinding(final CommentReplyActivity target, View source) {
        this.target = target;

        target.recy_gectcomm_view = Utils.findRequiredViewAsType(source, R.id.recy_gectcomm_view, "field 'recy_gectcomm_view'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.heard_image = Utils.findRequiredViewAsType(source, R.id.heard_image, "field 'heard_image'", SimpleDraweeView.class);
        target.comm_name = Utils.findRequiredViewAsType(source, R.id.comm_name, "field 'comm_name'", TextView.class);
        target.comm_count = Utils.findRequiredViewAsType(source, R.id.comm_count, "field 'comm_count'", TextView.class);
        target.iv_sexPL = Utils.findRequiredViewAsType(source, R.id.iv_sexPL, "field 'iv_sexPL'", ImageView.class);
        target.iv_pinglDZ = Utils.findRequiredViewAsType(source, R.id.iv_pinglDZ, "field 'iv_pinglDZ'", ImageView.class);
        target.tv_pinglunDZNum = Utils.findRequiredViewAsType(source, R.id.tv_pinglunDZNum, "field 'tv_pinglunDZNum'", TextView.class);
        target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);

        View view;
        // The string names the bound method for the error message thrown when the view is missing.
        view = Utils.findRequiredView(source, R.id.ll_pinglunDZ, "method 'll_pinglunDZ'");
        view7f09039a = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap does not send two
        // like requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_pinglunDZ();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_commit, "method 'tv_send_commit'");
        view7f0906bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_send_commit();
            }
        });
    }

    @Override
    public void unbind() {
        CommentReplyActivity target = this.target;
        // The field is cleared before the views, so a second call fails here instead of touching
        // null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, CommentReplyActivity's late network callbacks see null views, which its null
        // checks rely on.
        target.recy_gectcomm_view = null;
        target.smartrefreshlayout = null;
        target.stateLayout = null;
        target.heard_image = null;
        target.comm_name = null;
        target.comm_count = null;
        target.iv_sexPL = null;
        target.iv_pinglDZ = null;
        target.tv_pinglunDZNum = null;
        target.edit_commit = null;

        // Removing the listeners drops their references to the activity.
        view7f09039a.setOnClickListener(null);
        view7f09039a = null;
        view7f0906bd.setOnClickListener(null);
        view7f0906bd = null;
    }
}
