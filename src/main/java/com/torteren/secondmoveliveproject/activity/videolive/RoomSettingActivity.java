/*
 * Loads one room's settings and lets the owner edit and save them. initView starts three requests
 * at once (room detail, all categories, cover images) whose replies fill fields shared with two
 * grid adapters; either of the first two may arrive first, and each re-renders the category grid.
 * Every request goes through post, which adds the room id read in initData and hands a successful
 * reply to a lambda. The gift and entry tips are flipped on the server at once and redrawn only on
 * success. The category and the password switch stay local until rl_right saves them in two
 * chained requests, and people lists are shown read-only in dialogs.
 */
package com.torteren.secondmoveliveproject.activity.videolive;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.CodeCallBack;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.RoomCatBean;
import com.torteren.secondmoveliveproject.bean.RoomDetailBean;
import com.torteren.secondmoveliveproject.utils.HelperGlide;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间设置：名称、类型、封面、密码、礼物与进房提示、公告，以及管理员、禁言、黑名单列表。
 */
public class RoomSettingActivity extends BaseActivity {
    /**
     * These views are not assigned in this class; tv_title is used in initData and the rest in
     * initView, so all must be bound before those run.
     */
    RecyclerView recy_room_type;
    RecyclerView recyViewImage;
    ImageView iv_fengmian;
    EditText et_room_tilte;
    EditText et_room_Pass;
    ImageView iv_switch_LWview;
    ImageView iv_switch_JFview;
    ImageView iv_switch_Passview;
    RelativeLayout rl_right;
    TextView tv_title;
    RelativeLayout rl_back;
    LinearLayout ll_room_bianqian;

    /**
     * Read from the userRoomId extra in initData and sent as roomid with every request, so it must
     * be set before the first post.
     */
    private String roomid;
    /**
     * Id of the selected category. The detail reply sets it, a tap in the category grid changes
     * it, and only rl_right sends it.
     */
    private int roomType;
    /**
     * giftTip and enterTip mirror the server's state and change only after a toggle request
     * succeeds.
     */
    private boolean giftTip;
    private boolean enterTip;
    /**
     * Purely local until saved: it decides whether the password field shows and whether its text
     * or an empty string is sent.
     */
    private boolean passOn;
    /**
     * Both lists are shared by reference with their adapters, so replies clear and refill them in
     * place and then notify, rather than replacing them.
     */
    private final List<RoomCatBean.DataBean> cats = new ArrayList<>();
    private final List<String> images = new ArrayList<>();

    /** What a room endpoint's reply with code 0 does. */
    private interface Reply {
        /**
         * Declared to throw so reply lambdas can call JSON getters directly without wrapping them.
         */
        void onData(JSONObject reply) throws Exception;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_setting;
    }

    @Override
    protected void initData() {
        tv_title.setText("房间设置");
        roomid = getIntent().getStringExtra("userRoomId");
    }

    @Override
    protected void initView() {
        // Categories are laid out four per row; cover images below are laid out three per row.
        recy_room_type.setLayoutManager(new GridLayoutManager(this, 4));
        recy_room_type.setAdapter(new BaseRVAdapter<RoomCatBean.DataBean>(this, cats) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_room_type;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                final RoomCatBean.DataBean cat = cats.get(position);
                TextView name = holder.getTextView(R.id.tv_room_type);
                name.setText(cat.getName());
                // Selection is recomputed on every bind from roomType. Whichever of the detail and
                // category replies arrives last re-renders, so the right cell ends up highlighted
                // in either order.
                name.setSelected(cat.getId() == roomType);
                name.setOnClickListener(v -> {
                    roomType = cat.getId();
                    // The whole grid is rebound so the previously selected cell loses its
                    // highlight; nothing is sent until rl_right.
                    notifyDataSetChanged();
                });
            }
        });
        recyViewImage.setLayoutManager(new GridLayoutManager(this, 3));
        recyViewImage.setAdapter(new BaseRVAdapter<String>(this, images) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.image_look_show_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                final String image = images.get(position);
                HelperGlide.loadImg(RoomSettingActivity.this, image, holder.getImageView(R.id.circle_image));
                // Picking an image posts it as img right away, but the cover preview changes and
                // the grid hides only when the server accepts it.
                holder.getView(R.id.circle_image).setOnClickListener(v -> post(BaseNetWorkAllApi.APP_uproombj, reply -> {
                    HelperGlide.loadImg(RoomSettingActivity.this, image, iv_fengmian);
                    recyViewImage.setVisibility(View.GONE);
                }, "img", image));
            }
        });
        post(BaseNetWorkAllApi.APP_getRoomDetail, reply -> {
            // The reply object is turned back into text so Gson can map the whole body onto
            // RoomDetailBean and take its data.
            RoomDetailBean.DataBean room = new Gson().fromJson(reply.toString(), RoomDetailBean.class).getData();
            et_room_tilte.setText(room.getRoomname());
            roomType = room.getType();
            // Only a value of 1 counts as on; 0 or any other number shows the switch as off.
            giftTip = room.getLiwutishi() == 1;
            enterTip = room.getJinfangtishi() == 1;
            // The password switch starts on exactly when the stored password is non-empty; an
            // empty or missing password starts it off and hides the field.
            passOn = !TextUtils.isEmpty(room.getRoompass());
            et_room_Pass.setText(room.getRoompass());
            HelperGlide.loadImg(this, room.getCover(), iv_fengmian);
            showSwitches();
            // The type may arrive after the categories have loaded, so the grid must be redrawn to
            // highlight it.
            recy_room_type.getAdapter().notifyDataSetChanged();
        });
        post(BaseNetWorkAllApi.APP_getRoomAllCat, reply -> {
            cats.clear();
            cats.addAll(new Gson().fromJson(reply.toString(), RoomCatBean.class).getData());
            recy_room_type.getAdapter().notifyDataSetChanged();
        });
        post(BaseNetWorkAllApi.APP_getYuyinRoomImgList, reply -> {
            // Expects data to be an array of image address strings; each becomes one cell in the
            // cover grid.
            JSONArray list = reply.getJSONArray("data");
            images.clear();
            for (int i = 0; i < list.length(); i++) {
                images.add(list.getString(i));
            }
            recyViewImage.getAdapter().notifyDataSetChanged();
        });
    }

    /**
     * Redraws all three switch icons from the flags and shows the password field only while passOn
     * is true.
     */
    private void showSwitches() {
        iv_switch_LWview.setImageResource(giftTip ? R.drawable.swicth_open_icon : R.drawable.switch_close_icon);
        iv_switch_JFview.setImageResource(enterTip ? R.drawable.swicth_open_icon : R.drawable.switch_close_icon);
        iv_switch_Passview.setImageResource(passOn ? R.drawable.swicth_open_icon : R.drawable.switch_close_icon);
        et_room_Pass.setVisibility(passOn ? View.VISIBLE : View.GONE);
    }

    /** Posts params (pairs of key, value) with the room id; a reply with code 0 runs onData. */
    private void post(String url, final Reply onData, String... params) {
        // roomid is always the first parameter, and the caller's pairs are added after it.
        PostRequest request = EasyHttp.post(url).params("roomid", roomid);
        // Reads params as key, value, key, value; with an odd count the last key has no value and
        // is skipped, so five items add two pairs.
        for (int i = 0; i + 1 < params.length; i += 2) {
            request.params(params[i], params[i + 1]);
        }
        request.accessToken(true).timeStamp(true).execute(new CodeCallBack() {
            @Override
            public void onOk(String json, JSONObject reply) throws Exception {
                onData.onData(reply);
            }
        });
    }

    /**
     * Shows the server's msg text from a successful reply; used where the only feedback needed is
     * that message.
     */
    private static Reply toast() {
        return reply -> ToastshowUtils.showToastSafe(reply.getString("msg"));
    }

    public void rl_right() {
        // Whitespace is trimmed, so a title of only spaces counts as empty and nothing is sent.
        String title = et_room_tilte.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastshowUtils.showToastSafe("请输入房间名称");
            return;
        }
        // The type is posted only after the name and password request succeeds, and only its msg
        // is toasted. With the switch off, the password goes as an empty string.
        post(BaseNetWorkAllApi.APP_uproomname, reply -> post(BaseNetWorkAllApi.APP_uproomtype, toast(), "type", "" + roomType),
                "roomname", title, "roompass", passOn ? et_room_Pass.getText().toString() : "");
    }

    public void rl_back() {
        finish();
    }

    public void rl_roomFM() {
        // Only shows or hides the cover picker; choosing a cover is handled by the grid's click.
        recyViewImage.setVisibility(recyViewImage.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void ll_switch_LWTX() {
        // The state sent is the new value, the opposite of the current one: giftTip false sends 1.
        // The flag flips only on success, so a failed request leaves the icon unchanged. leixing 1
        // is this switch and 2 is the entry switch.
        post(BaseNetWorkAllApi.APP_roomkauiguan_tishi, reply -> {
            giftTip = !giftTip;
            showSwitches();
        }, "leixing", "1", "state", giftTip ? "0" : "1");
    }

    public void ll_INRoomTS() {
        post(BaseNetWorkAllApi.APP_roomkauiguan_tishi, reply -> {
            enterTip = !enterTip;
            showSwitches();
        }, "leixing", "2", "state", enterTip ? "0" : "1");
    }

    public void ll_SetRoomPass() {
        // Changes only the local flag and the field's visibility; the server sees it at the next
        // rl_right.
        passOn = !passOn;
        showSwitches();
    }

    public void ll_setingGG() {
        // The same endpoint is called without gonggao to read the notice into the edit box, and
        // with gonggao to save the edited text.
        post(BaseNetWorkAllApi.APP_gonggao, reply -> {
            final EditText input = new EditText(this);
            input.setText(reply.getString("data"));
            new AlertDialog.Builder(this).setTitle("房间公告").setView(input)
                    .setPositiveButton("保存", (dialog, which) -> post(BaseNetWorkAllApi.APP_gonggao, toast(), "gonggao", input.getText().toString()))
                    .setNegativeButton("取消", null).show();
        });
    }

    public void ll_Guanliyuan() {
        showPeople("管理员", BaseNetWorkAllApi.APP_getTheListOfRoomManagers);
    }

    public void ll_jinyanGuanli() {
        showPeople("禁言列表", BaseNetWorkAllApi.APP_croomlist);
    }

    public void ll_heimingD() {
        showPeople("黑名单", BaseNetWorkAllApi.APP_roomlist);
    }

    /**
     * Shows the nick of each entry in data, or 暂无 when the list is empty; the dialog offers no
     * action on the people shown.
     */
    private void showPeople(final String title, String url) {
        post(url, reply -> {
            JSONArray list = reply.getJSONArray("data");
            String[] names = new String[list.length()];
            for (int i = 0; i < list.length(); i++) {
                names[i] = list.getJSONObject(i).getString("nick");
            }
            AlertDialog.Builder dialog = new AlertDialog.Builder(this).setTitle(title).setPositiveButton("关闭", null);
            if (names.length == 0) {
                dialog.setMessage("暂无");
            } else {
                dialog.setItems(names, null);
            }
            dialog.show();
        });
    }
}
