/*
 * Wires a RechargeActivity to its layout. The constructor looks up eight views by id and stores
 * them in the activity's fields. It attaches debounced click listeners to four more views, which
 * forward taps to the activity's rl_back, ll_weixin, ll_zhifubao and tv_queding methods. The views
 * that carry listeners are kept in this object's fields so unbind can detach them later. unbind
 * clears every bound field and listener, and it can succeed only once per binding.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a later unbind call uses that null to
   * detect a repeat.
   */
  private RechargeActivity target;

  /**
   * Holds the view whose listener calls rl_back, so unbind can remove that listener without
   * looking the view up again.
   */
  private View view2131297488;

  private View view2131297203;

  private View view2131297222;

  private View view2131297749;

  /**
   * Binds against the activity's window decor view, so the activity's layout must already be set
   * when this runs, or the required lookups below will not find their views.
   */
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.recy_money_view = Utils.findRequiredViewAsType(source, R.id.recy_money_view, "field 'recy_money_view'", RecyclerView.class);
    target.tv_zhuanshiAll = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshiAll, "field 'tv_zhuanshiAll'", TextView.class);
    target.et_money_shuru = Utils.findRequiredViewAsType(source, R.id.et_money_shuru, "field 'et_money_shuru'", EditText.class);
    target.iv_weixinzhifu = Utils.findRequiredViewAsType(source, R.id.iv_weixinzhifu, "field 'iv_weixinzhifu'", ImageView.class);
    target.iv_zhifubaozhifu = Utils.findRequiredViewAsType(source, R.id.iv_zhifubaozhifu, "field 'iv_zhifubaozhifu'", ImageView.class);
    target.tv_chongzhiBL = Utils.findRequiredViewAsType(source, R.id.tv_chongzhiBL, "field 'tv_chongzhiBL'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_zhuanshi = Utils.findRequiredViewAsType(source, R.id.tv_zhuanshi, "field 'tv_zhuanshi'", TextView.class);
    // The one local variable is reused for each clickable view. Assigning it to a field straight
    // away keeps a reference before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    view2131297488 = view;
    // The debouncing listener ignores a quick repeat tap, so one double tap does not call rl_back
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'll_weixin'");
    view2131297203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_weixin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "method 'll_zhifubao'");
    view2131297222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_zhifubao();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'tv_queding'");
    view2131297749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_queding();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // The target field doubles as the bound flag, so a second unbind fails here instead of
    // touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views while the activity object
    // itself may still be alive.
    target.recy_money_view = null;
    target.tv_zhuanshiAll = null;
    target.et_money_shuru = null;
    target.iv_weixinzhifu = null;
    target.iv_zhifubaozhifu = null;
    target.tv_chongzhiBL = null;
    target.tv_title = null;
    target.tv_zhuanshi = null;

    // Listeners are removed through the stored views, because the target's own view fields have
    // just been cleared.
    view2131297488.setOnClickListener(null);
    view2131297488 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
    view2131297749.setOnClickListener(null);
    view2131297749 = null;
  }
}
