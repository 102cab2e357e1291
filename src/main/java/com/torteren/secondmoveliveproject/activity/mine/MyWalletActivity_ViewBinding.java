/*
 * Binds six TextViews into MyWalletActivity's fields and wires eight views to its click methods,
 * each through a debouncing listener that calls one no-argument method. The views that carry
 * listeners are also kept in this object's own fields, because unbind still needs them to detach
 * the listeners after it has cleared the activity's fields. Construction must follow the layout
 * being set, and unbind may run only once; a second call throws.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

/**
 * ButterKnife binding for MyWalletActivity, kept by hand like the others: the six balance texts and the eight entries.
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
    private MyWalletActivity target;

    /**
     * These references exist only so unbind can detach each listener; they are dropped there too.
     */
    private View view_tilt_right_tv;
    private View view_tv_chongzhi;
    private View view_tv_tixian;
    private View view_tv_duihuan;
    private View view_ll_zuanshimingX;
    private View view_ll_jinbiXQ;
    private View view_ll_itemMeLZ;
    private View view_ll_TimeMX;

    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        // Searches the decor view, so the wallet layout must be in place before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
        this.target = target;

        // A missing id or a view that is not a TextView throws at once, naming the field, rather
        // than leaving a null for later code to trip over.
        target.tilt_right_tv = Utils.findRequiredViewAsType(source, R.id.tilt_right_tv, "field 'tilt_right_tv'", TextView.class);
        target.tv_zhuanshi = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshi, "field 'tv_zhuanshi'", TextView.class);
        target.tv_jinbi = Utils.findRequiredViewAsType(source, R.id.tv_jinbi, "field 'tv_jinbi'", TextView.class);
        target.tv_meilizhi = Utils.findRequiredViewAsType(source, R.id.tv_meilizhi, "field 'tv_meilizhi'", TextView.class);
        target.tv_ketixianMoney = Utils.findRequiredViewAsType(source, R.id.tv_ketixianMoney, "field 'tv_ketixianMoney'", TextView.class);
        target.tv_mianfeiTime = Utils.findRequiredViewAsType(source, R.id.tv_mianfeiTime, "field 'tv_mianfeiTime'", TextView.class);

        View view;
        // The same tilt_right_tv view bound to a field above is looked up again here, because it
        // is also a click source.
        view = Utils.findRequiredView(source, R.id.tilt_right_tv, "method 'tilt_right_tv'");
        view_tilt_right_tv = view;
        // The listener captures target, so the view keeps the activity reachable until unbind
        // removes it. The debouncing drops a click that comes before the main thread re-enables
        // debounced listeners, so a quick double tap calls the method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tilt_right_tv();
            }
        });
        // The remaining seven views repeat the same pattern: look up, remember for unbind, then
        // attach a listener that forwards to the method of the same name.
        view = Utils.findRequiredView(source, R.id.tv_chongzhi, "method 'tv_chongzhi'");
        view_tv_chongzhi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_chongzhi();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'tv_tixian'");
        view_tv_tixian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_tixian();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_duihuan, "method 'tv_duihuan'");
        view_tv_duihuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_duihuan();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zuanshimingX, "method 'll_zuanshimingX'");
        view_ll_zuanshimingX = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_zuanshimingX();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jinbiXQ, "method 'll_jinbiXQ'");
        view_ll_jinbiXQ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_jinbiXQ();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_itemMeLZ, "method 'll_itemMeLZ'");
        view_ll_itemMeLZ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_itemMeLZ();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_TimeMX, "method 'll_TimeMX'");
        view_ll_TimeMX = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_TimeMX();
            }
        });
    }

    @Override
    public void unbind() {
        MyWalletActivity target = this.target;
        // Nulling target first makes any later unbind throw instead of dereferencing views that
        // were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The text fields are set back to null, so the activity must not touch them after unbind.
        target.tilt_right_tv = null;
        target.tv_zhuanshi = null;
        target.tv_jinbi = null;
        target.tv_meilizhi = null;
        target.tv_ketixianMoney = null;
        target.tv_mianfeiTime = null;

        // Each listener is removed before its reference is dropped. Otherwise the view would keep
        // holding the old activity through the listener's captured target.
        view_tilt_right_tv.setOnClickListener(null);
        view_tilt_right_tv = null;
        view_tv_chongzhi.setOnClickListener(null);
        view_tv_chongzhi = null;
        view_tv_tixian.setOnClickListener(null);
        view_tv_tixian = null;
        view_tv_duihuan.setOnClickListener(null);
        view_tv_duihuan = null;
        view_ll_zuanshimingX.setOnClickListener(null);
        view_ll_zuanshimingX = null;
        view_ll_jinbiXQ.setOnClickListener(null);
        view_ll_jinbiXQ = null;
        view_ll_itemMeLZ.setOnClickListener(null);
        view_ll_itemMeLZ = null;
        view_ll_TimeMX.setOnClickListener(null);
        view_ll_TimeMX = null;
    }
}
