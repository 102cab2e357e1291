/*
 * Binds RoomFansTuanActivity's annotated fields to the views in its layout and wires the back
 * button to rl_back. The constructor finds each view by id, checks its type and stores it in the
 * activity's field. unbind clears those fields and the click listener, and it may run only once.
 */
package com.torteren.secondmoveliveproject.bean;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoomFansTuanActivity_ViewBinding implements Unbinder {
  private RoomFansTuanActivity target;

  private View rlBackView;

  public RoomFansTuanActivity_ViewBinding(RoomFansTuanActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public RoomFansTuanActivity_ViewBinding(final RoomFansTuanActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has the wrong type, so a layout
    // change fails here and not later.
    target.recyview_blackList = Utils.findRequiredViewAsType(source, R.id.recyview_blackList, "field 'recyview_blackList'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'rl_back'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    // The view is kept so that unbind can remove its click listener.
    rlBackView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap triggers a single rl_back
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back();
      }
    });
  }

  @Override
  public void unbind() {
    RoomFansTuanActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview_blackList = null;
    target.smartrefreshlayout = null;
    target.stateLayout = null;
    target.tv_title = null;
    target.rl_back = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
