/*
 * Binds each comment to a row showing avatar, name, text, time, like count and like icon, and
 * exposes avatar, like and reply taps to a host callback. Each tap reports the holder's current
 * adapter position, so the host looks the comment up in its own list. A row with replies also
 * shows a count that opens CommentReplyActivity directly, passing the comment's id, like state and
 * like count as strings. The host supplies the list through refreshData and must notify the
 * adapter itself.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.dongtai.CommentReplyActivity;
import com.torteren.secondmoveliveproject.bean.DynamicPingLunBean;
import com.torteren.secondmoveliveproject.utils.HelperGlide;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情里的评论列表：头像、内容、点赞、回复；有回复的评论可进入回复详情。
 */
public class CommenAdapter extends RecyclerView.Adapter<CommenAdapter.ViewHolder> {
    private final Context context;
    /**
     * Replaced by reference in refreshData, so later changes the caller makes to its list show up
     * at the next rebind.
     */
    private List<DynamicPingLunBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Used by every row's avatar, like and reply taps, so it must be set before any row can be
     * clicked.
     */
    private CommenCallBack commenCallBack;

    public interface CommenCallBack {
        void onClickPinLunDZ(int position);

        void onClickIntent(int position);

        void onClickGoPingLunHF(int position);
    }

    public CommenAdapter(Context context) {
        this.context = context;
    }

    public void setOnclickCallBack(CommenCallBack commenCallBack) {
        this.commenCallBack = commenCallBack;
    }

    /**
     * Does not notify; the caller must call notifyDataSetChanged or similar after this, or the
     * view keeps showing the old count and rows.
     */
    public void refreshData(List<DynamicPingLunBean.DataBean> dataBeans) {
        this.dataBeanList = dataBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recy_dongtai_pinglun_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DynamicPingLunBean.DataBean bean = dataBeanList.get(position);
        // The "" + form turns every value, numbers included, into text; a null field is shown as
        // the word null.
        HelperGlide.loadHead(context, "" + bean.getPic(), holder.heard_image);
        holder.comm_name.setText("" + bean.getNick());
        holder.comm_count.setText("" + bean.getNeirong());
        holder.tv_pinluntime.setText("" + bean.getCreatetime());
        holder.tv_pinglunDZNum.setText("" + bean.getNum());
        // A dzstate of 1 shows the red icon; any other value shows the grey one.
        holder.iv_pinglDZ.setImageResource(bean.getDzstate() == 1 ? R.drawable.guanzhu_icon_red : R.drawable.guanzhu_icon_huise);
        // The position is read at click time rather than captured at bind, so it stays right after
        // inserts above. It is -1 if the row has been removed.
        holder.heard_image.setOnClickListener(v -> commenCallBack.onClickIntent(holder.getAdapterPosition()));
        holder.ll_pinglunDZ.setOnClickListener(v -> commenCallBack.onClickPinLunDZ(holder.getAdapterPosition()));
        holder.tv_huifu.setOnClickListener(v -> commenCallBack.onClickGoPingLunHF(holder.getAdapterPosition()));
        // With three replies the row shows 查看3条回复. Otherwise the count is hidden, which a recycled
        // holder needs so a previous comment's count does not reappear.
        if (bean.getHuifunum() > 0) {
            holder.tv_huifuNum.setVisibility(View.VISIBLE);
            holder.tv_huifuNum.setText("查看" + bean.getHuifunum() + "条回复");
            // The bean captured at bind supplies the extras, all converted to strings before they
            // are put in the Intent.
            holder.tv_huifuNum.setOnClickListener(v -> context.startActivity(new Intent(context, CommentReplyActivity.class)
                    .putExtra("commentid", "" + bean.getId())
                    .putExtra("dzstate", "" + bean.getDzstate())
                    .putExtra("pinglunDZNum", "" + bean.getNum())));
        } else {
            holder.tv_huifuNum.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView heard_image;
        final TextView comm_name;
        final TextView comm_count;
        final TextView tv_pinluntime;
        final View ll_pinglunDZ;
        final ImageView iv_pinglDZ;
        final TextView tv_pinglunDZNum;
        final TextView tv_huifu;
        final TextView tv_huifuNum;

        ViewHolder(View view) {
            super(view);
            heard_image = view.findViewById(R.id.heard_image);
            comm_name = view.findViewById(R.id.comm_name);
            comm_count = view.findViewById(R.id.comm_count);
            tv_pinluntime = view.findViewById(R.id.tv_pinluntime);
            ll_pinglunDZ = view.findViewById(R.id.ll_pinglunDZ);
            iv_pinglDZ = view.findViewById(R.id.iv_pinglDZ);
            tv_pinglunDZNum = view.findViewById(R.id.tv_pinglunDZNum);
            tv_huifu = view.findViewById(R.id.tv_huifu);
            tv_huifuNum = view.findViewById(R.id.tv_huifuNum);
        }
    }
}
