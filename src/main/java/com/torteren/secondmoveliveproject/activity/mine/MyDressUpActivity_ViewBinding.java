/*
 * Binds the views of a MyDressUpActivity layout onto the activity's fields and connects three
 * clickable views to activity methods, then undoes all of it in unbind. The constructor looks up
 * each required view by id under a root view and assigns it to the target's fields. The three
 * clickable views are kept in this object's own fields so that unbind can later detach their
 * listeners. The object must be built first and then unbound at most once, because a second unbind
 * throws.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.R;

public class MyDressUpActivity_ViewBinding implements Unbinder {
  private MyDressUpActivity target;

  /**
   * Held only so unbind can remove this view's click listener and drop the reference; the same
   * holds for the next two fields.
   */
  private View rlBackWhiteView;
  private View llTouxiangkuangView;
  private View llZuojiView;

  public MyDressUpActivity_ViewBinding(MyDressUpActivity target) {
    // Uses the activity's window decor view as the search root, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyDressUpActivity_ViewBinding(final MyDressUpActivity target, View source) {
    this.target = target;

    target.tv_leftBtn = Utils.findRequiredViewAsType(source, R.id.tv_leftBtn, "field 'tv_leftBtn'", TextView.class);
    target.tv_rightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tv_rightBtn'", TextView.class);
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.image_heard = Utils.findRequiredViewAsType(source, R.id.image_heard, "field 'image_heard'", SimpleDraweeView.class);
    target.iv_headFram = Utils.findRequiredViewAsType(source, R.id.iv_headFram, "field 'iv_headFram'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back_white, "method 'rl_back_white'");
    rlBackWhiteView = view;
    // The debouncing listener drops rapid repeat clicks before it forwards a click to the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_back_white();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_touxiangkuang, "method 'll_touxiangkuang'");
    llTouxiangkuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_touxiangkuang();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zuoji, "method 'll_zuoji'");
    llZuojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_zuoji();
      }
    });
  }

  @Override
  public void unbind() {
    MyDressUpActivity target = this.target;
    // Clearing target on the first call makes any later call fail here, so bindings are never
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_leftBtn = null;
    target.tv_rightBtn = null;
    target.view_line1 = null;
    target.view_line2 = null;
    target.mViewPager = null;
    target.image_heard = null;
    target.iv_headFram = null;

    // Detaching each listener releases the anonymous listener, which holds a reference to the
    // activity.
    rlBackWhiteView.setOnClickListener(null);
    rlBackWhiteView = null;
    llTouxiangkuangView.setOnClickListener(null);
    llTouxiangkuangView = null;
    llZuojiView.setOnClickListener(null);
    llZuojiView = null;
  }
}
