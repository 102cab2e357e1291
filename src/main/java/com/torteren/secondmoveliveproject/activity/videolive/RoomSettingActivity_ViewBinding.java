/*
 * Connects a RoomSettingActivity to the views of its layout and routes their taps to its handler
 * methods, using ButterKnife's Utils lookups. The constructor writes twelve typed view fields
 * straight into the activity. It also attaches a debouncing click listener to ten views and keeps
 * each of those ten in a field of its own. unbind() undoes both steps and can run only once per
 * binding, because it clears target first and throws when it finds target already null.
 */
package com.torteren.secondmoveliveproject.activity.videolive;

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

import com.torteren.secondmoveliveproject.R;

public class RoomSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(). A null here is how a second unbind() call is detected.
   */
  private RoomSettingActivity target;

  /**
   * Each *View field keeps a view that received a click listener, so unbind() can detach that
   * listener without searching the layout again.
   */
  private View rlRightView;

  private View rlBackView;

  private View llGuanliyuanView;

  private View llJinyanGuanliView;

  private View llSwitchLWTXView;

  private View llHeimingDView;

  private View llINRoomTSView;

  private View llSetRoomPassView;

  private View llSetingGGView;

  private View rlRoomFMView;

  public RoomSettingActivity_ViewBinding(RoomSettingActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content view
    // can be found. The content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source in a fixed order. The first missing id or wrong view type
   * stops the constructor with an exception whose message includes the quoted description string.
   */
  public RoomSettingActivity_ViewBinding(final RoomSettingActivity target, View source) {
    this.target = target;

    View view;
    target.recy_room_type = Utils.findRequiredViewAsType(source, R.id.recy_room_type, "field 'recy_room_type'", RecyclerView.class);
    target.recyViewImage = Utils.findRequiredViewAsType(source, R.id.recyViewImage, "field 'recyViewImage'", RecyclerView.class);
    target.iv_fengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'iv_fengmian'", ImageView.class);
    target.et_room_tilte = Utils.findRequiredViewAsType(source, R.id.et_room_tilte, "field 'et_room_tilte'", EditText.class);
    target.et_room_Pass = Utils.findRequiredViewAsType(source, R.id.et_room_Pass, "field 'et_room_Pass'", EditText.class);
    target.iv_switch_LWview = Utils.findRequiredViewAsType(source, R.id.iv_switch_LWview, "field 'iv_switch_LWview'", ImageView.class);
    target.iv_switch_JFview = Utils.findRequiredViewAsType(source, R.id.iv_switch_JFview, "field 'iv_switch_JFview'", ImageView.class);
    target.iv_switch_Passview = Utils.findRequiredViewAsType(source, R.id.iv_switch_Passview, "field 'iv_switch_Passview'", ImageView.class);
    // rl_right needs both a typed field and a click handler. It is found once as a plain View,
    // then cast for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rl_right' and method 'rl_right'");
    target.rl_right = Utils.castView(view, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    rlRightView = view;
    // Each DebouncingOnClickListener forwards to a no-argument handler on the activity.
    // ButterKnife's debouncing ignores further clicks on bound views until the main thread
    // re-enables clicks after the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_right();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'rl_back'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back();
      }
    });
    target.ll_room_bianqian = Utils.findRequiredViewAsType(source, R.id.ll_room_bianqian, "field 'll_room_bianqian'", LinearLayout.class);
    // From here on the views are bound only for their click handler. No activity field is written,
    // only the local field that unbind() uses.
    view = Utils.findRequiredView(source, R.id.ll_Guanliyuan, "method 'll_Guanliyuan'");
    llGuanliyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_Guanliyuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jinyanGuanli, "method 'll_jinyanGuanli'");
    llJinyanGuanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_jinyanGuanli();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch_LWTX, "method 'll_switch_LWTX'");
    llSwitchLWTXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_switch_LWTX();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_heimingD, "method 'll_heimingD'");
    llHeimingDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_heimingD();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_INRoomTS, "method 'll_INRoomTS'");
    llINRoomTSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_INRoomTS();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_SetRoomPass, "method 'll_SetRoomPass'");
    llSetRoomPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_SetRoomPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setingGG, "method 'll_setingGG'");
    llSetingGGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_setingGG();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_roomFM, "method 'rl_roomFM'");
    rlRoomFMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_roomFM();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything else, so a repeated
    // call fails at the null check instead of clearing the activity twice.
    RoomSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the views be released even if the activity object
    // outlives its layout. Any activity code that reads these fields after unbind() sees null.
    target.recy_room_type = null;
    target.recyViewImage = null;
    target.iv_fengmian = null;
    target.et_room_tilte = null;
    target.et_room_Pass = null;
    target.iv_switch_LWview = null;
    target.iv_switch_JFview = null;
    target.iv_switch_Passview = null;
    target.rl_right = null;
    target.tv_title = null;
    target.rl_back = null;
    target.ll_room_bianqian = null;

    // Detaching each listener drops the anonymous listener objects, which hold the activity
    // through the captured target.
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llGuanliyuanView.setOnClickListener(null);
    llGuanliyuanView = null;
    llJinyanGuanliView.setOnClickListener(null);
    llJinyanGuanliView = null;
    llSwitchLWTXView.setOnClickListener(null);
    llSwitchLWTXView = null;
    llHeimingDView.setOnClickListener(null);
    llHeimingDView = null;
    llINRoomTSView.setOnClickListener(null);
    llINRoomTSView = null;
    llSetRoomPassView.setOnClickListener(null);
    llSetRoomPassView = null;
    llSetingGGView.setOnClickListener(null);
    llSetingGGView = null;
    rlRoomFMView.setOnClickListener(null);
    rlRoomFMView = null;
  }
}
