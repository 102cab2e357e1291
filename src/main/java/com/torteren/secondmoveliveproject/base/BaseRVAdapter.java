/*
 * Base list adapter: rows are inflated from the subclass's getLayoutId for each view type and
 * filled by onBind, while the row count comes from the list held by reference.
 */
package com.torteren.secondmoveliveproject.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 列表适配器基类：子类给出每行的布局并绑定数据。
 */
public abstract class BaseRVAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    /**
     * Held, not copied; changes to the caller's list appear after a notify call.
     */
    protected List<T> mList;

    public BaseRVAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void onBind(BaseViewHolder holder, int position);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached; RecyclerView attaches the
        // row itself.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        onBind(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }
}
