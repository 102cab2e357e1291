/*
 * Shows one post with its comments, and lets the viewer like the post, follow its poster, comment,
 * reply, like comments, and report or delete the post. The post id comes from the launching
 * intent. getDynamincData loads the post into detailXQBean. When the poster id equals the id in
 * userDataBean, it first loads the likers into mUserBean. initSetDynamic then fills the header,
 * the media grid, the liker row and the comment list. Comments are paged into pinglunDataBeans
 * through pageNo, and each action posts to the server and, on a zero code, edits the shared beans
 * and views in place or reloads the comments.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.dongtai.DynamicVideoPlayActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.ReportActivity;
import com.torteren.secondmoveliveproject.adapter.CommenAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.DynamicDZUserBean;
import com.torteren.secondmoveliveproject.bean.DynamicDetailXQBean;
import com.torteren.secondmoveliveproject.bean.DynamicPingLunBean;
import com.torteren.secondmoveliveproject.lookimage.GPreviewBuilder;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.utils.HelperGlide;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.torteren.secondmoveliveproject.view.Round10ImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request here sends an access token and a timestamp, and every success handler parses the
 * reply as JSON and treats a code of 0 as success. The id in userDataBean is compared with the
 * poster or commenter id in several places to tell the viewer's own content from other people's.
 */
public class DynamicDetailsActivity extends BaseActivity {

    /**
     * Same object as this, kept so anonymous click handlers can build intents from it.
     */
    private Context mContext;
    /**
     * Report popup from dialogjubao, held so its item and cancel handlers can dismiss it; each
     * call replaces it with a new window.
     */
    private PopupWindow popupManagement;
    /**
     * Delete popup from dialogAnchorManagement, held and replaced in the same way.
     */
    private PopupWindow popupManagementRemove;
    /**
     * Content views of the two popups, inflated again on each opening.
     */
    private View inflatetManagement;
    private View inflatetManagementMove;
    /**
     * Loaded post, starting as an empty bean. getDynamincData replaces it whole, while the like
     * and follow handlers edit its data in place so the screen can change without a refetch.
     */
    private DynamicDetailXQBean detailXQBean = new DynamicDetailXQBean();
    /**
     * Post id from the intent extra dongtaiId. The detail, liker, comment-list and new-comment
     * requests send it, and the report screen receives it.
     */
    private String dongtaiId;
    /**
     * Likers of the post. It is refetched only when the viewer is the poster, so for other viewers
     * it keeps its initial value.
     */
    private DynamicDZUserBean mUserBean = new DynamicDZUserBean();
    /**
     * Comment list adapter, created anew on each initSetDynamic run; the comment callbacks,
     * getDyPingLunData and check() read whichever instance is current.
     */
    private CommenAdapter commenAdapter;
    private GridLayoutManager gridLayoutManager;
    @BindView(R.id.rl_moreOnclick)
    RelativeLayout rl_moreOnclick;
    @BindView(R.id.heard_image)
    SimpleDraweeView heard_image;
    @BindView(R.id.ll_head_layout)
    LinearLayout ll_head_layout;
    @BindView(R.id.ll_image_layout)
    LinearLayout ll_image_layout;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.iv_dianZIcon)
    ImageView iv_dianZIcon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_fabuTime)
    TextView tv_fabuTime;
    @BindView(R.id.tv_guanzhuBtn)
    TextView tv_guanzhuBtn;
    @BindView(R.id.tv_messageFabu)
    TextView tv_messageFabu;
    @BindView(R.id.tv_dianzhanNum)
    TextView tv_dianzhanNum;
    @BindView(R.id.tv_pinglunNum)
    TextView tv_pinglunNum;
    @BindView(R.id.tv_zhuanfaNum)
    TextView tv_zhuanfaNum;
    @BindView(R.id.recy_comm_head_image)
    RecyclerView recy_comm_head_image;
    @BindView(R.id.recy_comm_image)
    RecyclerView recy_comm_image;
    @BindView(R.id.recy_gectcomm_view)
    RecyclerView recy_gectcomm_view;
    @BindView(R.id.edit_commit)
    EditText edit_commit;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Page of comments last requested. Page 1 replaces the list and higher pages append to it.
     */
    private int pageNo=1;
    /**
     * All comments loaded so far across pages. Adapter positions from the callbacks are used as
     * indexes into this list for likes, replies and profile taps.
     */
    private List<DynamicPingLunBean.DataBean> pinglunDataBeans = new ArrayList<>();
    /**
     * Chooses what tv_send_commit sends: 1 posts a new comment on the post, 2 sends a reply to
     * commentid.
     */
    private int PinglunType=1;
    /**
     * Id of the comment picked for a reply, stored as text by onClickGoPingLunHF.
     */
    private String commentid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    /**
     * Sets the title, shows the more button and reads the post id that the loading requests depend
     * on.
     */
    @Override
    protected void initData() {
        mContext=this;
        initTitle("动态详情", "", true);
        // The more button leads to deleting for the poster and reporting for anyone else, as
        // chosen in rl_moreOnclick.
        rl_moreOnclick.setVisibility(View.VISIBLE);

        dongtaiId=getIntent().getStringExtra("dongtaiId");
    }

    /**
     * Opens the delete popup when the poster id equals the id in userDataBean and the report popup
     * otherwise; it reads detailXQBean's data, so it relies on the detail having loaded.
     */
    @OnClick(R.id.rl_moreOnclick)
    public void rl_moreOnclick(){
        int userid = detailXQBean.getData().getUserid();
        int userId = userDataBean.getUserId();
        if (userid==userId){
            dialogAnchorManagement();
        }else {
            dialogjubao();
        }
    }

    /**
     * Only starts the detail request; the rest of the screen is built from the request callbacks.
     */
    @Override
    protected void initView() {
        getDynamincData();
    }

    /**
     * Builds the screen from detailXQBean and mUserBean and then starts the first comment page. It
     * can run more than once, for example after a liker refetch, and each run replaces the grid
     * layout managers and adapters, the comment adapter, and the touch and load-more listeners.
     */
    private void initSetDynamic(){
        // Each "" + value prefix turns a number into text and a null into the text null instead of
        // failing.
        HelperGlide.loadHead(DynamicDetailsActivity.this,""+detailXQBean.getData().getPic(),heard_image);
        tv_name.setText(""+detailXQBean.getData().getNick());
        // Sex 1 and 2 pick their own icons; any other value shows the default icon.
        if (detailXQBean.getData().getSex()==1){
            iv_sex.setImageResource(R.drawable.man_icon);
        }else if (detailXQBean.getData().getSex()==2){
            iv_sex.setImageResource(R.drawable.girl_icon);
        }else {
            iv_sex.setImageResource(R.drawable.sex_icon_moren);
        }
        tv_fabuTime.setText(""+detailXQBean.getData().getCreatetime());
        tv_messageFabu.setText(""+detailXQBean.getData().getMessage());
        // Like state 1 shows the red icon and any other value the grey one, the same rule
        // OnclickDZ applies after a toggle.
        if (detailXQBean.getData().getDzstate()==1){
            iv_dianZIcon.setImageResource(R.drawable.guanzhu_icon_red);
        }else {
            iv_dianZIcon.setImageResource(R.drawable.guanzhu_icon_huise);
        }
        tv_dianzhanNum.setText(""+detailXQBean.getData().getGivenum());
        tv_pinglunNum.setText(""+detailXQBean.getData().getCommentnum());

        // The poster sees no follow button. For others, follow state 1 gets the grey followed
        // style and 2 the white plus style; any other value leaves the button's existing text and
        // style.
        int userid = detailXQBean.getData().getUserid();
        int userId = userDataBean.getUserId();
        if (userid==userId){
            tv_guanzhuBtn.setVisibility(View.GONE);
        }else {
            tv_guanzhuBtn.setVisibility(View.VISIBLE);
            if (detailXQBean.getData().getGuanzhuState()==1){
                tv_guanzhuBtn.setText("已关注");
                tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.main_text9));
                tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
            }else if (detailXQBean.getData().getGuanzhuState()==2){
                tv_guanzhuBtn.setText("+关注");
                tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.white));
                tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.personal_guangzhu_bg));
            }
        }
        //头像列表
        int size = detailXQBean.getData().getImageList().size();
        // The liker avatar row is shown only when mUserBean holds at least one liker, six avatars
        // per row, so 13 likers take three rows.
        if (mUserBean.getData()!=null && mUserBean.getData().size()>0){
            mUserBean.getData().size();
            recy_comm_head_image.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = ll_head_layout.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // A fresh layout manager and adapter are set on every run, so repeated runs do not
            // stack items.
            recy_comm_head_image.setLayoutManager(new GridLayoutManager(DynamicDetailsActivity.this, 6));
            recy_comm_head_image.setAdapter(new BaseRVAdapter(DynamicDetailsActivity.this,mUserBean.getData()) {
                @Override
                public void onBind(BaseViewHolder holder, final int position) {
                    Round10ImageView circle_image = holder.getView(R.id.circle_image);
                    // Each cell loads its liker's picture by position from the current mUserBean
                    // list.
                    HelperGlide.loadImg(DynamicDetailsActivity.this,mUserBean.getData().get(position).getPic(),circle_image);

                    holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap opens the profile screen: as self when the liker's id matches
                            // the viewer, otherwise with the liker's id passed as a string extra.
                            int userid = mUserBean.getData().get(position).getUserid();
                            int userId = userDataBean.getUserId();
                            if (userid==userId){
                                startActivity(new Intent(mContext,PersonalDetailsActivity.class).putExtra("isSelfOrOther","self"));
                            }else {
                                startActivity(new Intent(mContext,PersonalDetailsActivity.class).putExtra("userid",""+mUserBean.getData().get(position).getUserid()).putExtra("isSelfOrOther","other"));
                            }
                        }
                    });

                }

                @Override
                public int getLayoutId(int position) {
                    return R.layout.image_look_show_item;
                }
            });
        }else {
            recy_comm_head_image.setVisibility(View.GONE);
        }

        // With no images, the media area shows only when datatype is 2 and the video string is
        // non-null and non-empty. It then holds one cell in a two-column grid of fixed dp_150
        // height; otherwise it is hidden.
        if (size==0){
            if (detailXQBean.getData().getDatatype()==2 &&
                    detailXQBean.getData().getVideo() != null &&
                    !detailXQBean.getData().getVideo().equals("")){
                recy_comm_image.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = ll_image_layout.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = (int) getResources().getDimension(R.dimen.dp_150);
                recy_comm_image.setLayoutManager(new GridLayoutManager(DynamicDetailsActivity.this, 2));
                // One-item list wrapping the video string, so the generic adapter can bind it like
                // an image list.
                final List<String> list = new ArrayList<>();
                list.add(detailXQBean.getData().getVideo());
                recy_comm_image.setAdapter(new BaseRVAdapter(DynamicDetailsActivity.this,list) {
                    @Override
                    public void onBind(BaseViewHolder holder, final int position) {
                        final Round10ImageView circle_image = holder.getView(R.id.circle_image);
                        HelperGlide.loadImg(DynamicDetailsActivity.this,list.get(position),circle_image);

                        holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Passes the same string that was loaded into the cell as the
                                // videoPath extra.
                                Intent intent1 = new Intent(mContext, DynamicVideoPlayActivity.class);
                                intent1.putExtra("videoPath",list.get(position));
                                startActivity(intent1);
                            }
                        });
                    }

                    @Override
                    public int getLayoutId(int position) {
                        return R.layout.video_look_show_item;
                    }
                });
            }else {
                recy_comm_image.setVisibility(View.GONE);
            }
        }else {
            recy_comm_image.setVisibility(View.VISIBLE);
            // Three or more images use three columns with wrapping height, so 5 images take two
            // rows. One or two images use two columns inside a fixed dp_150 high area.
            if (size >= 3) {
                ViewGroup.LayoutParams params = ll_image_layout.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                recy_comm_image.setLayoutManager(new GridLayoutManager(DynamicDetailsActivity.this, 3));
            } else {
                ViewGroup.LayoutParams params = ll_image_layout.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = (int) getResources().getDimension(R.dimen.dp_150);
                recy_comm_image.setLayoutManager(new GridLayoutManager(DynamicDetailsActivity.this, 2));
            }
            // Binds straight to the bean's image list, so each cell reads the list as it is at
            // bind time.
            recy_comm_image.setAdapter(new BaseRVAdapter(DynamicDetailsActivity.this,detailXQBean.getData().getImageList()) {
                @Override
                public void onBind(BaseViewHolder holder, final int position) {
                    final Round10ImageView circle_image = holder.getView(R.id.circle_image);
                    HelperGlide.loadImg(DynamicDetailsActivity.this,detailXQBean.getData().getImageList().get(position),circle_image);

                    holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Several images open a paged previewer starting at the tapped index
                            // with a number indicator. A single image opens a zoom viewer instead.
                            if(detailXQBean.getData().getImageList().size()>1){
                                List<ImageViewInfo> list = new ArrayList<>();
                                GPreviewBuilder builders;
                                list.clear();
                                // The preview list is rebuilt from the image URLs on every tap, so
                                // it always follows the current image list.
                                for (int i = 0; i < detailXQBean.getData().getImageList().size(); i++) {
                                    ImageViewInfo info = new ImageViewInfo();
                                    info.setUrl(detailXQBean.getData().getImageList().get(i)+"");
                                    list.add(info);
                                }
                                builders = GPreviewBuilder.from(DynamicDetailsActivity.this)
                                        .setData(list)
                                        .setSingleFling(true)
                                        .setSingleShowType(false)
                                        .setCurrentIndex(position)
                                        .setType(GPreviewBuilder.IndicatorType.Number);
                                builders.start();
                            }else {
                                // The zoom viewer starts from the tapped cell's view and loads the
                                // URL with Glide, using an error image as placeholder.
                                PhotoViewer.INSTANCE.setClickSingleImg(detailXQBean.getData().getImageList().get(position), circle_image)
                                        .setShowImageViewInterface((imageView, url) ->
                                                Glide.with(DynamicDetailsActivity.this).load(url).placeholder(R.mipmap.image_error).into(imageView)
                                        ).start(DynamicDetailsActivity.this);


                            }

                        }
                    });
                }

                @Override
                public int getLayoutId(int position) {
                    return R.layout.image_look_show_item;
                }
            });
        }
        //评论
        recy_gectcomm_view.setLayoutManager(new LinearLayoutManager(DynamicDetailsActivity.this,LinearLayoutManager.VERTICAL,false));
        // The new adapter replaces the old one, so comment callbacks and list refreshes from here
        // on act on this instance.
        commenAdapter = new CommenAdapter(DynamicDetailsActivity.this);
        recy_gectcomm_view.setAdapter(commenAdapter);
        //Recyclerview解决和ScrollView的滑动冲突
        recy_gectcomm_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only down and up are handled: the parent is kept from intercepting between them,
                // and other actions leave the setting as it was.
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        //按下的时候 禁止父控件拦截子控件的事件，否则会出现滑动冲突。
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        // 拦截事件。
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves the event to the RecyclerView, so its own scrolling and
                // clicks still work.
                return false;
            }
        });

        commenAdapter.setOnclickCallBack(new CommenAdapter.CommenCallBack() {
            @Override
            public void onClickPinLunDZ(int position) {
                // A comment in like state 1 is sent type 2 and any other state type 1; the local
                // state only flips after the server answers code 0.
                int dzstate = pinglunDataBeans.get(position).getDzstate();
                if (dzstate==1){
                    OnclickPingLun(position,""+2);
                }else {
                    OnclickPingLun(position,""+1);
                }
            }

            @Override
            public void onClickIntent(int position) {
                // Opens the commenter's profile: as self when the ids match, otherwise with the
                // commenter's id as a string extra.
                int userId = pinglunDataBeans.get(position).getUserId();
                int userId1 = userDataBean.getUserId();
                if (userId==userId1){
                    startActivity(new Intent(DynamicDetailsActivity.this, PersonalDetailsActivity.class).putExtra("isSelfOrOther","self"));
                }else {
                    startActivity(new Intent(DynamicDetailsActivity.this, PersonalDetailsActivity.class).putExtra("userid",""+pinglunDataBeans.get(position).getUserId()).putExtra("isSelfOrOther","other"));
                }

            }

            @Override
            public void onClickGoPingLunHF(int position) {
                // Switches the input into reply mode. PinglunType stays 2 after the reply is sent,
                // so later sends keep replying to this comment until the comment button sets it
                // back to 1.
                PinglunType=2;
                commentid=""+pinglunDataBeans.get(position).getId();

                // Making the field visible and focusable before requestFocus lets it take focus,
                // so the keyboard that follows types into it.
                edit_commit.setVisibility(View.VISIBLE);
                edit_commit.setFocusable(true);
                edit_commit.setFocusableInTouchMode(true);
                edit_commit.requestFocus();
                //显示输入键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edit_commit, 0);
            }
        });
        //刷新和加载更多
        smartrefreshlayout.setEnableRefresh(false);
        // Pull-to-refresh is off, so paging only moves forward. pageNo is raised before the
        // request is made, and lowered again when the request fails.
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNo++;
                getDyPingLunData();
            }
        });

        // The indicator is hidden by either callback of the comment request, and the success
        // callback hides it before parsing.
        showLoading();
        // Restarting at page 1 makes the request replace pinglunDataBeans rather than append to
        // it.
        pageNo=1;
        getDyPingLunData();
    }

    /**
     * Sends type 2 when the post is liked (state 1) and type 1 otherwise; icon and count change
     * only in OnclickDZ's success handler.
     */
    @OnClick(R.id.ll_dianZan)
    public void ll_dianZan(){
        //动态点赞
        if (detailXQBean.getData().getDzstate()==1){
            OnclickDZ(""+2);
        }else {
            OnclickDZ(""+1);
        }
    }

    /**
     * Follow state 1 sends type 2 and state 2 sends type 1; any other state sends nothing.
     */
    @OnClick(R.id.tv_guanzhuBtn)
    public void tv_guanzhuBtn(){
        //关注与取消关注
        if (detailXQBean.getData().getGuanzhuState()==1){
            OnclickGuanZ(""+2);
        }else if (detailXQBean.getData().getGuanzhuState()==2){
            OnclickGuanZ(""+1);
        }
    }
    /**
     * Sets new-comment mode, so the next send goes to sendPingLun even right after a reply.
     */
    @OnClick(R.id.ll_pinglun)
    public void ll_pinglun(){
        //发表评论
        PinglunType=1;
        //添加评论
        edit_commit.setVisibility(View.VISIBLE);
        edit_commit.setFocusable(true);
        edit_commit.setFocusableInTouchMode(true);
        edit_commit.requestFocus();
        //显示输入键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit_commit, 0);
    }

    /**
     * Empty text is refused with a toast; text made only of spaces is not empty to
     * TextUtils.isEmpty and is sent.
     */
    @OnClick(R.id.tv_send_commit)
    public void tv_send_commit(){
        //发送评论
        if (TextUtils.isEmpty(edit_commit.getText().toString())){
            ToastshowUtils.showToastSafe("请输入评论内容");
            return;
        }
        // Any PinglunType other than 1 or 2 sends nothing.
        if (PinglunType==1){
            sendPingLun();
        }else if (PinglunType==2){
            sendGoPingLunHF();
        }

    }

    /**
     * Posts a reply with commentid and the input text. The toast shows the server's msg whatever
     * the parsed code, so server errors are reported too; a network error only hides the indicator
     * and keeps the typed text.
     */
    private void sendGoPingLunHF(){
        HttpParams httpParams = new HttpParams();
        httpParams.put("commentid",commentid);
        httpParams.put("message",edit_commit.getText().toString());
        // The loading indicator shows for the request and is hidden in both callbacks.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_replyToComments)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Hiding the indicator before parsing means a malformed reply still clears
                        // it.
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int codeStr = jsonObject.getInt("code");
                            if (codeStr == 0) {
                                Gson gson = new Gson();
                                edit_commit.setText("");
                                // After a reply only the comment list is reloaded, from page 1,
                                // and the input is cleared.
                                pageNo=1;
                                getDyPingLunData();

                            }

                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Posts a new top-level comment on the post with the input text. As with replies, the msg
     * toast appears for any parsed code and a network error keeps the text.
     */
    private void sendPingLun(){
        HttpParams httpParams = new HttpParams();
        httpParams.put("dongtaiId",""+dongtaiId);
        httpParams.put("message",edit_commit.getText().toString());
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_dynamicallyComment)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int codeStr = jsonObject.getInt("code");
                            if (codeStr == 0) {
                                Gson gson = new Gson();
                                edit_commit.setText("");
                                // The count is raised locally, not refetched: a post showing 5
                                // comments shows 6 once the server answers code 0.
                                int pinglunnum = detailXQBean.getData().getCommentnum()+1;
                                detailXQBean.getData().setCommentnum(pinglunnum);
                                tv_pinglunNum.setText(""+pinglunnum);

                                pageNo=1;
                                getDyPingLunData();
                            }

                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Likes or unlikes the post by its loaded id, with type 1 or 2 chosen by ll_dianZan.
     */
    private void OnclickDZ(String type) {
        //动态点赞
        HttpParams httpParams = new HttpParams();
        httpParams.put("dongtaiId",""+detailXQBean.getData().getId());
        httpParams.put("type", "" + type);
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {

                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int codeStr = jsonObject.getInt("code");
                            if (codeStr == 0) {
                                Gson gson = new Gson();
                                // The flip follows the local state, not the reply. A liked post
                                // (1) with 10 likes becomes 2 with 9 and a grey icon; any other
                                // state becomes 1 with one more like and the red icon.
                                if (detailXQBean.getData().getDzstate()==1){
                                    detailXQBean.getData().setDzstate(2);
                                    //取消点赞
                                    int num = detailXQBean.getData().getGivenum()-1;
                                    detailXQBean.getData().setGivenum(num);
                                    iv_dianZIcon.setImageResource(R.drawable.guanzhu_icon_huise);
                                }else {
                                    detailXQBean.getData().setDzstate(1);
                                    //点赞
                                    int num = detailXQBean.getData().getGivenum()+1;
                                    detailXQBean.getData().setGivenum(num);
                                    iv_dianZIcon.setImageResource(R.drawable.guanzhu_icon_red);
                                }
                                tv_dianzhanNum.setText(""+detailXQBean.getData().getGivenum());
                            }

                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));

                            // Only the poster sees the liker avatar row, so only then is the list
                            // refetched. That fetch calls initSetDynamic again, which rebuilds
                            // every grid, replaces the comment adapter and requests the comment
                            // list again from page 1.
                            if ((detailXQBean.getData().getUserid()==userDataBean.getUserId())){
                                getDynamincDZUserData();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Follows or unfollows the poster by user id; leixing carries the type chosen in
     * tv_guanzhuBtn.
     */
    private void OnclickGuanZ(String type) {
        //关注与取消关注
        HttpParams httpParams = new HttpParams();
        httpParams.put("userid",""+detailXQBean.getData().getUserid());
        httpParams.put("leixing", "" + type);
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {

                        hideLoading();
                        Log.i("====关注与取消关注onSuccess==","=="+s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int codeStr = jsonObject.getInt("code");
                            if (codeStr == 0) {
                                Gson gson = new Gson();
                                // Flips the local follow state and restyles the button to match. A
                                // state other than 1 or 2 is left as it is.
                                if (detailXQBean.getData().getGuanzhuState()==1){
                                    detailXQBean.getData().setGuanzhuState(2);
                                    //关注
                                    tv_guanzhuBtn.setText("+关注");
                                    tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.white));
                                    tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.personal_guangzhu_bg));
                                }else if (detailXQBean.getData().getGuanzhuState()==2){
                                    detailXQBean.getData().setGuanzhuState(1);
                                    //已关注
                                    tv_guanzhuBtn.setText("已关注");
                                    tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.main_text9));
                                    tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
                                }
                            }

                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Likes or unlikes one comment. position is read again when the answer arrives, so it indexes
     * pinglunDataBeans as the list stands at that moment.
     */
    private void OnclickPingLun(int position,String type) {
        //评论点赞
        HttpParams httpParams = new HttpParams();
        httpParams.put("commentid",""+pinglunDataBeans.get(position).getId());
        httpParams.put("type", "" + type);
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_updatePinglunLike)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====评论点赞onError==","=="+e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {

                        hideLoading();
                        Log.i("====评论点赞onSuccess==","=="+s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int codeStr = jsonObject.getInt("code");
                            if (codeStr == 0) {
                                Gson gson = new Gson();
                                // The comment's count moves by one. State 1 with 4 likes becomes
                                // state 2 with 3, and any other state becomes 1 with one more.
                                // notifyDataSetChanged then redraws from the edited beans.
                                if (pinglunDataBeans.get(position).getDzstate()==1){
                                    pinglunDataBeans.get(position).setDzstate(2);
                                    //取消点赞
                                    int num = pinglunDataBeans.get(position).getNum()-1;
                                    pinglunDataBeans.get(position).setNum(num);
                                }else {
                                    pinglunDataBeans.get(position).setDzstate(1);
                                    //点赞
                                    int num = pinglunDataBeans.get(position).getNum()+1;
                                    pinglunDataBeans.get(position).setNum(num);
                                }
                                commenAdapter.notifyDataSetChanged();

                            }

                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the post by dongtaiId. For the poster, the liker list is fetched next and
     * initSetDynamic runs from that callback; others go straight to initSetDynamic. A non-zero
     * code only shows the msg, and the screen stays unfilled.
     */
    private void getDynamincData() {
        //获取动态详细信息
        HttpParams httpParams = new HttpParams();
        httpParams.put("dongtaiId", ""+dongtaiId);
        EasyHttp.post(BaseNetWorkAllApi.APP_getDongtaiDetail)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====动态详情=onError==",e.getMessage()+"==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====动态详情=onSuccess==","======"+s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                DynamicDetailXQBean dynamicDetailXQBean = gson.fromJson(s, DynamicDetailXQBean.class);
                                // Both branches store the new bean before anything reads it,
                                // because initSetDynamic and the liker callback both read
                                // detailXQBean.
                                if (dynamicDetailXQBean.getData().getUserid()==userDataBean.getUserId()){
                                    detailXQBean = dynamicDetailXQBean;
                                    getDynamincDZUserData();
                                }else {
                                    detailXQBean = dynamicDetailXQBean;
                                    initSetDynamic();
                                }
                            }else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads likers with a GET whose post id parameter is named dynamicsid. On code 0 it replaces
     * mUserBean and rebuilds the screen, so every call also resets the comments to page 1.
     */
    private void getDynamincDZUserData() {
        //获取动态点赞人员
        HttpParams httpParams = new HttpParams();
        httpParams.put("dynamicsid", ""+dongtaiId);
        EasyHttp.get(BaseNetWorkAllApi.APP_getDongtaiDZUser)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====动态点赞人员详情=onError==",e.getMessage()+"==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====点赞人员详情=onSuccess==","======"+s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                DynamicDZUserBean userBean = gson.fromJson(s, DynamicDZUserBean.class);
                                mUserBean = userBean;

                                initSetDynamic();
                            }else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Requests comment page pageNo for the post. Page 1 replaces pinglunDataBeans and later pages
     * append to it. The whole list then goes to the adapter, and check() toggles the empty view.
     */
    private void getDyPingLunData() {
        //评论列表
        HttpParams httpParams = new HttpParams();
        httpParams.put("dongtaiId",""+dongtaiId);
        httpParams.put("pageNo",""+pageNo);
        EasyHttp.post(BaseNetWorkAllApi.APP_getDpinglunList)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====评论列表=onError==",e.getMessage()+"==");
                        // A failed page is asked for again by the next load-more.
                        if (pageNo > 1) {
                            pageNo--;
                            smartrefreshlayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====评论列表=onSuccess==","======"+s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                DynamicPingLunBean dynamicPingLunBean = gson.fromJson(s, DynamicPingLunBean.class);
                                List<DynamicPingLunBean.DataBean> data = dynamicPingLunBean.getData();

                                // Page 1 ends the refresh state; later pages end the load-more
                                // state.
                                if (pageNo==1){
                                    pinglunDataBeans.clear();
                                    pinglunDataBeans.addAll(data);
                                    smartrefreshlayout.finishRefresh();
                                }else {
                                    smartrefreshlayout.finishLoadMore();
                                    pinglunDataBeans.addAll(data);
                                    smartrefreshlayout.finishLoadMore();
                                }
                                // The full accumulated list is handed over each time, not just the
                                // newest page.
                                commenAdapter.refreshData(pinglunDataBeans);
                                commenAdapter.notifyDataSetChanged();
                                check();
                            }else {
                                // A non-zero code rolls back like a network error, so a failed
                                // page 3 leaves pageNo at 2; page 1 is never lowered.
                                if (pageNo > 1) {
                                    pageNo--;
                                    smartrefreshlayout.finishLoadMore();
                                }
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Bottom popup for a post by someone else. It sets the item text in code, and tapping the item
     * opens ReportActivity with the type dongtai and the post id.
     */
    private void dialogjubao() {
        inflatetManagement = View.inflate(DynamicDetailsActivity.this, R.layout.room_dongtai_remove_layout, null);
        popupManagement = new PopupWindow(inflatetManagement,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        popupManagement.setFocusable(true);
        popupManagement.setOutsideTouchable(true);
        //弹出的动画
        popupManagement.setAnimationStyle(R.style.anim_menu_bottombar);
        //获取window对象设置透明度
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window dims to 0.8 alpha while the popup is shown, and the dismiss listener restores
        // 1.0 however the popup closes.
        params.alpha = 0.8f;
        getWindow().setAttributes(params);
        //设置popup消失的监听事件并恢复透明度
        popupManagement.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });

        TextView text_one = inflatetManagement.findViewById(R.id.tv_itemOnclick);
        text_one.setText("举报");
        inflatetManagement.findViewById(R.id.ll_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupManagement.dismiss();
                // Dismissing first restores the window alpha before the report screen opens.
                startActivity(new Intent(DynamicDetailsActivity.this, ReportActivity.class).putExtra("leixing","dongtai").putExtra("JubaoID",""+dongtaiId));
            }
        });
        inflatetManagement.findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupManagement.dismiss();
            }
        });
        // Shown at the bottom, using the window that holds the user_linyout view.
        popupManagement.showAtLocation(findViewById(R.id.user_linyout), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Popup for the viewer's own post, built like the report popup from the same layout but
     * keeping the layout's own item text; the item deletes the post.
     */
    private void dialogAnchorManagement() {
        inflatetManagementMove = View.inflate(DynamicDetailsActivity.this, R.layout.room_dongtai_remove_layout, null);
        popupManagementRemove = new PopupWindow(inflatetManagementMove,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        popupManagementRemove.setFocusable(true);
        popupManagementRemove.setOutsideTouchable(true);
        popupManagementRemove.setAnimationStyle(R.style.anim_menu_bottombar);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.8f;
        getWindow().setAttributes(params);
        popupManagementRemove.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        inflatetManagementMove.findViewById(R.id.ll_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupManagementRemove.dismiss();
                // The popup is dismissed before the delete request starts, so the dimmed window is
                // restored first.
                upRemoveDT();
            }
        });
        inflatetManagementMove.findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupManagementRemove.dismiss();
            }
        });
        popupManagementRemove.showAtLocation(findViewById(R.id.user_linyout), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Deletes the post by its loaded id. The msg toast shows whatever the code, and a network
     * error only hides the indicator.
     */
    private void upRemoveDT() {
        //删除动态
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_delDongtai)
                .params("id",""+detailXQBean.getData().getId())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // Only code 0 closes the screen; any other code leaves the post shown.
                            if (code == 0) {
                                //关闭动态详情
                                finish();
                            }
                            ToastshowUtils.showToastSafe(""+jsonObject.getString("msg"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows the empty view when the adapter has no items and hides the state layout otherwise; the
     * null checks skip both cases when stateLayout is null.
     */
    private void check() {
        if (commenAdapter.getItemCount() == 0) {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
        }
    }
}
