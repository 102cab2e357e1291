/*
 * Shows a paged list of the user's team members fetched from the server, with pull-to-refresh,
 * load-more and a retry view. initView wires the refresh, load-more and retry handlers to
 * getMyTeamDataNew, builds an adapter over dataNewBeanList and makes the first request. Each
 * successful response either replaces the list when pageNo is 1 or appends to it otherwise, then
 * check switches between the list and the empty view. pageNo is the shared state here: a handler
 * sets or bumps it before a request, and the callbacks read it to pick refresh or load-more
 * handling and to undo a bump when the page fails. getMyTeamData follows the same pattern with a
 * POST to a different endpoint and fills dataBeanList instead.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.MyTeamDataBean;
import com.torteren.secondmoveliveproject.bean.MyTeamDataNewBean;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 *
 * 我的团队
 * */

public class MyTeamActivity extends BaseActivity {
    /**
     * Assigned in initData and used as the Context for the intents started from item clicks.
     */
    private Context mContext;

    @BindView(R.id.recyview_team)
    RecyclerView recyview_team;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Page index starting at 1; the value 1 makes a response replace the list, and any larger
     * value makes it append.
     */
    private int pageNo = 1;

    /**
     * Filled only by getMyTeamData; the adapter reads the other list.
     */
    private List<MyTeamDataBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Backing list of the adapter, which holds this same instance, so it is only changed in place
     * with clear and addAll and never reassigned.
     */
    private List<MyTeamDataNewBean.DataBean> dataNewBeanList = new ArrayList<>();

    private BaseRVAdapter baseRVAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void initData() {
        initTitle("我的团队", "", true);
        // Must be set before any item click, because the click handlers build intents from it.
        mContext = this;
    }

    @Override
    protected void initView() {

        //刷新头部
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success callback clear the list and finish the refresh,
                // not the load-more.
                pageNo = 1;
                getMyTeamDataNew();
            }
        });
        //加载更多
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request starts, and stepped back if it fails.
                // The callbacks read pageNo to choose between finishing refresh and finishing
                // load-more, so it must not change while a request is pending.
                pageNo++;
                getMyTeamDataNew();
                // This runs as soon as the request is sent, so it checks the list as it stands
                // before the new page arrives.
                check();

            }
        });
        //点击重试事件
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry always restarts from the first page and shows the loading view until the
                // response comes back.
                pageNo = 1;
                stateLayout.showLoddingView();
                getMyTeamDataNew();
            }

            @Override
            public void loginClick() {

            }
        });
        recyview_team.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter reads items straight from dataNewBeanList by position, so after that list
        // changes the adapter must be notified.
        baseRVAdapter = new BaseRVAdapter(this, dataNewBeanList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_mystamview_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                ImageView image_heard = holder.getImageView(R.id.image_heard);
                // Concatenating with "" always passes a String to the loader, even when pic is
                // null, in which case it passes "null".
                HelperGlide.loadHead(MyTeamActivity.this, "" + dataNewBeanList.get(position).getPic(), image_heard);
                ImageView iv_sex = holder.getImageView(R.id.iv_sex);
                // A sex value of 1 shows the male icon and 2 the female icon; any other value,
                // such as 0, shows the default icon.
                if (dataNewBeanList.get(position).getSex() == 1) {
                    iv_sex.setImageResource(R.drawable.man_icon);
                } else if (dataNewBeanList.get(position).getSex() == 2) {
                    iv_sex.setImageResource(R.drawable.girl_icon);
                } else {
                    iv_sex.setImageResource(R.drawable.sex_icon_moren);
                }
                TextView tv_text_account = holder.getTextView(R.id.tv_text_account);
                TextView tv_CreatTime = holder.getTextView(R.id.tv_CreatTime);
                TextView tv_jialiMoney = holder.getTextView(R.id.tv_jialiMoney);
                //实名认证标识
                ImageView iv_shimingRZ = holder.getImageView(R.id.iv_shimingRZ);
                // The real-name badge is removed from the layout with GONE, so it takes no space
                // on members who are not verified.
                if (dataNewBeanList.get(position).isReal()) {
                    iv_shimingRZ.setVisibility(View.VISIBLE);
                } else {
                    iv_shimingRZ.setVisibility(View.GONE);
                }
                tv_text_account.setText("" + dataNewBeanList.get(position).getNick());
                tv_CreatTime.setText("注册时间：" + dataNewBeanList.get(position).getRegisterDate());
                // For example, a supermoney value of 5 is shown as "+5颜豆".
                tv_jialiMoney.setText("+" + dataNewBeanList.get(position).getSupermoney() + "颜豆");
                image_heard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping your own avatar opens the details page in self mode without an
                        // id; for any other member, their id is sent as a string with other mode.
                        if (dataNewBeanList.get(position).getUserId() == userDataBean.getUserId()) {
                            startActivity(new Intent(mContext, PersonalDetailsActivity.class)
                                    .putExtra("isSelfOrOther", "self"));
                        } else {
                            startActivity(new Intent(mContext, PersonalDetailsActivity.class)
                                    .putExtra("userid", "" + dataNewBeanList.get(position).getUserId())
                                    .putExtra("isSelfOrOther", "other"));
                        }
                    }
                });
            }
        };
        recyview_team.setAdapter(baseRVAdapter);
        // The loading view shows for the first request while pageNo is still 1, so the first
        // response fills the list from empty.
        showLoading();
        getMyTeamDataNew();
    }

    //获取我的团队_新
    private void getMyTeamDataNew() {
        // A GET request carrying pageNo as a string; the accessToken and timeStamp flags are
        // turned on for it.
        EasyHttp.get(BaseNetWorkAllApi.NEWAPP_tuandui)
                .params("pageNo", "" + pageNo)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The loading view is hidden on both callbacks, so it never stays up after
                        // a response.
                        hideLoading();
                        //结束刷新
                        if (pageNo == 1) {//刷新
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {//加载更多
                            // The failed page is asked for again by the next load-more.
                            pageNo--;
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        if (stateLayout != null) {
                            // Any failure, whether on refresh or load-more, switches the state
                            // layout to its no-network view.
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            // The raw JSON is read first just for its code; only code 0 is parsed
                            // a second time with Gson into the full bean.
                            JSONObject object=new JSONObject(s);
                            int code=object.getInt("code");
                            if (code==0){
                                MyTeamDataNewBean myTeamDataNewBean=new Gson().fromJson(s,MyTeamDataNewBean.class);
                                List<MyTeamDataNewBean.DataBean> dataBeanList=myTeamDataNewBean.getData();
                                //结束刷新
                                if (pageNo==1){//刷新
                                    // On page 1 the server page replaces the whole list, so a
                                    // refresh drops any pages loaded before it.
                                    dataNewBeanList.clear();
                                    dataNewBeanList.addAll(dataBeanList);
                                    if (smartrefreshlayout!=null){
                                        smartrefreshlayout.finishRefresh();
                                    }
                                }else {//加载更多
                                    // An empty page, for example page 4 returning [], marks that
                                    // there is no more data, leaves the list unchanged, and then
                                    // still calls finishLoadMore.
                                    if (dataBeanList.size()==0){
                                        if (smartrefreshlayout!=null){
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();//没有更多数据
                                        }
                                    }
                                    dataNewBeanList.addAll(dataBeanList);
                                    if (smartrefreshlayout!=null){
                                        smartrefreshlayout.finishLoadMore();//完成加载
                                    }

                                }
                                // The adapter is notified before check runs, so check reads the
                                // updated item count.
                                baseRVAdapter.notifyDataSetChanged();
                                check();
                            }else {
                                if (pageNo==1){//刷新
                                    if (smartrefreshlayout!=null){
                                        smartrefreshlayout.finishRefresh();
                                    }
                                }else {//加载更多
                                    // A page the server rejects is also stepped back, so the next
                                    // load-more asks for it again; the server's msg is then shown
                                    // as a toast.
                                    pageNo--;
                                    if (smartrefreshlayout!=null){
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                String errorMsg=object.getString("msg");
                                ToastshowUtils.showToastSafe(errorMsg);
                            }
                        } catch (JSONException e) {
                            // A body that can't be parsed as JSON is only logged, and the list and
                            // indicators are not touched.
                            e.printStackTrace();
                        }

                    }
                });


    }

    //获取我的团队（旧）
    private void getMyTeamData() {
        // A POST to a different endpoint that uses the same pageNo and the same callback pattern,
        // but it never steps pageNo back when a page fails.
        EasyHttp.post(BaseNetWorkAllApi.APP_tuandui)
                .params("pageNo", "" + pageNo)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        if (pageNo == 1) {//刷新
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {//加载更多
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        if (stateLayout != null) {
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(s);
                            int code = object.getInt("code");
                            if (code == 0) {
                                MyTeamDataBean myTeamDataBean = new Gson().fromJson(s, MyTeamDataBean.class);
                                List<MyTeamDataBean.DataBean> pageList = myTeamDataBean.getData();
                                if (pageNo == 1) {//刷新
                                    dataBeanList.clear();
                                    dataBeanList.addAll(pageList);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {//加载更多
                                    if (pageList.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();//没有更多数据
                                        }
                                    }
                                    dataBeanList.addAll(pageList);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();//完成加载
                                    }

                                }
                                // The adapter's backing list is dataNewBeanList, not the
                                // dataBeanList filled just above.
                                baseRVAdapter.notifyDataSetChanged();
                                check();

                            } else {
                                if (pageNo == 1) {//刷新
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {//加载更多
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                String errorMsg = object.getString("msg");
                                ToastshowUtils.showToastSafe(errorMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //判断是否显示空界面
    private void check() {
        // With no items, the refresh layout is hidden and the state layout shows its empty view;
        // with one or more items, the list is shown again and the state layout is hidden.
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
