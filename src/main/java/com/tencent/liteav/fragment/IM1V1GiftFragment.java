/*
 * A pop-up gift panel for a one-to-one chat. It loads a gift catalogue, a backpack list and a list
 * of send counts from the server. The chosen tab's gifts appear in a ViewPager of four-column
 * grids, split into pages of eight, and the selected gift is sent with the selected count.
 * setUserid supplies the recipient ids and the message handler, and it checks the latest chat
 * message for a gift carrying a uuid. A send first charges through one of two endpoints. It then
 * delivers a custom gift message through messageHandler or directly over the IM SDK, and finally
 * either claims the accost gift and shows a dialog or dismisses the panel. The selection lives in
 * PageGiftPosstion and GiftPosstion, which index publicGiftBeans, the same list object
 * HorizontalScrollAdapter reads.
 */
package com.tencent.liteav.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloudnew.tim.uikit.R;
import com.tencent.qcloudnew.tim.uikit.dialog.CheckUpDialog;
import com.tencent.qcloudnew.tim.uikit.modules.GifsListNumBean;
import com.tencent.qcloudnew.tim.uikit.modules.IMGifsListDataBean;
import com.tencent.qcloudnew.tim.uikit.modules.MyBeiBaoBean;
import com.tencent.qcloudnew.tim.uikit.modules.RechargeEvent;
import com.tencent.qcloudnew.tim.uikit.modules.SendGifts1v1Bean;
import com.tencent.qcloudnew.tim.uikit.modules.TRTCSendGifts1v1SenderWrapperBean;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloudnew.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.utils.FileUtils;
import com.torteren.secondmoveliveproject.utils.HelperGlide;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class IM1V1GiftFragment extends GiftBasePopFragment {
    private String              TAG          = "IMRoomGiftFragment";
    /**
     * Holds the grid adapter of the page that HorizontalScrollAdapter instantiated most recently;
     * every page builds its own adapter, so this field is replaced each time a page is created.
     */
    private BaseRVAdapter       baseViewPageAdapterGift;//上面的滑动礼物
    /**
     * Adapter of the count list inside popupGiftNum, bound to gifsListNumListBean and notified
     * when that list finishes loading.
     */
    private BaseRVAdapter       baseRVAdapterGiftNum;   //礼物数量选择
    protected ChatProvider      mCurrentProvider;


    public  InputLayout.MessageHandler  messageHandler;            //发送礼物
    public interface SendMessageHandlerCallBack {
        void sendMessage(String message);
    }
    public  SendMessageHandlerCallBack  sendMessageHandlerCallBack;                   //发送礼物后回调
    public  void setMessageCallBack(SendMessageHandlerCallBack callBack){
        sendMessageHandlerCallBack=callBack;
    }

    private View mView, popupGiftNum;
    private RecyclerView recyclerView;
    ImageView iv_imageKong;
    CirclePageIndicator circleIndicator;//scrollList点

    /**
     * Number of gifts per pager page in initData; with the four-column grid of each page this
     * fills two rows.
     */
    private int      pageSize   = 8;
    ViewPager        mGiftPanelViewPager;
    private HorizontalScrollAdapter scrollAdapter; //scroll适配器
    /**
     * Pages of the current tab as built by initData. scrollAdapter holds this same list object
     * through setMaps, so the list is only cleared and refilled, never reassigned.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGiftBeans        = new ArrayList<>();
    /**
     * Both catalogue lists are filled from the gift-list response, where GetGifListList points
     * these fields at the server's lists; viewPageSetData copies them into publicGiftBeans for
     * tabs one and two.
     */
    private List<IMGifsListDataBean.DataBean.FensiListBean>        fensiListBeans         = new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.GiftListBean>         giftListBeans          = new ArrayList<>();
    /**
     * Count choices after reversal. gifsNumPosition indexes this list, and its value -1 falls back
     * to the last entry, which is the first entry the server returned.
     */
    private List<GifsListNumBean.DataBean.ListBean>                gifsListNumListBean    = new ArrayList<>();
    /**
     * Backpack items. They are loaded in the background and shown only when the third tab is
     * picked.
     */
    private List<MyBeiBaoBean.DataBean>                            beiBaodataBeanList     = new ArrayList<>();
    /**
     * Last parsed gift-list response; a successful load replaces this default instance.
     */
    private IMGifsListDataBean                                     imGifsListDataBean     = new IMGifsListDataBean();
    /**
     * tv_UserYE and tv_jinbiNum show the two balances as plain integers, and the send button and
     * sendGifs read them back with Integer.parseInt.
     */
    TextView   tv_UserYE, tv_jinbiNum, tv_SendGiftNum;
    TextView   tv_GiftTypeOne, tv_GiftTypeTwo, tv_GiftTypeThree;
    /**
     * Re-created on each open of the count chooser; a click on a count dismisses the window held
     * here.
     */
    private PopupWindow popupWindowGiftNum;
    /**
     * Index into gifsListNumListBean. -1 means no explicit choice, and each send path turns it
     * into size-1 before reading the count or its id.
     */
    private int         gifsNumPosition  = -1;
    /**
     * True only while the third tab is shown. It removes the balance comparison on send and makes
     * cells show stock instead of price.
     */
    private boolean     isBeibao         = false;//是否是赠送背包礼物
    /**
     * Set from the recipient's latest message in setUserid. If it is true, a successful send
     * calls upGetAccostGiftsData instead of closing the panel.
     */
    private boolean     isGetAccostGifts = false;//是否要领取搭讪礼物
    /**
     * sendUserid goes to the server as userid. tengxuncode is the chat peer used for the history
     * lookup, direct messages, the signaling invite and the txcode parameter of the claim.
     */
    private String      sendUserid, tengxuncode, identity;
    /**
     * Replaced by the gift parsed from the latest message in setUserid. Its uuid is sent to the
     * claim endpoint, and its image, name and count fill the claim dialog.
     */
    private SendGifts1v1Bean sendAccostGifts1v1Bean  = new SendGifts1v1Bean();//搭讪赠送礼物实体
    private CheckUpDialog    dialogAccostGifts;                                //搭讪礼物领取弹框

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only looks up views; initView uses these fields, so they must be bound before it runs.
        View view = inflater.inflate(R.layout.fragment_chatim_1v1_sendgifs, container, false);
        tv_GiftTypeOne = view.findViewById(R.id.tv_GiftTypeOne);
        tv_GiftTypeTwo = view.findViewById(R.id.tv_GiftTypeTwo);
        tv_GiftTypeThree = view.findViewById(R.id.tv_GiftTypeThree);
        tv_SendGiftNum = view.findViewById(R.id.tv_SendGiftNum);
        mGiftPanelViewPager = view.findViewById(R.id.viewpager_Gift);
        circleIndicator = view.findViewById(R.id.circleIndicator);
        tv_UserYE = view.findViewById(R.id.tv_UserYE);
        tv_jinbiNum = view.findViewById(R.id.tv_jinbiNum);
        iv_imageKong = view.findViewById(R.id.iv_imageKong);
        mView = view;
        return view;
    }

    /***
     * 设置被送礼物人
     * @param messageHandler
     * @param sendUserid
     * @param tengxuncode
     * @param identity
     */
    public void setUserid(InputLayout.MessageHandler messageHandler,String sendUserid,String tengxuncode,String identity) {
        // When this handler is not null, it carries the outgoing gift messages in place of the
        // direct IM calls.
        this.messageHandler=messageHandler;
        // Each new recipient starts with the bought-gift mode, the default count and no accost
        // gift; the callback below sets isGetAccostGifts when the latest message carries one.
        this.isBeibao = false;
        this.gifsNumPosition = -1;
        this.isGetAccostGifts = false;
        this.sendUserid = sendUserid;
        this.tengxuncode = tengxuncode;
        this.identity = identity;
        // Requests one message of the C2C history with this peer. The result arrives
        // asynchronously, so a send made before it returns sees isGetAccostGifts as false. The
        // sender of that message is not checked, but a gift sent from this fragment carries an
        // empty uuid, which also yields false.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(tengxuncode, 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {//获取最近一条消息
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                //接收聊天信息
                List<MessageInfo> mMessageInfos = MessageInfoUtil.TIMMessages2MessageInfos(new ArrayList<>(v2TIMMessages), false);
                // An empty history leaves the flags as they were reset above.
                if(mMessageInfos.size()>0) {
                    MessageInfo messageInfo = mMessageInfos.get(0);
                    // The marker is the same type string that sendGifs and sendBeibapGifs put into
                    // their messages. A latest message without it leaves isGetAccostGifts false.
                    if (messageInfo.getExtra().toString().contains("@@@@@***")) {//是礼物消息
                        // The whole extra text is parsed as a SendGifts1v1Bean, and its uuid
                        // decides the flag below.
                        sendAccostGifts1v1Bean = new Gson().fromJson(messageInfo.getExtra().toString(), SendGifts1v1Bean.class);
                        // A null uuid and an empty uuid both count as no accost gift.
                        if(sendAccostGifts1v1Bean.getUuid()!=null&&!sendAccostGifts1v1Bean.getUuid().equals("")){
                            isGetAccostGifts=true;
                        }else {
                            isGetAccostGifts=false;
                        }
                    }
                }
            }
            @Override
            public void onError(int i, String s) {

            }
        });
    }

    @Override
    public void initView() {//初始化视图
        // Resets the selection so that no gift is chosen when the panel's views are built again.
        PageGiftPosstion=0;
        GiftPosstion=-1;
        //礼物数量显示
        popupGiftNum = View.inflate(getContext(), R.layout.room_send_gift_num_layout, null);    //弹框显示布局view
        RecyclerView list_ItemNum = popupGiftNum.findViewById(R.id.recy_giftNumView);  //弹框显示数量列表RecyclerView
        list_ItemNum.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        //适配礼物数量
        baseRVAdapterGiftNum=new BaseRVAdapter(getActivity(),gifsListNumListBean) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.room_send_gift_num_item; //礼物数量item
            }
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                holder.getTextView(R.id.tv_giftNumItem).setText(""+gifsListNumListBean.get(position).getNum());
                holder.getTextView(R.id.tv_giftTextItem).setText(""+gifsListNumListBean.get(position).getName());
                // Each bind writes the last entry's count into tv_SendGiftNum, which matches the
                // default the send paths use while gifsNumPosition is -1.
                tv_SendGiftNum.setText(""+gifsListNumListBean.get(gifsListNumListBean.size()-1).getNum());

                holder.getView(R.id.ll_AllGiftItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the chosen index; both send paths read the count and its id
                        // through it.
                        gifsNumPosition=position;
                        tv_SendGiftNum.setText(""+(gifsListNumListBean.get(gifsNumPosition).getNum()));
                        if(popupWindowGiftNum!=null&&popupWindowGiftNum.isShowing()){
                            popupWindowGiftNum.dismiss();
                        }
                    }
                });
            }
        };
        list_ItemNum.setAdapter(baseRVAdapterGiftNum);

        // The pager is set up before the loads start, because viewPageSetData notifies
        // scrollAdapter when the gift list arrives.
        setGiftViewpage();//设置显示送礼物
        // The three requests run in parallel and can answer in any order. Only the gift list
        // redraws the pager; the counts and the backpack wait in their lists until used.
        GetGifNumListList();
        getBeiBaoData();
        GetGifListList();

        setClickEvent();  //按钮事件
    }

    private void setClickEvent() {
        mView.findViewById(R.id.ll_chongzhi).setOnClickListener(new View.OnClickListener() {  //充值
            @Override
            public void onClick(View v) {
                // The panel stays open; the recharge itself is left to EventBus subscribers of
                // RechargeEvent.
                EventBus.getDefault().post(new RechargeEvent("No"));
            }
        });

        mView.findViewById(R.id.ll_SendGiftNum).setOnClickListener(new View.OnClickListener() {  //礼物数量
            @Override
            public void onClick(View v) {
                dialogPopupGiftNum();
            }
        });
        // Each tab handler sets isBeibao before calling viewPageSetData, since the cells bound
        // during that refresh read the flag to choose between price and stock.
        mView.findViewById(R.id.tv_GiftTypeOne).setOnClickListener(new View.OnClickListener() { //礼物类型1
            @Override
            public void onClick(View v) {
                isBeibao=false;
                tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.white));
                tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.main_text6));
                tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.main_text6));
                viewPageSetData(1);
            }
        });
        mView.findViewById(R.id.tv_GiftTypeTwo).setOnClickListener(new View.OnClickListener() {//礼物类型2
            @Override
            public void onClick(View v) {
                isBeibao=false;
                tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.main_text6));
                tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.white));
                tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.main_text6));
                viewPageSetData(2);
            }
        });
        mView.findViewById(R.id.tv_GiftTypeThree).setOnClickListener(new View.OnClickListener() { //礼物类型背包
            @Override
            public void onClick(View v) {
                isBeibao=true;
                tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.main_text6));
                tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.main_text6));
                tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.white));
                viewPageSetData(3);
            }
        });
        mView.findViewById(R.id.tv_sendFigt).setOnClickListener(new View.OnClickListener() {        //赠送礼物
            @Override
            public void onClick(View v) {

                // GiftPosstion -1 means no gift is chosen; a cell click sets it to a valid index,
                // and viewPageSetData resets it.
                if(GiftPosstion >= 0){
                    // This needs the count list to be loaded; without it there is no count to send.
                    if(gifsListNumListBean.isEmpty()){
                        ToastUtils.showLong("请选择礼物数量");
                        return;
                    }
                    // With no count chosen, the last entry of the reversed count list is used.
                    if(gifsNumPosition==-1){
                       gifsNumPosition=gifsListNumListBean.size()-1;
                    }
                    // Example: count 10 and price 52 give 520. For a backpack gift this is still
                    // computed but never compared.
                    int giftMoney = gifsListNumListBean.get(gifsNumPosition).getNum() * publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney();//礼物金额：=数量*价格
                    int userBalance =0;
                    // A value of 1 reads tv_UserYE and a value of 2 reads tv_jinbiNum; any other
                    // value leaves userBalance at 0.
                    if(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoumaifangshi()==1){
                        userBalance = Integer.parseInt(tv_UserYE.getText().toString());
                    }else if(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoumaifangshi()==2){
                        userBalance= Integer.parseInt(tv_jinbiNum.getText().toString());
                    }

                    // Backpack sends skip the balance comparison and call sendBeibapGifs with no
                    // amount.
                    if(isBeibao){//发送背包礼物
                        sendBeibapGifs();
                    }else {
                        // Example: a balance of 500 against a total of 520 stops here with a
                        // toast, and no request is made.
                        if(userBalance<giftMoney){
                            ToastUtils.showLong("余额不足，请充值！");
                            return;
                        }else {//赠送礼物发送
                            sendGifs(giftMoney);
                        }
                    }
                }else {
                    ToastUtils.showLong("请选择礼物");
                }
            }
        });
    }

    /***
     * 发送背包礼物
     */
    private void sendBeibapGifs() {
        mCurrentProvider = new ChatProvider(); //发送消息请求
        // Sends the same userid, chosen item id and count id as sendGifs, but to the backpack
        // endpoint and under the key beibaoid.
        HttpParams params=new HttpParams();
        params.put("userid",""+sendUserid);
        params.put("beibaoid",""+publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId());//背包Id和giftId一样
        // The default is applied here as well because the count entry is read again after the
        // request returns.
        if(gifsNumPosition==-1){
            gifsNumPosition=gifsListNumListBean.size()-1;
        }
        params.put("giftnumid",""+gifsListNumListBean.get(gifsNumPosition).getId());
        Log.e("===送礼参数==",""+params.toString()+"=="+gifsNumPosition);

        // Both callbacks call hideLoading, so the indicator clears on success and on failure.
        showLoading("发送中");
        ChatManagerKit mChatManagerKit = new ChatManagerKit() {
            @Override
            protected boolean isGroup() {
                return false;
            }
            @Override
            public ChatInfo getCurrentChatInfo() {
                return null;
            }
        };

        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_beibaosongli);
        postRequest.accessToken(true).params(params).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====背包送礼=onError==",e.getMessage()+"==");
            }
            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====背包送礼=onSuccess==",s+"==");
                try {
                    JSONObject object=new JSONObject(s);
                    // Only code 0 sends the chat message. Any other code shows the server's msg
                    // and keeps the panel open.
                    if(object.getInt("code")==0){
                        //赠送礼物的消息实体
                        SendGifts1v1Bean sendGifts1v1Bean=new SendGifts1v1Bean();
                        sendGifts1v1Bean.setImg(""+publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getPicture());
                        // This type marker is what setUserid looks for in the latest message.
                        sendGifts1v1Bean.setType("@@@@@***");
                        sendGifts1v1Bean.setText("");//赠送背包礼物没有gift文字
                        sendGifts1v1Bean.setGiftsNum(""+gifsListNumListBean.get(gifsNumPosition).getNum());//礼物数量
                        // An empty uuid means that setUserid, reading this message, leaves
                        // isGetAccostGifts false.
                        sendGifts1v1Bean.setUuid("");//唯一标识
                        sendGifts1v1Bean.setGiftsName(""+publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGiftname());//礼物名称
                        String stringGift= new Gson().toJson(sendGifts1v1Bean);
                        // With a handler, the message goes through it. Otherwise the JSON bytes go
                        // to tengxuncode as a C2C custom message, whose result is only logged, and
                        // the server's msg is shown.
                        if (messageHandler != null) {  //发送数据给麦手
                            MessageInfo info = MessageInfoUtil.buildCustomMessage(stringGift);
                            messageHandler.sendMessage(info);
                        }else {
                            V2TIMManager.getInstance().sendC2CCustomMessage(stringGift.getBytes(), tengxuncode, new V2TIMValueCallback<V2TIMMessage>() {//发给用户
                                @Override
                                public void onSuccess(V2TIMMessage v2TIMMessage) {

                                }
                                @Override
                                public void onError(int i, String s) {
                                    Log.i("====1v1送礼===",i+"=="+s);
                                }

                            });
                            ToastUtil.toastLongMessage(""+object.getString("msg"));
                        }
                        // The claim runs after the message is handed off. On code 0 it shows the
                        // dialog whose button closes the panel, which is why the panel is not
                        // closed here.
                        if(isGetAccostGifts){
                            upGetAccostGiftsData();
                        }else {
                            close(false);
                        }
                    }else {
                        ToastUtil.toastLongMessage(""+object.getString("msg"));
                    }
                } catch (Exception e) {
                    // Parse failures are only printed, and the panel stays open.
                    e.printStackTrace();
                }
            }
        });
    }
    /***
     * 发送礼物
     */
    private void sendGifs(int giftMoneyAll) {
        // giftMoneyAll is the total computed by the send button. Here it only lowers the shown
        // balance after success.
        HttpParams params=new HttpParams();
        params.put("userid",""+sendUserid);
        params.put("giftid",""+publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId());
        if(gifsNumPosition==-1){
            gifsNumPosition=gifsListNumListBean.size()-1;
        }
        params.put("giftnumid",""+gifsListNumListBean.get(gifsNumPosition).getId());
        Log.e("===送礼参数==",""+params.toString()+"=="+gifsNumPosition);

        showLoading("发送中");

        // On code 0 this lowers the shown balance, announces the gift on EventBus and sends the
        // gift message; other codes end without a message.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_1v1songli);
        postRequest.accessToken(true).params(params).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====送礼=onError==",e.getMessage()+"==");
            }
            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====送礼=onSuccess==",s+"==");
                try {
                    JSONObject object=new JSONObject(s);
                    if(object.getInt("code")==0) {
                        // The shown balance is lowered locally instead of being reloaded. Example:
                        // tv_UserYE at 500 and a total of 120 leave 380.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A value of 1 updates tv_UserYE and a value of 2 updates
                                // tv_jinbiNum, the same mapping the send button used for its
                                // check.
                                if(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoumaifangshi()==1){
                                    int yuE= Integer.parseInt(tv_UserYE.getText().toString())-giftMoneyAll;
                                    tv_UserYE.setText(String.valueOf(yuE));
                                }else if(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoumaifangshi()==2){
                                    int jinBi= Integer.parseInt(tv_jinbiNum.getText().toString())-giftMoneyAll;
                                    tv_jinbiNum.setText(String.valueOf(jinBi));
                                }
                            }
                        });

                        //赠送礼物的消息实体
                        SendGifts1v1Bean sendGifts1v1Bean=new SendGifts1v1Bean();
                        sendGifts1v1Bean.setImg(""+publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getPicture());
                        sendGifts1v1Bean.setType("@@@@@***");
                        sendGifts1v1Bean.setGiftsName(""+publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGiftname());//礼物名称
                        // Unlike the backpack message, this one carries the text gift and puts the
                        // svga address in both effect fields.
                        sendGifts1v1Bean.setText("gift");//礼物为gift
                        sendGifts1v1Bean.setGiftsNum(""+gifsListNumListBean.get(gifsNumPosition).getNum());//礼物数量
                        sendGifts1v1Bean.setUuid("");//唯一标识
                        sendGifts1v1Bean.setGifteffects(""+publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress());
                        sendGifts1v1Bean.setSvgaUrl(""+publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress());
                        String stringGift= new Gson().toJson(sendGifts1v1Bean);
                        // Posted before the message is sent, so the event fires whether or not
                        // delivery succeeds.
                        EventBus.getDefault().post(new TRTCSendGifts1v1SenderWrapperBean("1",sendGifts1v1Bean));

                        // Only logs the invite result; nothing else reacts to its success or
                        // failure.
                        V2TIMCallback callback=new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                Log.i("====1v1送礼信令===","成功");
                            }
                            @Override
                            public void onError(int i, String s) {
                                Log.i("====1v1送礼信令===",i+"=="+s);
                            }
                        };

                        if (messageHandler != null) {  //发送数据给麦手
                            MessageInfo info = MessageInfoUtil.buildCustomMessage(stringGift);
                            messageHandler.sendMessage(info);
                        }else {
                            // Without a handler, the gift JSON goes to tengxuncode as a signaling
                            // invite with a timeout of 0.
                            V2TIMManager.getSignalingManager().invite(tengxuncode, stringGift, 0,callback);
                        }

                        // Same ending as the backpack path: claim and dialog when an accost gift
                        // is pending, otherwise dismiss.
                        if(isGetAccostGifts){
                            upGetAccostGiftsData();
                        }else {
                            close(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /***
     * 修改搭讪数据
     */
    private void upGetAccostGiftsData() {
        // Claims the accost gift with the peer id and the uuid taken from the parsed latest
        // message.
        HttpParams params=new HttpParams();
        params.put("txcode",""+tengxuncode);
        params.put("uuid",""+sendAccostGifts1v1Bean.getUuid());

        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_lingquDashanJiangli);
        postRequest.params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }
            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject object=new JSONObject(s);
                    // Only code 0 shows the dialog. Other codes, errors and parse failures leave
                    // the panel open with no message.
                    if(object.getInt("code")==0){
                        showPopAccostGift();
                    }
                } catch (Exception e) {
                }
            }
        });
    }
    /***
     * 弹框显示领取搭讪礼物
     */
    private void showPopAccostGift() {
        // The dialog cannot be cancelled, so tv_queding is the only way out, and that button also
        // closes the panel.
        dialogAccostGifts=new CheckUpDialog(getActivity(), R.style.MyDialog);
        dialogAccostGifts.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogAccostGifts.setContentView(R.layout.activit_gifts_accost_dialog);
        dialogAccostGifts.setCancelable(false);

        ImageView img_gifts=dialogAccostGifts.findViewById(R.id.iv_giftsImage);
        TextView tv_GiftsName=dialogAccostGifts.findViewById(R.id.tv_GiftsName);
        TextView tv_content=dialogAccostGifts.findViewById(R.id.tv_content);

                // Shows the received gift stored in sendAccostGifts1v1Bean, not the one just sent.
                // With the name A and the count 5, the name line reads Ax5.
                Glide.with(getActivity())
                        .load(""+sendAccostGifts1v1Bean.getImg())
                        .error(R.drawable.image_error).into(img_gifts);
                tv_GiftsName.setText(""+sendAccostGifts1v1Bean.getGiftsName()+"x"+sendAccostGifts1v1Bean.getGiftsNum());
                tv_content.setText("您已成功领取搭讪礼物");
        dialogAccostGifts.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAccostGifts.dismiss();
                close(false);
            }
        });

        dialogAccostGifts.show();
    }

    //下载gifs文件
    public void onDownloadGifsFile(String giftDownAddress) {

        // Saves under BaseConstants.Save_gift_path with the name from FileUtils.getFileName. The
        // cell click checks the same path before calling here, so an existing file is not fetched
        // again.
        EasyHttp.downLoad(giftDownAddress).savePath(BaseConstants.Save_gift_path).saveName(FileUtils.getFileName(giftDownAddress)).execute(new DownloadProgressCallBack<String>() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                // Example: 512 of 2048 bytes gives 25. The multiplication happens in long before
                // the cast to int.
                int  progress = (int) (bytesRead * 100 / contentLength);
                Log.i("=====礼物下载===", progress + "% ");

            }
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(String path) {
                // Only logged; nothing here records the saved path.
                Log.i("=====礼物保存路径===", "=" + path);
            }
            @Override
            public void onError(ApiException e) {
                Log.i("=====礼物下载===", "onError=" + e.getMessage());
            }
        });
    }
    /**
     * scrollview滑动礼物
     */
    private void setGiftViewpage() {

        // setMaps receives the publicGiftBeans object itself, which is why viewPageSetData refills
        // that list in place.
        scrollAdapter = new HorizontalScrollAdapter(getActivity());
        scrollAdapter.setMaps(publicGiftBeans);

        mGiftPanelViewPager.setAdapter(scrollAdapter);
        circleIndicator.setViewPager(mGiftPanelViewPager);
        mGiftPanelViewPager.setCurrentItem(0);

        mGiftPanelViewPager.setOffscreenPageLimit(3);//控制向左或向右保留的页面数量
        mGiftPanelViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                Log.e("===position=", "==" + position);
                // Because getItemPosition returns POSITION_NONE, this rebuilds every page, so
                // highlights changed on another page appear after a swipe.
                scrollAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * scrollview滑动礼物-设置数据
     */
    private void viewPageSetData(int type) {
        // The list is cleared and refilled in place so that scrollAdapter still sees it. The new
        // tab starts with no gift selected, as the old indices point into the old list.
        PageGiftPosstion=0;
        GiftPosstion=-1;
        publicGiftBeans.clear();
        // Each source item becomes a new PublicGiftBean, so the selection flag later set on cells
        // never touches giftListBeans, fensiListBeans or beiBaodataBeanList.
        List<IMGifsListDataBean.DataBean.PublicGiftBean> publicGiftBeansList=new ArrayList<>();
        publicGiftBeansList.clear();
        switch (type){//礼物类型：1是普通礼物，2是粉丝礼物，3是背包礼物
            case 1:
                for (int i=0;i<giftListBeans.size();i++){
                    IMGifsListDataBean.DataBean.PublicGiftBean dataBean=new IMGifsListDataBean.DataBean.PublicGiftBean();
                    dataBean.setId(giftListBeans.get(i).getId());
                            dataBean.setCreatetime(giftListBeans.get(i).getCreatetime());
                            dataBean.setGifteffects(giftListBeans.get(i).getGifteffects());
                            dataBean.setGiftgrade(giftListBeans.get(i).getId());
                            dataBean.setGiftname(giftListBeans.get(i).getGiftname());
                            dataBean.setPicture(giftListBeans.get(i).getPicture());
                            dataBean.setGoldmoney(giftListBeans.get(i).getGoldmoney());
                            dataBean.setGoumaifangshi(giftListBeans.get(i).getGoumaifangshi());
                            dataBean.setLiwuguishu(giftListBeans.get(i).getLiwuguishu());
                            dataBean.setShifouguizu(giftListBeans.get(i).getShifouguizu());
                            dataBean.setShifouquanfu(giftListBeans.get(i).getShifouquanfu());
                            dataBean.setStatus(giftListBeans.get(i).getStatus());
                            dataBean.setSvgaaddress(giftListBeans.get(i).getSvgaaddress());
                            dataBean.setVersion(giftListBeans.get(i).getVersion());

                    publicGiftBeansList.add(dataBean);
                }

                break;
            case 2:
                for (int i=0;i<fensiListBeans.size();i++){
                    IMGifsListDataBean.DataBean.PublicGiftBean dataBean=new IMGifsListDataBean.DataBean.PublicGiftBean();
                    dataBean.setId(fensiListBeans.get(i).getId());
                            dataBean.setCreatetime(fensiListBeans.get(i).getCreatetime());
                            dataBean.setGifteffects(fensiListBeans.get(i).getGifteffects());
                            dataBean.setGiftgrade(fensiListBeans.get(i).getId());
                            dataBean.setGiftname(fensiListBeans.get(i).getGiftname());
                            dataBean.setPicture(fensiListBeans.get(i).getPicture());
                            dataBean.setGoldmoney(fensiListBeans.get(i).getGoldmoney());
                            dataBean.setGoumaifangshi(fensiListBeans.get(i).getGoumaifangshi());
                            dataBean.setLiwuguishu(fensiListBeans.get(i).getLiwuguishu());
                            dataBean.setShifouguizu(fensiListBeans.get(i).getShifouguizu());
                            dataBean.setShifouquanfu(fensiListBeans.get(i).getShifouquanfu());
                            dataBean.setStatus(fensiListBeans.get(i).getStatus());
                            dataBean.setSvgaaddress(fensiListBeans.get(i).getSvgaaddress());
                            dataBean.setVersion(fensiListBeans.get(i).getVersion());

                    publicGiftBeansList.add(dataBean);
                }
                break;
            case 3:
                // Backpack items copy getLiwushuliang into liwuguishu, which the cells show as
                // stock while isBeibao is true; Goumaifangshi and Shifouguizu are not copied for
                // them.
                for (int i=0;i<beiBaodataBeanList.size();i++){
                    IMGifsListDataBean.DataBean.PublicGiftBean dataBean=new IMGifsListDataBean.DataBean.PublicGiftBean();
                    dataBean.setId(beiBaodataBeanList.get(i).getId());
                    dataBean.setCreatetime(beiBaodataBeanList.get(i).getCreatetime());
                    dataBean.setGifteffects(beiBaodataBeanList.get(i).getGifteffects());
                    dataBean.setGiftgrade(beiBaodataBeanList.get(i).getId());
                    dataBean.setGiftname(beiBaodataBeanList.get(i).getGiftname());
                    dataBean.setPicture(beiBaodataBeanList.get(i).getPicture());
                    dataBean.setGoldmoney(beiBaodataBeanList.get(i).getGoldmoney());
                    dataBean.setLiwuguishu(beiBaodataBeanList.get(i).getLiwushuliang());
                    dataBean.setShifouquanfu(beiBaodataBeanList.get(i).getShifouquanfu());
                    dataBean.setStatus(beiBaodataBeanList.get(i).getStatus());
                    dataBean.setSvgaaddress(beiBaodataBeanList.get(i).getSvgaaddress());
                    dataBean.setVersion(beiBaodataBeanList.get(i).getVersion());

                    publicGiftBeansList.add(dataBean);
                }
                break;
        }

        // initData splits the flat list into pages of pageSize, and the notify then rebuilds every
        // page from the refilled list.
        publicGiftBeans.addAll(initData(publicGiftBeansList));//按页拆分
        scrollAdapter.notifyDataSetChanged();
    }


    /**
     * Copies beans into a new list and returns subList views of that copy, full pages first, then
     * a shorter last page if one remains. Example: 19 items give pageCount 2, pages 0-8 and 8-16,
     * and a remainder of 3 as page 16-19. 16 items give exactly two pages, and 5 items give one
     * page of 5. An empty list gives one empty page, which makes instantiateItem show
     * iv_imageKong.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> initData(List<IMGifsListDataBean.DataBean.PublicGiftBean> beans) {
        List<IMGifsListDataBean.DataBean.PublicGiftBean> publicGifItemBeans = new ArrayList<>();
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifItemBeanss = new ArrayList<>();
        publicGifItemBeans.clear();
        publicGifItemBeans.addAll(beans);
        if (publicGifItemBeans.size() > pageSize) {//说明需要分页处理
            int laseItemPageSize =0;
            int pageCount=publicGifItemBeans.size()/pageSize;
            for (int i = 0; i < pageCount; i++) {
                List<IMGifsListDataBean.DataBean.PublicGiftBean> pagedList=new ArrayList<>();
                pagedList.clear();
                int toIndex = (i + 1) * pageSize;
                // Both branches start at i*pageSize, since for i equal to 0 the start is 0 either
                // way.
                if(i==0){
                    pagedList =publicGifItemBeans.subList(i, toIndex);
                }else {
                    pagedList =publicGifItemBeans.subList(i*pageSize, toIndex);
                }
                publicGifItemBeanss.add(pagedList);
            }
            // The remainder becomes the shorter last page; when it is 0, all pages are full and
            // none is added.
            laseItemPageSize =publicGifItemBeans.size() % pageSize;
            if(laseItemPageSize>0){//最后一页的数据
                List<IMGifsListDataBean.DataBean.PublicGiftBean> pagedListLast=new ArrayList<>();
                pagedListLast.clear();
                pagedListLast =publicGifItemBeans.subList(publicGifItemBeans.size()-laseItemPageSize, publicGifItemBeans.size());
                publicGifItemBeanss.add(pagedListLast);
            }

        } else {//不需要分页了
            List<IMGifsListDataBean.DataBean.PublicGiftBean> pagedListOne=new ArrayList<>();
            pagedListOne.clear();
            pagedListOne =publicGifItemBeans.subList(0, publicGifItemBeans.size());
            publicGifItemBeanss.add(pagedListOne);
        }
        return publicGifItemBeanss;
    }
    /**
     * Both indices point into publicGiftBeans. They are set together by a cell click and reset
     * when a tab's data is shown.
     */
    private int GiftPosstion = -1;//礼物在页内的下标
    private int PageGiftPosstion = 0;//礼物所在页的下标
    /**
     * Turns each page of the shared list into a new four-column RecyclerView. setMaps must run
     * before the pager first calls getCount.
     */
    public class HorizontalScrollAdapter extends PagerAdapter {
        private Context context;
        private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifItemBean;
        public HorizontalScrollAdapter(Context context) {
            this.context = context;
        }
        @Override
        public int getCount() {
            // Reads the shared list directly, so it counts the pages as last refilled by
            // viewPageSetData.
            return publicGifItemBean.size();
        }

        public void setMaps(List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> beans) {
            this.publicGifItemBean = beans;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //下面实现适配器adapter
            recyclerView = new RecyclerView(context);
            GridLayoutManager manager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            // The empty-state image follows the page being built; only an empty tab produces a
            // page of size 0.
            if(publicGifItemBean.get(position).size()>0) {
                iv_imageKong.setVisibility(View.GONE);
            }else {
                iv_imageKong.setVisibility(View.VISIBLE);
            }
            baseViewPageAdapterGift=new BaseRVAdapter(getActivity(),publicGifItemBean.get(position)) {
                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.room_gift_vertical_item; //礼物item
                }
                @Override
                public void onBind(BaseViewHolder holder, int position1) {
                    // position is the page and position1 the cell within it; a click stores them
                    // as PageGiftPosstion and GiftPosstion.
                    IMGifsListDataBean.DataBean.PublicGiftBean itemBean=publicGifItemBean.get(position).get(position1);

                    ImageView imgGifsView = holder.getImageView(R.id.verticalImgView);
                    HelperGlide.loadImg(getActivity(),""+itemBean.getPicture(),imgGifsView);
                    holder.getTextView(R.id.verticalText).setText(""+itemBean.getGiftname());
                    TextView tvGifsGoldMoney = holder.getTextView(R.id.tv_gifsgoldmoney);
                    LinearLayout ll_giftXZ = holder.getView(R.id.ll_giftXZLine);
                    // The highlight comes from the flag on the bean, which the click loop below
                    // sets, not from the selection indices.
                    if(itemBean.isGifItemPosition()){
                        ll_giftXZ.setBackground(getActivity().getResources().getDrawable(R.drawable.room_gift_xz_line5));
                    }else {
                        ll_giftXZ.setBackground(null);
                    }

                    ImageView giftMoneyZuanshiIcon=holder.getImageView(R.id.iv_zuanshiIcon);
                    ImageView giftMoneyJinBiIcon=holder.getImageView(R.id.iv_jinbiIcon);
                    TextView tv_QuanfuText=holder.getTextView(R.id.tv_quanfuText);
                    if(itemBean.getShifouquanfu()==1){//是不是显示全服
                        tv_QuanfuText.setVisibility(View.VISIBLE);
                    }else{
                        tv_QuanfuText.setVisibility(View.GONE);
                    }

                    // Reads the fragment's isBeibao at bind time. Backpack cells show the stock
                    // with both icons hidden; other cells show the price, with the icon chosen by
                    // Goumaifangshi.
                    if(isBeibao){
                        giftMoneyZuanshiIcon.setVisibility(View.GONE);
                        giftMoneyJinBiIcon.setVisibility(View.GONE);
                        tvGifsGoldMoney.setText("x "+itemBean.getLiwuguishu());//显示礼物数量
                    }else {
                        if(itemBean.getGoumaifangshi()==1){//是不是显示金币钻石
                            giftMoneyZuanshiIcon.setVisibility(View.VISIBLE);
                            giftMoneyJinBiIcon.setVisibility(View.GONE);
                        }else if(itemBean.getGoumaifangshi()==2){
                            giftMoneyZuanshiIcon.setVisibility(View.GONE);
                            giftMoneyJinBiIcon.setVisibility(View.VISIBLE);
                        }
                        tvGifsGoldMoney.setText(""+itemBean.getGoldmoney());
                    }

                    ll_giftXZ.setOnClickListener(new View.OnClickListener() {//选择礼物
                        @Override
                        public void onClick(View v) {
                            PageGiftPosstion=position;
                            GiftPosstion=position1;
                            // Reads through publicGiftBeans, which is the same list object as
                            // publicGifItemBean.
                            String svgaaddress = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress();
                            // The effect file is fetched only if a file with the name from
                            // FileUtils.getFileName is not yet under Save_gift_path.
                            boolean isFile=FileUtils.fileIsExists(BaseConstants.Save_gift_path+FileUtils.getFileName(svgaaddress));
                            Log.i("===下载地址==","==="+isFile+"=="+svgaaddress);
                            if(!isFile){
                                onDownloadGifsFile(""+svgaaddress);//下载礼物文件
                            }
                            // Marks every bean with the clicked id across all pages. Items sharing
                            // an id are highlighted together, and the previous choice is cleared.
                            for(int i=0;i<publicGifItemBean.size();i++){
                                for(int j=0;j<publicGifItemBean.get(i).size();j++){
                                    if(publicGifItemBean.get(i).get(j).getId()==itemBean.getId()){
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(true);
                                    }else {
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(false);
                                    }
                                }
                            }
                            // Redraws the cells so the moved highlight becomes visible.
                            notifyDataSetChanged();
                        }
                    });
                }
            };
            recyclerView.setAdapter(baseViewPageAdapterGift);

            // The RecyclerView is both the added page and the returned key, which is what
            // isViewFromObject compares.
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
        /**
         * Each notify therefore also builds new grid adapters, replacing baseViewPageAdapterGift
         * and recyclerView with those of the last page created.
         */
        @Override
        public int getItemPosition(Object object) {
            //刷新时重建所有页面
            return POSITION_NONE;
        }
    }


    /***
     * 礼物列表
     */
    private void GetGifListList() {
        // A single request supplies both catalogue lists and both balances.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_gift);
        postRequest.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("code") == 0) {
                        IMGifsListDataBean giftNumListBean = new Gson().fromJson(s, IMGifsListDataBean.class);
                        imGifsListDataBean = giftNumListBean;

                        // The old lists are cleared, and the fields then point at the lists from
                        // the response.
                        giftListBeans.clear();
                        fensiListBeans.clear();
                        giftListBeans=imGifsListDataBean.getData().getGiftList();
                        fensiListBeans=imGifsListDataBean.getData().getFensiList();
                        // The balances are kept only as text; the send paths parse them back into
                        // int.
                        tv_UserYE.setText(""+imGifsListDataBean.getData().getDiamonds());
                        tv_jinbiNum.setText(""+imGifsListDataBean.getData().getJinbi());

                        // Fills the pager with the first tab's items once the data is in place.
                        viewPageSetData(1);//ViewPage的显示

                    }else {
                        ToastUtil.toastLongMessage(""+object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /***
     * 背包礼物
     */
    private void getBeiBaoData() {
        // The list is filled in place and stays hidden until the third tab is clicked, which
        // copies it into pages.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack);
        postRequest.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("code") == 0) {
                        MyBeiBaoBean giftNumListBean = new Gson().fromJson(s, MyBeiBaoBean.class);
                        List<MyBeiBaoBean.DataBean> dataBeanList = giftNumListBean.getData();
                        beiBaodataBeanList.clear();
                        beiBaodataBeanList.addAll(dataBeanList);
                    }else {
                        ToastUtil.toastLongMessage(""+object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /***
     * 礼物数量列表
     */
    private void GetGifNumListList() {
        // On code 0 this replaces the count list, reverses it and rebinds the popup list; other
        // codes show the server's msg.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_giftnum);
        postRequest.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====礼物数量列表=onError==",e.getMessage()+"==");
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("code") == 0) {
                        GifsListNumBean giftNumListBean = new Gson().fromJson(s, GifsListNumBean.class);
                        gifsListNumListBean.clear();
                        gifsListNumListBean.addAll(giftNumListBean.getData().getList());

                        // Reversed so that the server's first entry ends up last, where the
                        // default index size-1 and the display in onBind pick it up.
                        Collections.reverse(gifsListNumListBean);//反转list数据

                        // Rebinding also writes that default count into tv_SendGiftNum.
                        baseRVAdapterGiftNum.notifyDataSetChanged();

                    }else {
                        ToastUtil.toastLongMessage(""+object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void show(FragmentManager manager) {
        // isAdded keeps a second call from adding the fragment again while it is still attached.
        if (!isAdded()) {
            show(manager, TAG);
        }
    }

    @Override
    public void close(boolean isHalfState) {
        // true hides the sheet through mBehavior and leaves the fragment added; false dismisses
        // it. Every close in this class passes false.
        if (isHalfState) {
            if (mBehavior != null) {
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        } else {
            dismiss();
        }
    }
    /***
     * 截取数字
     * @param content
     * @return
     */
    public String getNumbers(String content) {
        // Returns the first run of digits, or an empty string if there is none, since the loop
        // returns on its first match. Example: x12ab34 gives 12.
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }

    /**
     * 截取非数字
     *
     * @param content
     * @return
     */
    public String splitNotNumber(String content) {
        // Returns the first run of non-digits. Example: 12ab34 gives ab, and a string of digits
        // only gives an empty string.
        Pattern pattern = Pattern.compile("\\D+");


        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }

    // 礼物数量选择
    private void dialogPopupGiftNum() {
        // A new window wraps the shared popupGiftNum on each open. Focusable and
        // outside-touchable, with a background drawable set, it closes on a tap outside.
        popupWindowGiftNum = new PopupWindow(popupGiftNum, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowGiftNum.setFocusable(true);
        popupWindowGiftNum.setOutsideTouchable(true);
        popupWindowGiftNum.setAnimationStyle(R.style.anim_menu_bottombar);
        popupWindowGiftNum.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // The popup's getWidth is the WRAP_CONTENT value (-2), so the content's measured width
        // centres it.
        popupGiftNum.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Example: a 1080-pixel display and a 300-pixel popup give xPos 390. With Gravity.BOTTOM
        // and y 0, the popup sits on the bottom edge.
        int xPos = display.getWidth() / 2 - popupGiftNum.getMeasuredWidth() / 2;
        popupWindowGiftNum.showAtLocation(getView(), Gravity.BOTTOM, xPos, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
