/*
 * Finds the team RecyclerView, its SmartRefreshLayout and the StateLayout in the activity's view
 * tree and stores them in the activity's fields. unbind later sets those fields back to null and
 * throws if it is called a second time.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

/**
 * ButterKnife binding for MyTeamActivity, kept by hand like the others: the team list, its refresh frame and the state view.
 */
public class MyTeamActivity_ViewBinding implements Unbinder {
    private MyTeamActivity target;

    public MyTeamActivity_ViewBinding(MyTeamActivity target) {
        // With no view given, the search runs over the window's decor view, so the activity's
        // content must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not of the given class; the quoted text names
        // the field in that error.
        target.recyview_team = Utils.findRequiredViewAsType(source, R.id.recyview_team, "field 'recyview_team'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        MyTeamActivity target = this.target;
        // target is cleared before the fields, so a second unbind finds null and fails loudly
        // instead of silently repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyview_team = null;
        target.smartrefreshlayout = null;
        target.stateLayout = null;
    }
}
