/*
 * Connects SetPayPassWordActivity to its layout. It stores the PwdEditText found by id in the
 * activity's field and attaches debounced click listeners that call rl_back and tv_Commit. It
 * keeps the two clickable views so that unbind can detach their listeners. unbind clears the field
 * and both listeners, and it throws if it is called a second time.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.view.PwdEditText;

public class SetPayPassWordActivity_ViewBinding implements Unbinder {
  private SetPayPassWordActivity target;

  private View view2131297488;

  private View view2131297741;

  public SetPayPassWordActivity_ViewBinding(SetPayPassWordActivity target) {
    // Uses the window decor view, so the activity's layout must be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPassWordActivity_ViewBinding(final SetPayPassWordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view found is not a PwdEditText.
    target.et_PwdEditText = Utils.findRequiredViewAsType(source, R.id.et_PwdEditText, "field 'et_PwdEditText'", PwdEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    view2131297488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back();
      }
    });
    // The same local is reused. The field assignment after it keeps this view so unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_Commit, "method 'tv_Commit'");
    view2131297741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_Commit();
      }
    });
  }

  @Override
  public void unbind() {
    SetPayPassWordActivity target = this.target;
    // target is nulled right after this check, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_PwdEditText = null;

    view2131297488.setOnClickListener(null);
    view2131297488 = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
  }
}
