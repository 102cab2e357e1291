/*
 * Acts as the home screen gate and feed. onCreate sends a user with no held user record to
 * LoginActivity and stops; otherwise it starts an IM login if the IM SDK is not already logged in.
 * initView fills in the nickname and avatar, wires the entry buttons, and attaches a
 * DynamicAdapter over dataBeanList. onResume reloads that list from page 1 of the feed endpoint
 * each time the screen returns to the front, and the adapter callbacks use the row position to
 * like a post, share it to WeChat as text, or open a personal page in self or other mode.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicVideoActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyDressUpActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyTeamActivity;
import com.torteren.secondmoveliveproject.activity.videolive.RoomSettingActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.torteren.secondmoveliveproject.activity.mine.SettingActivity;
import com.torteren.secondmoveliveproject.adapter.DynamicAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.CodeCallBack;
import com.torteren.secondmoveliveproject.bean.HotDynamicBean;
import com.torteren.secondmoveliveproject.bean.RoomFansTuanActivity;
import com.torteren.secondmoveliveproject.utils.DynamicLikeUtils;
import com.torteren.secondmoveliveproject.utils.HelperGlide;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：未登录时转到登录页；已登录时显示用户、各页面入口和动态广场。
 */
public class MainActivity extends BaseActivity {
    private DynamicAdapter dynamicAdapter;
    /**
     * Owned by this activity and handed to the adapter once; each refresh clears and refills it in
     * place, so the list reference given to the adapter never changes.
     */
    private final List<HotDynamicBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check follows super.onCreate; finish plus return keep the IM login step below from
        // running when there is no user.
        if (userDataBean == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            // The empty callback means nothing further happens when loginIM completes; the status
            // check avoids a second login when the SDK already reports it is logged in.
            loginIM(() -> { });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        initTitle("首页", "", false);
    }

    @Override
    protected void initView() {
        // Matches the onCreate guard, so the user record is never dereferenced when it is null.
        if (userDataBean == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_nick)).setText(userDataBean.getNick());
        HelperGlide.loadHead(this, userDataBean.getPic(), (ImageView) findViewById(R.id.iv_head));
        findViewById(R.id.tv_entry_wallet).setOnClickListener(v -> startActivity(new Intent(this, MyWalletActivity.class)));
        findViewById(R.id.tv_entry_team).setOnClickListener(v -> startActivity(new Intent(this, MyTeamActivity.class)));
        findViewById(R.id.tv_entry_publish).setOnClickListener(v -> startActivity(new Intent(this, ReleaseDynamicVideoActivity.class)));
        // The room id is turned into a string by concatenation, and the same "master" identity is
        // passed to both the fan-club and room-setting screens.
        findViewById(R.id.tv_entry_fans).setOnClickListener(v -> startActivity(new Intent(this, RoomFansTuanActivity.class)
                .putExtra("userRoomId", "" + userDataBean.getRoomid()).putExtra("identity", "master")));
        findViewById(R.id.tv_entry_room).setOnClickListener(v -> startActivity(new Intent(this, RoomSettingActivity.class)
                .putExtra("userRoomId", "" + userDataBean.getRoomid()).putExtra("identity", "master")));
        findViewById(R.id.tv_entry_dress).setOnClickListener(v -> startActivity(new Intent(this, MyDressUpActivity.class)));
        findViewById(R.id.tv_entry_setting).setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));
        RecyclerView recy_feed = findViewById(R.id.recy_feed);
        recy_feed.setLayoutManager(new LinearLayoutManager(this));
        dynamicAdapter = new DynamicAdapter(this);
        // The adapter gets the list before any data arrives; the list starts empty and is filled
        // by the first onResume.
        dynamicAdapter.refreshData(dataBeanList);
        dynamicAdapter.setOnclickDZ(new DynamicAdapter.OnclickDTDianZan() {
            @Override
            public void OnclickDianZan(int position) {
                // toggleLike receives the bean itself, and only this row is redrawn when its
                // callback runs.
                DynamicLikeUtils.toggleLike(dataBeanList.get(position), () -> dynamicAdapter.notifyItemChanged(position));
            }

            @Override
            public void OnclickShareWx(int position) {
                shareToWx(dataBeanList.get(position));
            }

            @Override
            public void OnclickIntentPetsonl(int position) {
                int userid = dataBeanList.get(position).getUserid();
                // Comparing with the logged-in user's id picks the mode: a match opens the page as
                // "self" with no id extra, and any other author's id is passed as a string with
                // "other".
                if (userid == userDataBean.getUserId()) {
                    startActivity(new Intent(MainActivity.this, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                } else {
                    startActivity(new Intent(MainActivity.this, PersonalDetailsActivity.class).putExtra("userid", "" + userid).putExtra("isSelfOrOther", "other"));
                }
            }
        });
        recy_feed.setAdapter(dynamicAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView fetches the feed again each time the user comes
        // back from another screen.
        if (userDataBean != null) {
            getDynamicList();
        }
    }

    private void getDynamicList() {
        // Only page 1 is requested, and each reply replaces the whole list, so the feed shows just
        // the first page.
        EasyHttp.post(BaseNetWorkAllApi.APP_dynamic_list)
                .params("pageNo", "1")
                .accessToken(true)
                .timeStamp(true)
                .execute(new CodeCallBack() {
                    @Override
                    public void onOk(String json, JSONObject reply) {
                        dataBeanList.clear();
                        dataBeanList.addAll(new Gson().fromJson(json, HotDynamicBean.class).getData());
                        dynamicAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Shares a post as plain text to a WeChat chat, using "nick：message" for both the text object
     * and the description.
     */
    private void shareToWx(HotDynamicBean.DataBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, BaseConstants.APP_WXAPPID);
        // When WeChat is not installed the user gets a toast and no request is built.
        if (!api.isWXAppInstalled()) {
            ToastshowUtils.showToastSafe("您还没有安装微信");
            return;
        }
        WXTextObject textObject = new WXTextObject();
        textObject.text = bean.getNick() + "：" + bean.getMessage();
        WXMediaMessage message = new WXMediaMessage(textObject);
        message.description = textObject.text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current millisecond time gives each request its own transaction tag, such
        // as "text" followed by that number.
        req.transaction = "text" + System.currentTimeMillis();
        req.message = message;
        // WXSceneSession sends to a single chat rather than to Moments or favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
