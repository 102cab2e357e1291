/*
 * Screen that lists the members of a room's fan club, page by page, from a POST request.
 * Pull-to-refresh, the state layout's retry and the first load all set pageno to 1, while
 * load-more raises it, and then they call getFansTuanData. Its callback reads pageno to decide
 * whether to replace the list or append to it, and to decide which spinner to stop. check switches
 * between the list and an empty view depending on the adapter's item count. Both the back button
 * and the back key open a voice-room activity chosen by the "identity" extra, then close this
 * screen.
 */
package com.torteren.secondmoveliveproject.bean;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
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
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomFansTuanActivity extends BaseActivity {
    @BindView(R.id.recyview_blackList)
    RecyclerView recyview_blackList;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private BaseRVAdapter baseRVAdapter;
    /**
     * 1-based page index shared by the listeners and the request callbacks; the callbacks read it
     * after the request returns, so it must not change between sending a request and handling its
     * response.
     */
    private int pageno = 1;
    /**
     * The adapter is given this same list object, so items added here appear once
     * notifyDataSetChanged runs.
     */
    private List<FansListDataBean.DataBean.ListBean> fansLstBeans = new ArrayList<>();
    private String userRoomId;
    private String identity;
    @Override
    protected void initData() {
        tv_title.setText("粉丝团");

        // If the extra is absent this is null, and the request then sends the literal text "null"
        // as roomid, because of the "" + concatenation.
        userRoomId =  getIntent().getStringExtra("userRoomId");

        identity =  getIntent().getStringExtra("identity");

    }
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @Override
    protected void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the success handler replace the list instead of
                // appending to it.
                pageno = 1;
                getFansTuanData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number moves on before the request is sent, so the response handlers
                // see the new page; a failed request steps it back.
                pageno++;
                getFansTuanData();
                check();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Shows the loading view before re-fetching page 1 after an error or empty state.
                stateLayout.showLoddingView();
                pageno = 1;
                getFansTuanData();
            }

            @Override
            public void loginClick() {
            }
        });
        recyview_blackList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        baseRVAdapter = new BaseRVAdapter(this, fansLstBeans) {
            @Override
            public void onBind(BaseViewHolder holder, int i) {
                ImageView image_heard = holder.getImageView(R.id.image_heard);
                // The "" + prefix turns a null picture into the string "null" before it is passed
                // to the loader.
                HelperGlide.loadHead(RoomFansTuanActivity.this,""+fansLstBeans.get(i).getPic(),image_heard);
                holder.getTextView(R.id.tv_text_account).setText(fansLstBeans.get(i).getNick());
               ImageView iv_sex= holder.getImageView(R.id.iv_sex);
                // Sex code 1 shows the male icon, 2 the female icon, and any other value the
                // default icon.
                if (fansLstBeans.get(i).getSex() == 1){
                    iv_sex.setImageResource(R.drawable.man_icon);
                }else if (fansLstBeans.get(i).getSex() == 2){
                    iv_sex.setImageResource(R.drawable.girl_icon);
                }else{
                    iv_sex.setImageResource(R.drawable.sex_icon_moren);
                }
                TextView tv_room_ZG = holder.getTextView(R.id.tv_room_ZG);//是否主持

            }

            @Override
            public int getLayoutId(int i) {
                return R.layout.recy_roomfans_liset_item;
            }
        };
        recyview_blackList.setAdapter(baseRVAdapter);
        // pageno starts at 1, so this first fetch loads page 1 and fills the list.
        showLoading();
        getFansTuanData();
    }

    @OnClick({ R.id.rl_back })
    public void rl_back() {
        finishexit();
    }

    private void finishexit() {
        // "audience" opens the audience room and "master" the host room; a null or any other
        // identity only finishes this screen.
        if (identity != null&&identity.equals("audience")){
            startActivity(new Intent(this,VoiceRoomNewAudienceActivity.class));
        }else if (identity != null&&identity.equals("master")){
            startActivity(new Intent(this,VoiceRoomMasterActivity.class));
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling never runs;
        // finishexit closes the screen instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishexit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    private void getFansTuanData() {
        // 粉丝团
        ((PostRequest)
                EasyHttp.post(BaseNetWorkAllApi.APP_appfensituan)
                .params("roomid", ""+userRoomId)
                .params("pageno", ""+pageno)
                .accessToken(true).timeStamp(true))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====粉丝团列表=onError==",e.getMessage()+"==");
                        // On page 1 only the refresh spinner is running, so only that one is
                        // stopped.
                        if (pageno == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        }
                        else {
                            // The failed page is asked for again by the next load-more.
                            pageno--;
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        if (stateLayout != null) {
                            // Any failure, including a failed load-more, replaces the content with
                            // the no-network view.
                            stateLayout.showNoNetworkView();
                        }
                    }
                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i("=====粉丝团列表=onSuccess==","======"+response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only code 0 is parsed into beans; any other code leaves the list
                            // unchanged and shows the server's "msg".
                            if (jsonObject.getInt("code") == 0) {
                                FansListDataBean fansListDataBean = new Gson().fromJson(response, FansListDataBean.class);
                                List<FansListDataBean.DataBean.ListBean> fansListBeans = fansListDataBean.getData().getList();
                                // Page 1 replaces the old rows, so a refresh never duplicates
                                // entries.
                                if (pageno == 1) {
                                    fansLstBeans.clear();
                                    fansLstBeans.addAll(fansListBeans);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                }
                                else {
                                    // An empty later page marks the list as having no more data,
                                    // so further load-more gestures stop.
                                    if (fansListBeans.size() == 0) {
                                        if (smartrefreshlayout != null) { smartrefreshlayout.finishLoadMoreWithNoMoreData(); }
                                    }
                                    fansLstBeans.addAll(fansListBeans);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                // Runs for both page 1 and later pages, after the list has been
                                // changed.
                                baseRVAdapter.notifyDataSetChanged();
                            }
                            else {
                                // The matching spinner is still stopped, so the UI does not stay
                                // stuck in a loading state.
                                if (pageno == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                }
                                else {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                            // Runs for either response code but is skipped when the JSON cannot be
                            // parsed.
                            check();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    private void check() {
        // Zero items hide the refresh layout and show the empty view; otherwise the refresh layout
        // is shown and the state layout hidden.
        if (baseRVAdapter.getItemCount() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        }
        else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (smartrefreshlayout != null) {
                smartrefreshlayout.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_fans_tuan;
    }
}
