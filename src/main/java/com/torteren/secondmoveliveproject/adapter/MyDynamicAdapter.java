/*
 * Renders a feed of posts in a RecyclerView. Each row shows the author's nickname, avatar, sex
 * icon, post time, text, like/comment/share counts, optional head frame and medal, and the like
 * state. Below these sits a nested grid of the post's images, or a single video thumbnail. Tapping
 * the text, the comment area or a thumbnail opens DynamicDetailsActivity with the post id, while
 * the like and more buttons hand the row position to the OnclickDTDianZan callback. refreshData,
 * clear and RemoveItem change the list without notifying RecyclerView, so the caller must trigger
 * the matching notify call.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean;
import com.torteren.secondmoveliveproject.utils.HelperGlide;
import com.torteren.secondmoveliveproject.view.Round10ImageView;

import java.util.ArrayList;
import java.util.List;

public class MyDynamicAdapter extends RecyclerView.Adapter<MyDynamicAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until refreshData supplies a list; clear and RemoveItem
     * mutate whatever list was passed in.
     */
    List<DyNamicListDataBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Set through setOnclickDZ; the like and more click handlers call it without a null check, so
     * it must be set before the user can tap a row.
     */
    public OnclickDTDianZan onclickDTDianZan;
    Context context;

    public MyDynamicAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take layout params from the
        // RecyclerView while RecyclerView itself attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.recy_hotitem_dongtai, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.nickname.setText("" + dataBeanList.get(position).getNick());
        // The image count decides the layout further down: 0 means a possible video cell, 1 or 2 a
        // two-column grid, 3 or more a three-column grid; getImageList must not return null.
        int size = dataBeanList.get(position).getImageList().size();
        HelperGlide.loadHead(context, "" + dataBeanList.get(position).getPic(), holder.image_heard);

        // Holders are reused, so visibility is reset to VISIBLE before possibly hiding it; sex 1
        // shows the man icon, 2 the girl icon, any other value hides the icon.
        holder.sex_image.setVisibility(View.VISIBLE);
        if (dataBeanList.get(position).getSex() == 1) {
            holder.sex_image.setImageResource(R.drawable.man_icon);
        } else if (dataBeanList.get(position).getSex() == 2) {
            holder.sex_image.setImageResource(R.drawable.girl_icon);
        } else {
            holder.sex_image.setVisibility(View.GONE);
        }
        holder.creationtime.setText("" + dataBeanList.get(position).getFabuTime());
        holder.message_item.setText("" + dataBeanList.get(position).getMessage());
        // Concatenating with "" turns the count into a String, so setText(CharSequence) is used
        // instead of setText(int), which would treat the number as a resource id.
        holder.tv_dianZan.setText("" + dataBeanList.get(position).getGivenum());
        holder.tv_pinglunNum.setText("" + dataBeanList.get(position).getCommentnum());
        holder.tv_shareNum.setText("" + dataBeanList.get(position).getZhuanfa());
        if (dataBeanList.get(position).getToushi() != null && !dataBeanList.get(position).getToushi().equals("")) {
            //当头像有头饰时
            HelperGlide.loadNoErrorImage(context,""+dataBeanList.get(position).getToushi(),holder.iv_headFram);
        } else {
            // Clearing the Glide target cancels any pending load and empties the view, so a
            // recycled row does not keep the previous post's head frame; the medal branch below
            // does the same.
            Glide.with(context).clear(holder.iv_headFram);
        }
        if (dataBeanList.get(position).getMedal() != null && !dataBeanList.get(position).getMedal().equals("")) {
            //当勋章不为空时
            HelperGlide.loadNoErrorImage(context,""+dataBeanList.get(position).getMedal(),holder.iv_GuiZU_image);
        } else {
            Glide.with(context).clear(holder.iv_GuiZU_image);
        }
        // Only dzstate 1 shows the red liked icon; every other value falls back to the grey icon.
        if (dataBeanList.get(position).getDzstate() == 1) {
            //已点赞
           holder.iv_isDianZan.setImageResource(R.drawable.guanzhu_icon_red);
        }else {
            //未点赞
            holder.iv_isDianZan.setImageResource(R.drawable.guanzhu_icon_huise);
        }
            // With no images, the nested grid is shown only for datatype 2 with a non-empty video
            // URL; otherwise it is hidden.
            if (size == 0){
                if(dataBeanList.get(position).getDatatype() == 2 && dataBeanList.get(position).getVideo() != null && !dataBeanList.get(position).getVideo().equals("")){
                    holder.recyc_image_view.setVisibility(View.VISIBLE);
                    // The layout params object is changed in place: width -1 is MATCH_PARENT and
                    // the height is fixed at the dp_150 dimension converted to pixels.
                    ViewGroup.LayoutParams layoutParams =  holder.ll_image_layout.getLayoutParams();
                    layoutParams.width = -1;
                    layoutParams.height = (int) context.getResources().getDimension(R.dimen.dp_150);
                    // Two spans with a single item means the video thumbnail fills half the row
                    // width.
                    holder.recyc_image_view.setLayoutManager(new GridLayoutManager(context, 2));
                    List<String> videoList = new ArrayList<>();
                    videoList.add(dataBeanList.get(position).getVideo());
                    // The nested adapter ignores pos and reads the outer row through the captured
                    // position, since its list holds exactly one video URL.
                    BaseRVAdapter baseRVAdapter = new BaseRVAdapter(context,videoList) {
                        @Override
                        public void onBind(BaseViewHolder holder, int pos) {
                            Round10ImageView image = holder.getView(R.id.circle_image);
                            // The video URL itself is handed to HelperGlide.loadRound with radius
                            // 10 to draw the thumbnail.
                            if(dataBeanList.get(position).getDatatype() == 2 && dataBeanList.get(position).getVideo() != null && !dataBeanList.get(position).getVideo().equals("")){
                                //类型为2时是视频
                                HelperGlide.loadRound(context,dataBeanList.get(position).getVideo(),image,10);
                            }
                            //跳到动态详情
                            holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The post id is turned into a String and sent as the
                                    // "dongtaiId" extra; the same extra is used by every
                                    // detail-opening click in this adapter.
                                    context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                                            .putExtra("dongtaiId", "" + dataBeanList.get(position).getId())
                                    );
                                }
                            });
                        }
                        @Override
                        public int getLayoutId(int viewType) {
                            return R.layout.video_look_show_item;
                        }
                    };
                    holder.recyc_image_view.setAdapter(baseRVAdapter);

                }else {
                    holder.recyc_image_view.setVisibility(View.GONE);
                }

            }else {
                holder.recyc_image_view.setVisibility(View.VISIBLE);
                // Three or more images get three columns with height -2 (WRAP_CONTENT), so the
                // grid grows by rows; for example, 5 images give two rows of three. With 1 or 2
                // images, two columns are used inside the fixed dp_150 height.
                if (size >= 3) {
                    ViewGroup.LayoutParams layoutParams =  holder.ll_image_layout.getLayoutParams();
                    layoutParams.width = -1;
                    layoutParams.height = -2;
                    holder.recyc_image_view.setLayoutManager(new GridLayoutManager(context, 3));
                }else {
                    ViewGroup.LayoutParams layoutParams =  holder.ll_image_layout.getLayoutParams();
                    layoutParams.width = -1;
                    layoutParams.height = (int) context.getResources().getDimension(R.dimen.dp_150);
                    holder.recyc_image_view.setLayoutManager(new GridLayoutManager(context, 2));
                }
                // A new nested adapter and layout manager are built on every bind, so each
                // recycled row always reflects the current post's images.
                BaseRVAdapter baseRVAdapter = new BaseRVAdapter(context,dataBeanList.get(position).getImageList()) {
                    @Override
                    public void onBind(BaseViewHolder holder, int pos) {
                        Round10ImageView image = holder.getView(R.id.circle_image);
                        // pos indexes the image list of the outer row's post, and the outer
                        // position is captured at bind time.
                        HelperGlide.loadImg(context,dataBeanList.get(position).getImageList().get(pos),image);
                        //跳到动态详情
                        holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                                        .putExtra("dongtaiId", "" + dataBeanList.get(position).getId())
                                );
                            }
                        });
                    }
                    @Override
                    public int getLayoutId(int viewType) {
                        return R.layout.image_look_show_item;
                    }
                };
                holder.recyc_image_view.setAdapter(baseRVAdapter);
            }


        // The position passed to the callbacks is the one captured at bind time; after RemoveItem,
        // rows must be rebound or notified so later clicks report current indices.
        holder.rl_moreOnclick.setVisibility(View.VISIBLE);
        holder.rl_moreOnclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickDTDianZan.OnclickRemove(position);
            }
        });
    //跳到动态详情
        holder.message_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                        .putExtra("dongtaiId", "" + dataBeanList.get(position).getId())
                );
            }
        });
        //跳到动态详情
        holder.ll_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                .putExtra("dongtaiId", "" + dataBeanList.get(position).getId())
                );
            }
        });
        //点赞
        holder.ll_dianZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickDTDianZan.OnclickDianZan(position);
            }
        });
    }

    public void setOnclickDZ(OnclickDTDianZan onclickDTDianZan) {
        this.onclickDTDianZan = onclickDTDianZan;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    /**
     * Keeps the caller's list reference instead of copying it, and does not refresh the view by
     * itself.
     */
    public void refreshData(List<DyNamicListDataBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }


    public void clear() {
        dataBeanList.clear();
    }

    /**
     * Removes by index, so an out-of-range pos throws IndexOutOfBoundsException.
     */
    public void RemoveItem(int pos) {
        dataBeanList.remove(pos);

    }

    /**
     * The id is just the index, so ids shift whenever earlier items are removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position gets its own view type, so RecyclerView only reuses a holder for the same
     * index; onCreateViewHolder ignores the type and inflates the same layout each time.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linyout_hread;
        private LinearLayout ll_image_layout;
        private ImageView sex_image;
        private SimpleDraweeView image_heard;
        private ImageView iv_headFram,iv_GuiZU_image;
        private TextView nickname;
        private TextView creationtime;
        private TextView message_item;
        private ImageView message_image;
        private RecyclerView recyc_image_view;
        private GridLayoutManager gridLayoutManager;
        private ImageAdapter imageAdapter;
        private TextView tv_dianZan,tv_pinglunNum,tv_shareNum;
        private LinearLayout ll_pinglun, ll_dianZan;
        private ImageView iv_isDianZan;
        private RelativeLayout rl_moreOnclick;

        /**
         * Looks up the child views once per holder, so onBindViewHolder can update them without
         * calling findViewById on each bind.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_headFram = itemView.findViewById(R.id.iv_headFram);
            iv_GuiZU_image = itemView.findViewById(R.id.iv_GuiZU_image);
            rl_moreOnclick = itemView.findViewById(R.id.rl_moreOnclick);
            ll_dianZan =  itemView.findViewById(R.id.ll_dianZan);
            iv_isDianZan =  itemView.findViewById(R.id.iv_isDianZan);
            tv_shareNum =  itemView.findViewById(R.id.tv_shareNum);
            tv_pinglunNum =  itemView.findViewById(R.id.tv_pinglunNum);
            tv_dianZan =  itemView.findViewById(R.id.tv_dianZan);
            ll_pinglun =  itemView.findViewById(R.id.ll_pinglun);
            linyout_hread =  itemView.findViewById(R.id.linyout_hread);
            ll_image_layout =  itemView.findViewById(R.id.ll_image_layout);
            image_heard =  itemView.findViewById(R.id.image_heard);
            nickname =  itemView.findViewById(R.id.nickname);
            message_item =  itemView.findViewById(R.id.message_item);
            recyc_image_view = itemView.findViewById(R.id.recyc_image_view);
            sex_image =  itemView.findViewById(R.id.sex_image);
            creationtime =  itemView.findViewById(R.id.creationtime);
        }
    }
    /**
     * Implemented by the host screen: OnclickDianZan fires from the like area and OnclickRemove
     * from the more button, each with the bind-time row position.
     */
    public interface OnclickDTDianZan{
        void OnclickDianZan(int pos);
        void OnclickRemove(int pos);
    }
}
