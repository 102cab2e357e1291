/*
 * Binds SettingActivity's three switch images and its cache-size text into the activity's fields,
 * and wires ten rows to its click methods through debouncing listeners. Each click view is also
 * kept in a field here so unbind can take its listener off again. The constructor needs the layout
 * to be present, and unbind clears everything once and throws if called again.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

/**
 * ButterKnife binding for SettingActivity, kept by hand like the others: the three switches, the cache size and the ten rows.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * Kept only for unbind, which detaches the listener and drops each reference.
     */
    private View view_ll_clean;
    private View view_ll_account;
    private View view_ll_switch;
    private View view_ll_fujingongneng;
    private View view_ll_displayGift;
    private View view_ll_meiyangongneng;
    private View view_ll_accountSafety;
    private View view_ll_cancel_account;
    private View view_ll_help_feedback;
    private View view_tv_exitLogin;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the decor view as the search root, so the activity's content view must be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // The field is iv_FJswitchl while the id is iv_FJswitch; the error text quotes the field
        // name, so a search by one will not find the other.
        target.iv_FJswitchl = Utils.findRequiredViewAsType(source, R.id.iv_FJswitch, "field 'iv_FJswitchl'", ImageView.class);
        target.iv_switch_view = Utils.findRequiredViewAsType(source, R.id.iv_switch_view, "field 'iv_switch_view'", ImageView.class);
        target.tv_huancun = Utils.findRequiredViewAsType(source, R.id.tv_huancun, "field 'tv_huancun'", TextView.class);
        // Together with the two images above, this completes the three switch images the activity
        // redraws; a missing view throws here, not later.
        target.iv_displayGiftSwitch = Utils.findRequiredViewAsType(source, R.id.iv_displayGiftSwitch, "field 'iv_displayGiftSwitch'", ImageView.class);

        View view;
        // Each of the ten rows follows the same order: required lookup, store for unbind, then a
        // listener calling the method of the same name.
        view = Utils.findRequiredView(source, R.id.ll_clean, "method 'll_clean'");
        view_ll_clean = view;
        // Debouncing drops a click arriving before the main thread re-enables debounced listeners,
        // so a fast double tap triggers the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_clean();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_account, "method 'll_account'");
        view_ll_account = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_account();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_switch, "method 'll_switch'");
        view_ll_switch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_switch();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fujingongneng, "method 'll_fujingongneng'");
        view_ll_fujingongneng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_fujingongneng();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_displayGift, "method 'll_displayGift'");
        view_ll_displayGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_displayGift();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_meiyangongneng, "method 'll_meiyangongneng'");
        view_ll_meiyangongneng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_meiyangongneng();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_accountSafety, "method 'll_accountSafety'");
        view_ll_accountSafety = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_accountSafety();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cancel_account, "method 'll_cancel_account'");
        view_ll_cancel_account = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_cancel_account();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_help_feedback, "method 'll_help_feedback'");
        view_ll_help_feedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_help_feedback();
            }
        });
        // The exit view is wired like the rows above; its click calls tv_exitLogin on the
        // activity.
        view = Utils.findRequiredView(source, R.id.tv_exitLogin, "method 'tv_exitLogin'");
        view_tv_exitLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_exitLogin();
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // target is taken and cleared before any field work, so a repeated unbind throws instead
        // of acting twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_FJswitchl = null;
        target.iv_switch_view = null;
        target.tv_huancun = null;
        target.iv_displayGiftSwitch = null;

        // The listeners hold the activity through their captured target, so each is removed before
        // the view reference is dropped.
        view_ll_clean.setOnClickListener(null);
        view_ll_clean = null;
        view_ll_account.setOnClickListener(null);
        view_ll_account = null;
        view_ll_switch.setOnClickListener(null);
        view_ll_switch = null;
        view_ll_fujingongneng.setOnClickListener(null);
        view_ll_fujingongneng = null;
        view_ll_displayGift.setOnClickListener(null);
        view_ll_displayGift = null;
        view_ll_meiyangongneng.setOnClickListener(null);
        view_ll_meiyangongneng = null;
        view_ll_accountSafety.setOnClickListener(null);
        view_ll_accountSafety = null;
        view_ll_cancel_account.setOnClickListener(null);
        view_ll_cancel_account = null;
        view_ll_help_feedback.setOnClickListener(null);
        view_ll_help_feedback = null;
        view_tv_exitLogin.setOnClickListener(null);
        view_tv_exitLogin = null;
    }
}
