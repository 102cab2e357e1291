/*
 * Shows one comment with its paged replies, and lets the user like or unlike that comment and post
 * a new reply to it. initData reads the comment id, like state and like count from the launching
 * Intent. initView wires pull-to-refresh, load-more and the state layout's retry button to
 * getPingLunHFXQ, which either replaces or appends to HfdataBeanList. pageNo is the shared cursor:
 * it is set to 1 before a reload, raised before a load-more, and lowered again when a later page
 * fails, so the next attempt asks for the same page. check() then shows either the list or the
 * empty view, based on the adapter's item count.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.PingLunHFXQDataBean;
import com.torteren.secondmoveliveproject.utils.HelperGlide;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论回复列表页面
 */
public class CommentReplyActivity extends BaseActivity {

    @BindView(R.id.recy_gectcomm_view)
    RecyclerView recy_gectcomm_view;
    /**
     * Pull-to-refresh container. The callbacks null-check it because unbind() in the binding class
     * sets it to null, and a response can arrive after that.
     */
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Takes the place of smartrefreshlayout when there are no rows; check() switches between the
     * two.
     */
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * The header views for the parent comment are filled from the top-level data of every list
     * response, not from the Intent.
     */
    @BindView(R.id.heard_image)
    SimpleDraweeView heard_image;
    @BindView(R.id.comm_name)
    TextView comm_name;
    @BindView(R.id.comm_count)
    TextView comm_count;
    @BindView(R.id.iv_sexPL)
    ImageView iv_sexPL;
    /**
     * Like icon and count start from the Intent extras and are changed locally only after the
     * server accepts a like toggle.
     */
    @BindView(R.id.iv_pinglDZ)
    ImageView iv_pinglDZ;
    @BindView(R.id.tv_pinglunDZNum)
    TextView tv_pinglunDZNum;
    @BindView(R.id.edit_commit)
    EditText edit_commit;

    /**
     * The adapter reads HfdataBeanList directly, so the list is changed in place with clear/addAll
     * and never reassigned.
     */
    private BaseRVAdapter baseRVAdapter;
    /**
     * One-based page index sent with each list request.
     */
    private int pageNo = 1;
    /**
     * Taken from the "commentid" extra and sent with every request this screen makes.
     */
    private String commentid;
    private List<PingLunHFXQDataBean.DataBean.ListBean> HfdataBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_reply;
    }

    @Override
    protected void initData() {
        initTitle("回复详情", "", true);
        commentid = getIntent().getStringExtra("commentid");
        // "1" means liked; any other value shows the grey icon. Only null is guarded, so a
        // non-null value must parse as an integer.
        dzstate = getIntent().getStringExtra("dzstate");

        pinglunDZNum = getIntent().getStringExtra("pinglunDZNum");
        tv_pinglunDZNum.setText("" + pinglunDZNum);
        // With no like state in the Intent, the icon keeps its layout default and ll_pinglunDZ
        // does nothing.
        if (dzstate != null) {
            if (Integer.parseInt(dzstate) == 1) {
                iv_pinglDZ.setImageResource(R.drawable.guanzhu_icon_red);  //已点赞
            } else {
                iv_pinglDZ.setImageResource(R.drawable.guanzhu_icon_huise);  //未点赞
            }
        }
    }

    @Override
    protected void initView() {
        recy_gectcomm_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//下拉刷新,这边可以去请求网路数据等等
                // Reset before the request so the callbacks treat the response as a first page and
                // replace the list.
                pageNo = 1;
                getPingLunHFXQ();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is bumped before the request. The callbacks read pageNo to choose
                // between finishing a refresh and finishing a load-more, and step it back when
                // the page fails.
                pageNo = pageNo + 1;
                getPingLunHFXQ();
                // Runs before the async response arrives; the callbacks call check() again once
                // it lands.
                check();
            }
        });
        //视图刷新监听
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the empty view restarts at page 1 with the loading view shown.
                stateLayout.showLoddingView();
                pageNo = 1;
                getPingLunHFXQ();
            }

            @Override
            public void loginClick() {
            }
        });
        // Each row is bound by position straight from HfdataBeanList: avatar, nickname, reply text
        // and creation time.
        baseRVAdapter = new BaseRVAdapter(CommentReplyActivity.this, HfdataBeanList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.pinglun_huifu_item_xiangqing;
            }

            @Override
            public void onBind(BaseViewHolder viewHolder, int position) {

                ImageView imageView = viewHolder.getImageView(R.id.heard_image);
                HelperGlide.loadHead(CommentReplyActivity.this, "" + HfdataBeanList.get(position).getPic(), imageView);
                viewHolder.getTextView(R.id.comm_name).setText("" + HfdataBeanList.get(position).getNick());
                viewHolder.getTextView(R.id.comm_count).setText("" + HfdataBeanList.get(position).getNeirong());
                viewHolder.getTextView(R.id.tv_pinluntime).setText(""+HfdataBeanList.get(position).getCreatetime());
            }
        };

        recy_gectcomm_view.setAdapter(baseRVAdapter);
        // The first load; showLoading is matched by hideLoading in both callbacks of
        // getPingLunHFXQ.
        showLoading();
        getPingLunHFXQ();
    }
    /**
     * Both values are kept as strings and parsed each time they are used.
     */
    private String dzstate;   //点赞状态（1已点赞，2未点赞）
    private String pinglunDZNum;   //点赞数量

    /**
     * 点赞评论
     */
    @OnClick(R.id.ll_pinglunDZ)
    public void ll_pinglunDZ() {//评论点赞

        // Sends the opposite of the current state: liked ("1") sends "2" to cancel, anything else
        // sends "1". dzstate itself is flipped only after the server answers with code 0.
        if (dzstate != null) {
            if (Integer.parseInt(dzstate) == 1) {
                OnclickPingLun("2");  //点赞（1：点赞，2：取消点赞）
            } else {
                OnclickPingLun("1");
            }
        }
    }

    /**
     * 发送回复
     */
    @OnClick(R.id.tv_send_commit)
    public void tv_send_commit() {
        // TextUtils.isEmpty does not trim, so text made only of spaces passes and is sent.
        if (TextUtils.isEmpty(edit_commit.getText().toString())) {
            ToastshowUtils.showToastSafe("请输入评论内容");
            return;
        }
        sendGoPingLunHF();
    }

    /**
     * 给评论回复
     */
    private void sendGoPingLunHF() {
        // The reply is posted against commentid with the raw text of the input box.
        HttpParams httpParams = new HttpParams();
        httpParams.put("commentid", commentid);
        httpParams.put("message", edit_commit.getText().toString());

        // Hidden again in both onError and onSuccess.
        showLoading();
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_replyToComments)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====给评论回复==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A missing or non-integer "code" throws JSONException, which the
                            // catch below only prints.
                            int code = jsonObject.getInt("code");
                            // Reloads from page 1, which replaces the list.
                            if (code == 0) {
                                Gson gson = new Gson();
                                // The input is cleared only on success, so after a refused reply
                                // the user's text stays in place to resend.
                                edit_commit.setText("");
                                pageNo = 1;
                                getPingLunHFXQ();
                            }
                            // The server's msg is shown for both success and refusal codes.
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 评论点赞和取消点赞
     */
    private void OnclickPingLun(String type) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("commentid", "" + commentid);
        httpParams.put("type", "" + type);

        // Hidden again in both callbacks.
        showLoading();
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_updatePinglunLike)   //往评论里面添加点赞
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true))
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
                            if (code == 0) {
                                Gson gson = new Gson();
                                // Flips from the state at response time. Example: dzstate "1" with
                                // count "5" becomes "2" with "4"; dzstate "2" with "5" becomes "1"
                                // with "6". pinglunDZNum must parse as an integer here.
                                if (Integer.parseInt(dzstate) == 1) {
                                    dzstate = "2";
                                    int numDZ=Integer.parseInt(pinglunDZNum)-1;
                                    pinglunDZNum = "" + numDZ;
                                    tv_pinglunDZNum.setText(""+numDZ);
                                } else {
                                    dzstate = "1";
                                    int numDZ=Integer.parseInt(pinglunDZNum)+1;
                                    pinglunDZNum = "" + numDZ;
                                    tv_pinglunDZNum.setText(""+numDZ);

                                }
                            }
                            // The server's msg is shown whatever the code.
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取评论回复详情
     */

    private void getPingLunHFXQ() {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_getDhuifuList)           // 获取评论回复详情
                .params("commentid", "" + commentid)
                .params("pageNo", "" + pageNo)
                .accessToken(true)
                .timeStamp(true))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // Page 1 means a first load or refresh. Otherwise a load-more failed and
                        // the page is stepped back: a failed page 3 returns pageNo to 2, so the
                        // next load-more asks for 3 again.
                        if (pageNo==1){
                            if (smartrefreshlayout!=null){
                                smartrefreshlayout.finishRefresh();
                            }

                        }else {
                            pageNo = pageNo - 1;
                            if (smartrefreshlayout!=null){
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        // The list may still hold earlier rows, so the empty view appears only if
                        // there are none.
                        check();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                // The whole response body is parsed into the bean; the header
                                // fields and the reply list both come from its data object.
                                PingLunHFXQDataBean pinglunHFXQdataBean = gson.fromJson(s, PingLunHFXQDataBean.class);
                                List<PingLunHFXQDataBean.DataBean.ListBean> list = pinglunHFXQdataBean.getData().getList();

                                // The header is rewritten on every page, including load-more
                                // pages.
                                HelperGlide.loadHead(CommentReplyActivity.this, "" + pinglunHFXQdataBean.getData().getPlimg(), heard_image);
                                comm_name.setText("" + pinglunHFXQdataBean.getData().getPlname());
                                comm_count.setText("" + pinglunHFXQdataBean.getData().getPl());
                                // plsex 1 shows the male icon, 2 the female icon, and any other
                                // value the default icon.
                                if (pinglunHFXQdataBean.getData().getPlsex() == 1) {
                                    iv_sexPL.setImageResource(R.drawable.man_icon);
                                } else if (pinglunHFXQdataBean.getData().getPlsex() == 2) {
                                    iv_sexPL.setImageResource(R.drawable.girl_icon);
                                } else {
                                    iv_sexPL.setImageResource(R.drawable.sex_icon_moren);
                                }

                                // A first page replaces the rows; later pages are appended after
                                // the existing rows.
                                if (pageNo == 1) {
                                    HfdataBeanList.clear();
                                    if (smartrefreshlayout!=null){
                                        smartrefreshlayout.finishRefresh();
                                    }
                                    HfdataBeanList.addAll(list);
                                } else {//加载更多
                                    // An empty later page marks the end of the data; pageNo stays
                                    // on that empty page number.
                                    if (list.size() == 0) {
                                        if (smartrefreshlayout!=null){
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    if (smartrefreshlayout!=null){
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                    HfdataBeanList.addAll(list);
                                }
                                // The whole list is redrawn after either a replace or an append.
                                baseRVAdapter.notifyDataSetChanged();
                                check();

                            } else {
                                // A non-zero code is handled like a network error: the indicator
                                // is finished, and a later page is stepped back.
                                if (pageNo == 1) {
                                    if (smartrefreshlayout!=null){
                                        smartrefreshlayout.finishRefresh();
                                    }

                                } else {//加载更多
                                    pageNo = pageNo - 1;
                                    if (smartrefreshlayout!=null){
                                        smartrefreshlayout.finishLoadMore();
                                    }

                                }
                            }
                            // Runs for every parsed response, so successful page loads also toast
                            // the server's msg.
                            ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 判断是否有数据
     */
    private void check() {
        // Uses the adapter's count, which is the size of HfdataBeanList. Zero rows hide the
        // refresh layout and show the empty view; otherwise the list is shown.
        if (baseRVAdapter.getItemCount() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);

            }
            if (smartrefreshlayout != null) {
                smartrefreshlayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
