/*
 * Shows a user's profile header and their posts, in a mode chosen by the "isSelfOrOther" extra. In
 * self mode the id and header come from the logged-in user record with no header request. In other
 * mode the id comes from the "userid" extra, the header is fetched, and a message button that
 * opens FriendProfileActivity is shown. Posts reload from page 1 on every onResume, and the
 * adapter callbacks like or delete entries by their position in dataBeanList.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.qcloudnew.tim.uikit.modules.contact.ContactItemBean;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.FriendProfileActivity;
import com.torteren.secondmoveliveproject.adapter.MyDynamicAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.CodeCallBack;
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean;
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean;
import com.torteren.secondmoveliveproject.utils.DynamicLikeUtils;
import com.torteren.secondmoveliveproject.utils.HelperGlide;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页："isSelfOrOther" 为 "self" 时是自己，"other" 时看 "userid" 的用户；下方是其动态。
 */
public class PersonalDetailsActivity extends BaseActivity {
    private boolean isSelf;
    private String userid;
    private TextView tv_nick;
    private ImageView iv_head;
    private MyDynamicAdapter myDynamicAdapter;
    private final List<DyNamicListDataBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_details;
    }

    @Override
    protected void initData() {
        initTitle("个人主页", "", true);
        // Any value other than exactly "self", including a missing extra, is treated as viewing
        // another user.
        isSelf = "self".equals(getIntent().getStringExtra("isSelfOrOther"));
        // userid is set here and read by getUserInfo, getDynamicList and the message button; in
        // other mode a missing "userid" extra leaves it null.
        userid = isSelf ? "" + userDataBean.getUserId() : getIntent().getStringExtra("userid");
    }

    @Override
    protected void initView() {
        tv_nick = findViewById(R.id.tv_nick);
        iv_head = findViewById(R.id.iv_head);
        RecyclerView recy_dongtai = findViewById(R.id.recy_dongtai);
        recy_dongtai.setLayoutManager(new LinearLayoutManager(this));
        myDynamicAdapter = new MyDynamicAdapter(this);
        myDynamicAdapter.refreshData(dataBeanList);
        myDynamicAdapter.setOnclickDZ(new MyDynamicAdapter.OnclickDTDianZan() {
            @Override
            public void OnclickDianZan(int pos) {
                DynamicLikeUtils.toggleLike(dataBeanList.get(pos), () -> myDynamicAdapter.notifyItemChanged(pos));
            }

            @Override
            public void OnclickRemove(int pos) {
                removeDynamic(pos);
            }
        });
        recy_dongtai.setAdapter(myDynamicAdapter);
        // Self mode fills the header at once from the held record; other mode waits for the reply
        // to getUserInfo.
        if (isSelf) {
            showUser(userDataBean.getNick(), userDataBean.getPic());
        } else {
            getUserInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDynamicList();
    }

    /**
     * Called with local data in self mode and with the network reply in other mode; the message
     * button stays hidden for self and is only shown and wired for others.
     */
    private void showUser(final String nick, String pic) {
        tv_nick.setText(nick);
        HelperGlide.loadHead(this, pic, iv_head);
        if (!isSelf) {
            View tv_message = findViewById(R.id.tv_message);
            tv_message.setVisibility(View.VISIBLE);
            // nick is captured from this call, so the contact opened carries the same name the
            // header shows, along with userid.
            tv_message.setOnClickListener(v -> startActivity(new Intent(this, FriendProfileActivity.class)
                    .putExtra("content", new ContactItemBean(userid, "", nick))));
        }
    }

    private void getUserInfo() {
        EasyHttp.post(BaseNetWorkAllApi.APP_lookTinfo)
                .params("userid", userid)
                .accessToken(true)
                .timeStamp(true)
                .execute(new CodeCallBack() {
                    @Override
                    public void onOk(String json, JSONObject reply) {
                        GetOtherUserDataBean bean = new Gson().fromJson(json, GetOtherUserDataBean.class);
                        // Only the nick and pic fields of the reply's data are used.
                        showUser(bean.getData().getNick(), bean.getData().getPic());
                    }
                });
    }

    private void getDynamicList() {
        // Posts are requested for userid, page 1 only, and each reply replaces the whole list.
        EasyHttp.post(BaseNetWorkAllApi.APP_getTdongtai)
                .params("userid", userid)
                .params("pageNo", "1")
                .accessToken(true)
                .timeStamp(true)
                .execute(new CodeCallBack() {
                    @Override
                    public void onOk(String json, JSONObject reply) {
                        dataBeanList.clear();
                        dataBeanList.addAll(new Gson().fromJson(json, DyNamicListDataBean.class).getData());
                        myDynamicAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * The post id is read from the list when the delete is clicked, and pos is captured, so on
     * success the adapter removes whatever row is at that position when the reply arrives.
     */
    private void removeDynamic(final int pos) {
        EasyHttp.post(BaseNetWorkAllApi.APP_delDongtai)
                .params("id", "" + dataBeanList.get(pos).getId())
                .accessToken(true)
                .timeStamp(true)
                .execute(new CodeCallBack() {
                    @Override
                    public void onOk(String json, JSONObject reply) throws Exception {
                        // The adapter removes the row and then redraws everything before the
                        // server's "msg" is shown; onOk declares Exception because getString
                        // throws when "msg" is absent.
                        myDynamicAdapter.RemoveItem(pos);
                        myDynamicAdapter.notifyDataSetChanged();
                        ToastshowUtils.showToastSafe(reply.getString("msg"));
                    }
                });
    }
}
