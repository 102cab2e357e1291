/*
 * Shows posts in a RecyclerView, one row per HotDynamicBean.DataBean, with author details, text,
 * counts, badges, and a nested grid of pictures or a single video cover. Data arrives through
 * refreshData, which swaps in the caller's list without notifying. onBindViewHolder then reads
 * that list by position whenever a row or a nested cell is bound or tapped. Taps on the text, the
 * comment area and the media open DynamicDetailsActivity with the post id. Like, share and avatar
 * taps go to the OnclickDTDianZan listener from setOnclickDZ, which has to be set before the first
 * such tap.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.HotDynamicBean;
import com.torteren.secondmoveliveproject.utils.HelperGlide;
import com.torteren.secondmoveliveproject.view.Round10ImageView;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends  RecyclerView.Adapter<DynamicAdapter.ViewHolder>{
       /**
        * Starts as an empty list, so getItemCount() is 0 until refreshData is called. After
        * refreshData this field is the caller's own list object, not a copy.
        */
       List<HotDynamicBean.DataBean> dataBeanList=new ArrayList<>();
      Context context;

      public DynamicAdapter(Context context){
          this.context=context;
      }

      /**
       * Callback for the three row actions this adapter does not handle itself. Each method
       * receives the adapter position of the tapped row, which the receiver resolves against the
       * list it passed to refreshData.
       */
      public interface OnclickDTDianZan{
          void OnclickDianZan(int position);
          void OnclickShareWx(int position);
          void OnclickIntentPetsonl(int position);
      }
      /**
       * Read inside the click listeners with no null check, so a like, share or avatar tap throws
       * a NullPointerException if setOnclickDZ has not run.
       */
      public OnclickDTDianZan onclickDTDianZan;

      public void setOnclickDZ(OnclickDTDianZan onclickDTDianZan){
          this.onclickDTDianZan=onclickDTDianZan;
      }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView adds the row to the parent itself.
        View view= LayoutInflater.from(context).inflate(R.layout.recy_hotitem_dongtai,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
      // Concatenating with "" turns numbers into text, so setText does not treat them as string
      // resource ids. A null value shows as the word null.
      holder.nickname.setText(""+dataBeanList.get(position).getNick());
      // getImageList() must not be null here. Its size picks the media layout further down: 0
      // means a video or nothing, 1 or 2 gives a two-column grid, and 3 or more gives a
      // three-column grid.
      int imageAdListSize=dataBeanList.get(position).getImageList().size();
        HelperGlide.loadHead(context,""+dataBeanList.get(position).getPic(),holder.image_heard);
        // Sex 1 picks the man icon and 2 picks the girl icon. Any other value, such as 0, falls
        // back to the default icon, and the icon is made visible in every case.
        holder.sex_image.setVisibility(View.VISIBLE);
        if (dataBeanList.get(position).getSex()==1){
              holder.sex_image.setImageResource(R.drawable.man_icon);
        }else if (dataBeanList.get(position).getSex()==2){
              holder.sex_image.setImageResource(R.drawable.girl_icon);
        }else{
              holder.sex_image.setImageResource(R.drawable.sex_icon_moren);
        }

        holder.creationtime.setText(""+dataBeanList.get(position).getFabuTime());
        holder.message_item.setText(""+dataBeanList.get(position).getMessage());
        holder.tv_dianZan.setText(""+dataBeanList.get(position).getGivenum());
        holder.tv_pinglunNum.setText(""+dataBeanList.get(position).getCommentnum());

        // The frame image is loaded only for a non-null, non-empty URL. Otherwise the view is left
        // as it was, with no visibility change.
        if (dataBeanList.get(position).getToushi()!=null){
            if (!dataBeanList.get(position).getToushi().equals("")){
                HelperGlide.loadNoErrorImage(context,""+dataBeanList.get(position).getToushi(),holder.iv_headFram);
            }
        }
        Log.e("===getMedal==",dataBeanList.get(position).getMedal()+"===");
        // A medal that is null or only whitespace hides the badge. For example, " " trims to empty
        // and gives GONE.
        if (dataBeanList.get(position).getMedal()==null||dataBeanList.get(position).getMedal().trim().equals("")){
            holder.iv_GuiZU_image.setVisibility(View.GONE);
        }else{
            holder.iv_GuiZU_image.setVisibility(View.VISIBLE);
            HelperGlide.loadNoErrorImage(context,""+dataBeanList.get(position).getMedal(),holder.iv_GuiZU_image);
        }
        // Only dzstate 1 shows the red icon; every other value shows the grey one.
        if (dataBeanList.get(position).getDzstate()==1){
            holder.iv_isDianZan.setImageResource(R.drawable.guanzhu_icon_red);
        }else{
            holder.iv_isDianZan.setImageResource(R.drawable.guanzhu_icon_huise);
        }
        // Only status 1 shows the badge; any other value hides it with GONE.
        if (dataBeanList.get(position).getStatus()==1){
            holder.iv_shimingRZ.setVisibility(View.VISIBLE);
        }else{
            holder.iv_shimingRZ.setVisibility(View.GONE);
        }

        // With no images, a video row (datatype 2 and a non-empty video string) still gets the
        // grid, set to dp_150 high with one cell holding the video string. Anything else hides the
        // grid and sets the media area's height to zero.
        if (imageAdListSize==0){
            if (dataBeanList.get(position).getDatatype()==2 && dataBeanList.get(position).getVideo()!=null&&!dataBeanList.get(position).getVideo().equals("")){
                holder.recyc_image_view.setVisibility(View.VISIBLE);
                // The LayoutParams object is changed in place, and the new size applies when the
                // row is next laid out.
                ViewGroup.LayoutParams linearParams=holder.ll_image_layout.getLayoutParams();
                linearParams.width=LinearLayout.LayoutParams.MATCH_PARENT;
                linearParams.height= (int) context.getResources().getDimension(R.dimen.dp_150);
                holder.recyc_image_view.setLayoutManager(new GridLayoutManager(context,2));
                List<String> videoPaths=new ArrayList<>();
                videoPaths.add(dataBeanList.get(position).getVideo());
                // A new nested adapter is built on every bind. Inside it, position still means the
                // outer row, because the getLayoutId parameter shadows it only within that method.
                // holder means the nested cell.
                BaseRVAdapter<String> adapter=new BaseRVAdapter<String>(context,videoPaths) {
                    @Override
                    public int getLayoutId(int position) {
                        return R.layout.video_look_show_item;
                    }

                    @Override
                    public void onBind(final BaseViewHolder holder, int i) {
                        Round10ImageView message_image=holder.getView(R.id.circle_image);
                            if (dataBeanList.get(position).getDatatype()==2 && dataBeanList.get(position).getVideo()!=null&&!dataBeanList.get(position).getVideo().equals("")) {
                                // Passes the video string to loadRound as the cell's image source,
                                // with the value 10.
                                HelperGlide.loadRound(context,dataBeanList.get(position).getVideo(), message_image,10);
                            }
                        holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the video cover opens the details screen, with the post
                                // id sent as a string extra under "dongtaiId".
                                context.startActivity(new Intent(context, DynamicDetailsActivity.class).putExtra("dongtaiId",dataBeanList.get(position).getId() + ""));
                            }
                        });
                    }
                };
                holder.recyc_image_view.setAdapter(adapter);
            }else{
                holder.recyc_image_view.setVisibility(View.GONE);
                ViewGroup.LayoutParams linearParams =holder.ll_image_layout.getLayoutParams();
                linearParams.width=LinearLayout.LayoutParams.MATCH_PARENT;
                linearParams.height=0;
            }
        }else{
            holder.recyc_image_view.setVisibility(View.VISIBLE);
            // Three or more images use three columns with wrap_content height; for example, 5
            // images fill two rows of 3 and 2. One or two images use two columns in a box of fixed
            // dp_150 height.
            if (imageAdListSize>=3){
                ViewGroup.LayoutParams linearParams=holder.ll_image_layout.getLayoutParams();
                linearParams.width=LinearLayout.LayoutParams.MATCH_PARENT;
                linearParams.height=LinearLayout.LayoutParams.WRAP_CONTENT;
                holder.recyc_image_view.setLayoutManager(new GridLayoutManager(context,3));
            } else{
                ViewGroup.LayoutParams linearParams=holder.ll_image_layout.getLayoutParams();
                linearParams.width=LinearLayout.LayoutParams.MATCH_PARENT;
                linearParams.height= (int) context.getResources().getDimension(R.dimen.dp_150);
                holder.recyc_image_view.setLayoutManager(new GridLayoutManager(context,2));
            }
            // The nested adapter is handed the post's own image list and uses one cell per URL.
            BaseRVAdapter<String> adapter=new BaseRVAdapter<String>(context,dataBeanList.get(position).getImageList()) {
                @Override
                public int getLayoutId(int position) {
                    return R.layout.image_look_show_item;
                }

                @Override
                public void onBind(final BaseViewHolder holder, int i) {
                    Round10ImageView message_image=holder.getView(R.id.circle_image);
                        // If a post has images and is also a video post, every cell shows the
                        // video string instead of image i. Otherwise cell i shows the i-th image
                        // URL.
                        if (dataBeanList.get(position).getDatatype()==2 && dataBeanList.get(position).getVideo()!=null&&!dataBeanList.get(position).getVideo().equals("")) {
                            HelperGlide.loadRound(context,dataBeanList.get(position).getVideo(), message_image,10);
                        }else{
                              HelperGlide.loadRound(context,dataBeanList.get(position).getImageList().get(i), message_image,10);
                        }
                    holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(context, DynamicDetailsActivity.class).putExtra("dongtaiId",dataBeanList.get(position).getId() + ""));
                        }
                    });
                }
            };
            holder.recyc_image_view.setAdapter(adapter);
        }

        // Share, avatar and like taps are passed out with the row position. The detail-style taps
        // below start DynamicDetailsActivity directly.
        holder.ll_shareFX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickDTDianZan.OnclickShareWx(position);
            }
        });

        holder.linyout_hread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickDTDianZan.OnclickIntentPetsonl(position);
            }
        });

        holder.message_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DynamicDetailsActivity.class).putExtra("dongtaiId",dataBeanList.get(position).getId()+""));
            }
        });

        holder.ll_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DynamicDetailsActivity.class).putExtra("dongtaiId",dataBeanList.get(position).getId()+""));
            }
        });
        holder.ll_dianZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickDTDianZan.OnclickDianZan(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list currently held, which is the caller's list after refreshData.
        return dataBeanList.size() ;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView gives a recycled holder back only to
        // a row at that same position.
        return position;
    }

    /**
     * Keeps the caller's list object rather than copying it, and sends no notify call. The caller
     * has to notify the adapter before rows redraw, and later changes to that list show up on the
     * next bind.
     */
    public void refreshData(List<HotDynamicBean.DataBean> dataBeans){
        this.dataBeanList=dataBeans;
    }

    /**
     * Empties the list in place. After refreshData this is the caller's list, so the caller's data
     * is emptied too, and no notify is sent here either.
     */
    public  void clear(){
        dataBeanList.clear();
    }
    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    /**
     * Looks up the row's views once when the holder is created, so binding only has to set content
     * and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView message_image;
        private TextView nickname;
        private ImageView sex_image;
        private TextView creationtime;
        private TextView message_item;
        private RecyclerView recyc_image_view;
        private SimpleDraweeView image_heard;
        private GridLayoutManager gridLayoutManager;
        private ImageAdapter imageAdapter;
        private LinearLayout ll_image_layout;
        private LinearLayout linyout_hread;
        private TextView tv_pinglunNum;
        private TextView tv_dianZan;
        private LinearLayout ll_pinglun;
        private ImageView iv_isDianZan;
        private LinearLayout ll_dianZan;
        private ImageView iv_GuiZU_image;
        private ImageView iv_headFram;
        private LinearLayout ll_shareFX;
        private TextView tv_shareNum;
        private ImageView iv_shimingRZ;
        private ImageView circle_image;



        /**
         * findViewById returns null for an id the layout lacks. onBindViewHolder uses most of
         * these fields without checks, so recy_hotitem_dongtai has to contain each id it touches.
         */
        public ViewHolder(View view){
            super(view);
            circle_image=view.findViewById(R.id.circle_image);
            iv_shimingRZ=view.findViewById(R.id.iv_shimingRZ);
            ll_shareFX=view.findViewById(R.id.ll_shareFX);
            iv_headFram=view.findViewById(R.id.iv_headFram);
            iv_GuiZU_image=view.findViewById(R.id.iv_GuiZU_image);
            ll_dianZan=view.findViewById(R.id.ll_dianZan);
           iv_isDianZan=view.findViewById(R.id.iv_isDianZan);
           tv_shareNum=view.findViewById(R.id.tv_shareNum);
           tv_pinglunNum=view.findViewById(R.id.tv_pinglunNum);
           tv_dianZan=view.findViewById(R.id.tv_dianZan);
           ll_pinglun=view.findViewById(R.id.ll_pinglun);
           linyout_hread=view.findViewById(R.id.linyout_hread);
            ll_image_layout=view.findViewById(R.id.ll_image_layout);
            image_heard=view.findViewById(R.id.image_heard);
            nickname=view.findViewById(R.id.nickname);
            message_item=view.findViewById(R.id.message_item);
            recyc_image_view=view.findViewById(R.id.recyc_image_view);
            sex_image=view.findViewById(R.id.sex_image);
            creationtime=view.findViewById(R.id.creationtime);
        }
    }
}
