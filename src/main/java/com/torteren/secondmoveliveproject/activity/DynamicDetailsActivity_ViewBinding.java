/*
 * Binds DynamicDetailsActivity's fields to views under a root and wires five clickable views to
 * the activity methods of the same names through debounced listeners. unbind() nulls the fields
 * and detaches the listeners. Each lookup throws if its id is missing or the view has the wrong
 * type, so the layout must contain every id used below. Bind once per root and unbind exactly
 * once.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

/**
 * ButterKnife binding for DynamicDetailsActivity, kept by hand like the others: the detail views, the comment box and list, and the five click handlers.
 */
public class DynamicDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(), which is how a second unbind is detected.
     */
    private DynamicDetailsActivity target;

    /**
     * The five click targets are kept only so that unbind() can detach their listeners.
     */
    private View view_rl_moreOnclick;
    private View view_ll_dianZan;
    private View view_tv_guanzhuBtn;
    private View view_ll_pinglun;
    private View view_tv_send_commit;

    public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
        this.target = target;

        // rl_moreOnclick and tv_guanzhuBtn are bound as fields here and looked up again below as
        // click targets. Both lookups return the same views.
        target.rl_moreOnclick = Utils.findRequiredViewAsType(source, R.id.rl_moreOnclick, "field 'rl_moreOnclick'", RelativeLayout.class);
        target.heard_image = Utils.findRequiredViewAsType(source, R.id.heard_image, "field 'heard_image'", SimpleDraweeView.class);
        target.ll_head_layout = Utils.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'll_head_layout'", LinearLayout.class);
        target.ll_image_layout = Utils.findRequiredViewAsType(source, R.id.ll_image_layout, "field 'll_image_layout'", LinearLayout.class);
        target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
        target.iv_dianZIcon = Utils.findRequiredViewAsType(source, R.id.iv_dianZIcon, "field 'iv_dianZIcon'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_fabuTime = Utils.findRequiredViewAsType(source, R.id.tv_fabuTime, "field 'tv_fabuTime'", TextView.class);
        target.tv_guanzhuBtn = Utils.findRequiredViewAsType(source, R.id.tv_guanzhuBtn, "field 'tv_guanzhuBtn'", TextView.class);
        target.tv_messageFabu = Utils.findRequiredViewAsType(source, R.id.tv_messageFabu, "field 'tv_messageFabu'", TextView.class);
        target.tv_dianzhanNum = Utils.findRequiredViewAsType(source, R.id.tv_dianzhanNum, "field 'tv_dianzhanNum'", TextView.class);
        target.tv_pinglunNum = Utils.findRequiredViewAsType(source, R.id.tv_pinglunNum, "field 'tv_pinglunNum'", TextView.class);
        target.tv_zhuanfaNum = Utils.findRequiredViewAsType(source, R.id.tv_zhuanfaNum, "field 'tv_zhuanfaNum'", TextView.class);
        target.recy_comm_head_image = Utils.findRequiredViewAsType(source, R.id.recy_comm_head_image, "field 'recy_comm_head_image'", RecyclerView.class);
        target.recy_comm_image = Utils.findRequiredViewAsType(source, R.id.recy_comm_image, "field 'recy_comm_image'", RecyclerView.class);
        target.recy_gectcomm_view = Utils.findRequiredViewAsType(source, R.id.recy_gectcomm_view, "field 'recy_gectcomm_view'", RecyclerView.class);
        target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        // The field stateLayout is bound to the id state_layout, unlike the other fields, whose
        // names match their ids.
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);

        // One local variable is reused for each click target before that target is stored in its
        // own field.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_moreOnclick, "method 'rl_moreOnclick'");
        view_rl_moreOnclick = view;
        // ButterKnife's debouncing listener drops further clicks on any debounced view until the
        // main thread has run its queued re-enable. As a result, a double tap calls the method
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the method of this name, not the field of the same name.
                target.rl_moreOnclick();
            }
        });
        // ll_dianZan, ll_pinglun and tv_send_commit are click-only: no field holds them.
        view = Utils.findRequiredView(source, R.id.ll_dianZan, "method 'll_dianZan'");
        view_ll_dianZan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_dianZan();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_guanzhuBtn, "method 'tv_guanzhuBtn'");
        view_tv_guanzhuBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_guanzhuBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pinglun, "method 'll_pinglun'");
        view_ll_pinglun = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_pinglun();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_commit, "method 'tv_send_commit'");
        view_tv_send_commit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_send_commit();
            }
        });
    }

    /**
     * Fields are cleared before listeners are detached. After this call, the activity must not
     * touch any bound view.
     */
    @Override
    public void unbind() {
        DynamicDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_moreOnclick = null;
        target.heard_image = null;
        target.ll_head_layout = null;
        target.ll_image_layout = null;
        target.iv_sex = null;
        target.iv_dianZIcon = null;
        target.tv_name = null;
        target.tv_fabuTime = null;
        target.tv_guanzhuBtn = null;
        target.tv_messageFabu = null;
        target.tv_dianzhanNum = null;
        target.tv_pinglunNum = null;
        target.tv_zhuanfaNum = null;
        target.recy_comm_head_image = null;
        target.recy_comm_image = null;
        target.recy_gectcomm_view = null;
        target.edit_commit = null;
        target.smartrefreshlayout = null;
        target.stateLayout = null;

        // The listeners captured target, so removing each one breaks the reference from that view
        // to the activity.
        view_rl_moreOnclick.setOnClickListener(null);
        view_rl_moreOnclick = null;
        view_ll_dianZan.setOnClickListener(null);
        view_ll_dianZan = null;
        view_tv_guanzhuBtn.setOnClickListener(null);
        view_tv_guanzhuBtn = null;
        view_ll_pinglun.setOnClickListener(null);
        view_ll_pinglun = null;
        view_tv_send_commit.setOnClickListener(null);
        view_tv_send_commit = null;
    }
}
