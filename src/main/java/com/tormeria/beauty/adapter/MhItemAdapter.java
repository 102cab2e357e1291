/*
 * RecyclerView adapter for beauty-panel entries that binds each bean's icon, name and checked
 * state into one row layout and reports clicks. It never changes checked itself. The click
 * listener must update the beans and notify the adapter to move the highlight.
 */
package com.tormeria.beauty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.beauty.R;
import com.tormeria.beauty.bean.MhItemBean;
import com.tormeria.beauty.interfaces.OnItemClickListener;

import java.util.List;

/**
 * 面板条目列表：图标与名称，选中的条目高亮。
 */
public class MhItemAdapter<T extends MhItemBean> extends RecyclerView.Adapter<MhItemAdapter.ViewHolder> {
    private final Context mContext;
    private final List<T> mList;
    private OnItemClickListener<T> mOnItemClickListener;

    public MhItemAdapter(Context context, List<T> list) {
        mContext = context;
        // Keeps the caller's list rather than a copy, so later changes to that list need a notify
        // call.
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_beauty_panel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final T bean = mList.get(position);
        holder.iv_icon.setImageResource(bean.getMipmapRes());
        holder.tv_name.setText(bean.getName());
        // Checked rows get the selected state and main_color text; all other rows get main_text3.
        holder.itemView.setSelected(bean.isChecked());
        holder.tv_name.setTextColor(mContext.getResources().getColor(bean.isChecked() ? R.color.main_color : R.color.main_text3));
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is read at click time, not bind time, so it follows moved rows. It
                // can be RecyclerView.NO_POSITION while the row is being removed.
                mOnItemClickListener.onItemClick(bean, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the icon and the name once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv_icon;
        final TextView tv_name;

        ViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
