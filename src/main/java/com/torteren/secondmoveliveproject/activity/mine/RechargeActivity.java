/*
 * Lets the user pick or type a recharge amount, shows how many units it converts to, and starts a
 * payment through the Fuiou pay SDK. getRechargeJewelData loads the preset amounts and the ratio
 * from the server, fills the three-column grid, and prefills the first preset. The grid, the
 * amount field and its TextWatcher share positionNUm and bili to keep the highlight and the
 * converted total in step. Confirming needs both an amount and a chosen pay method. It then asks
 * the server for an order in getAppRecharge and hands that order to toWxPayOrAliPay. Leaving the
 * screen may first reopen a room screen chosen by the "identity" extra.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.fuiou.pay.sdk.EnvType;
import com.fuiou.pay.sdk.FUPayCallBack;
import com.fuiou.pay.sdk.FUPayParamModel;
import com.fuiou.pay.sdk.FUPaySDK;
import com.fuiou.pay.sdk.FUPayType;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.AlipayDataBean;
import com.torteren.secondmoveliveproject.bean.AppRechargeBean;
import com.torteren.secondmoveliveproject.bean.JewelListDataBean;
import com.torteren.secondmoveliveproject.bean.WXPayBean;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;
import com.torteren.secondmoveliveproject.utils.PayResult;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.torteren.secondmoveliveproject.utils.WXPayUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * app充值页面
 */
public class RechargeActivity extends BaseActivity {
    @BindView(R.id.et_money_shuru)
    EditText et_money_shuru;
    @BindView(R.id.tv_zhuanshiAll)
    TextView tv_zhuanshiAll;
    @BindView(R.id.tv_chongzhiBL)
    TextView tv_chongzhiBL;
    @BindView(R.id.recy_money_view)
    RecyclerView recy_money_view;
    @BindView(R.id.iv_weixinzhifu)
    ImageView iv_weixinzhifu;
    @BindView(R.id.iv_zhifubaozhifu)
    ImageView iv_zhifubaozhifu;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_zhuanshi)
    TextView tv_zhuanshi;
    private BaseRVAdapter baseRVAdapter;
    /**
     * Backs the grid adapter and is shared with the watcher and the loader; it is only ever
     * appended to, in getRechargeJewelData.
     */
    private List<JewelListDataBean.DataBean.ListBean> dataBeanList = new ArrayList<>();
    /**
     * Index of the highlighted preset, or -1 when the typed amount is below the highlighted
     * preset's money and nothing is highlighted.
     */
    private int positionNUm = 0;  //列表选中位置
    private WXPayUtils wxPayUtils;
    /**
     * 0 means no method chosen yet, which tv_queding rejects; ll_zhifubao sets 1 and ll_weixin
     * sets 2, and toWxPayOrAliPay picks the SDK pay type from it.
     */
    private int moneyPayType = 0; //支付方式
    /**
     * Integer ratio parsed from the server's recharge ratio; it stays 0 until the list loads, so
     * every converted total computed before that is 0.
     */
    private int bili = 0;
    private String ZuanShiNum;
    private String identity;
    /**
     * Message code that mHandler matches in its switch to recognise a pay result.
     */
    private static final int SDK_PAY_FLAG = 10001;
    private Context mContext;
    @Override
    protected void initData() {
        tv_title.setText("充值");
        // Read once at start; finishExit compares it against "audience", "master" and
        // "VideoAudience" to decide which room screen to reopen.
        identity = getIntent().getStringExtra("identity");
        wxPayUtils = new WXPayUtils(this);
        mContext =this;
    }

    @Override
    protected void initView() {
        // Presets are laid out three per row.
        recy_money_view.setLayoutManager(new GridLayoutManager(this, 3));
        baseRVAdapter = new BaseRVAdapter<JewelListDataBean.DataBean.ListBean>(this, dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView textView = holder.getTextView(R.id.tv_zhuanshiNum);
                TextView textView1 = holder.getTextView(R.id.tv_money);

                LinearLayout view = holder.getView(R.id.ll_money_item);

                // "#.#" drops a trailing ".0", so a money of 6.0 formats as "6"; that plain
                // integer text is what Integer.parseInt expects on the next line.
                NumberFormat formats = new DecimalFormat("#.#");

                // The converted count is the whole preset amount times bili, for example money 6.0
                // with bili 10 shows 60.
                textView.setText("" + Integer.parseInt(formats.format(dataBeanList.get(position).getMoney())) * bili);
                textView1.setText("" + dataBeanList.get(position).getName());

                // Only the item at positionNUm gets the outlined background and the highlight
                // colour on its name; with positionNUm at -1 every item is drawn unselected.
                if (positionNUm == position) {
                    view.setBackground(getResources().getDrawable(R.drawable.money_item_bg_line));
                    textView.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                    textView1.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                } else {
                    view.setBackground(getResources().getDrawable(R.drawable.ling_10dp_bg));
                    textView.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                    textView1.setTextColor(getResources().getColor(R.color.black));
                }

                // Clicking makes this item the selection, copies its amount into the field and
                // recomputes the total.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        positionNUm = position;

                        String shuju = formats.format(dataBeanList.get(positionNUm).getMoney());
                        // setText fires the TextWatcher; because the typed amount now equals this
                        // preset's money, the watcher's greater-than test fails and the new
                        // selection survives.
                        et_money_shuru.setText(shuju);

                        // Sets the total from the formatted product after the watcher has written
                        // its own value, so the grid's format is what stays on screen.
                        tv_zhuanshiAll.setText("" + formats.format(dataBeanList.get(positionNUm).getMoney() * bili));

                        // Rebinds every item so the old highlight is cleared and the new one is
                        // drawn.
                        notifyDataSetChanged();
                    }
                });

            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_recharge_money_item;
            }
        };
        recy_money_view.setAdapter(baseRVAdapter);

        et_money_shuru.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field returns the highlight to the first preset; tv_zhuanshiAll
                // keeps its last value.
                if (s.toString().length() == 0) {
                    positionNUm = 0;
                    // The refresh is posted so it runs after this text-change callback returns,
                    // not during it.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            baseRVAdapter.notifyDataSetChanged();
                        }
                    });
                } else if (s.toString().equals(".")) {
                    // A lone "." is no amount yet.
                    tv_zhuanshiAll.setText("0");
                } else {
                    // Deselects when the typed amount is below the highlighted preset, for example
                    // preset 30 and input "3"; a larger input keeps the highlight. The positionNUm
                    // >= 0 check keeps get from being called with -1.
                    if (positionNUm >= 0 && dataBeanList.get(positionNUm).getMoney() > Double.parseDouble(s.toString())) {
                        positionNUm = -1;
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                baseRVAdapter.notifyDataSetChanged();
                            }
                        });

                    }
                    // Re-reads the field rather than s; both hold the same text inside
                    // afterTextChanged.
                    double sum = Double.parseDouble(et_money_shuru.getText().toString());
                    // The cast truncates toward zero, for example 2.5 × 3 = 7.5 shows 7.
                    long money = (long) (sum * bili);

                    tv_zhuanshiAll.setText("" + money);

                }
            }
        });

        // Starts the async load that fills dataBeanList and bili; until it answers, the grid is
        // empty.
        getRechargeJewelData();  //获取充值金额
    }
    /**
     * The on-screen back control and the hardware back key both go through finishExit.
     */
    @OnClick(R.id.rl_back)
    public void rl_back() {
        finishExit();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling never runs and only
        // finishExit closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishExit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void finishExit(){
        // A null or unmatched identity opens nothing and just finishes.
        if(identity != null){
            if (identity.equals("audience")) {
                startActivity(new Intent(this, VoiceRoomNewAudienceActivity.class));
            }else if (identity.equals("master")) {
                startActivity(new Intent(this, VoiceRoomMasterActivity.class));
            }else if (identity.equals("VideoAudience")) {
                startActivity(new Intent(this, VideoLiveRoomAudienceActivity.class)  );
            }
        }
        finish();
    }

    @OnClick(R.id.ll_weixin)
    public void ll_weixin() {
        // Marks the WeChat icon selected and clears the Alipay icon, so only one of the two shows
        // as chosen.
        moneyPayType = 2;
        iv_weixinzhifu.setSelected(true);
        iv_zhifubaozhifu.setSelected(false);
    }

    @OnClick(R.id.ll_zhifubao)
    public void ll_zhifubao() {
        // Mirror of ll_weixin: value 1 with the Alipay icon selected.
        moneyPayType = 1;
        iv_weixinzhifu.setSelected(false);
        iv_zhifubaozhifu.setSelected(true);

    }

    //确定支付
    @OnClick(R.id.tv_queding)
    public void tv_queding() {
        // Only an empty field is rejected here; the typed text is sent to the server as it stands.
        if (TextUtils.isEmpty(et_money_shuru.getText().toString())) {
            ToastUtil.toastLongMessage("请输入充值金额");
            return;
        }

        if (moneyPayType == 0) {
            ToastUtil.toastLongMessage("请选择支付方式");
            return;
        }

        // Both checks passed, so an order is requested with the current amount and moneyPayType.
        getAppRecharge();

    }


    /**
     * Receives WxPayEvent on the main thread and only logs its result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayEvent(WxPayEvent payEvent) {
        Log.e("====WxPayEvent==",payEvent.isResult()+"===");
    }

    //支付
    private void fuyouPayNew() {
        HttpParams httpParams = new HttpParams();
        String url = null;
        if (moneyPayType == 2) { //微信
            url = BaseNetWorkAllApi.APP_diamondRecharge;
        } else if ((moneyPayType == 1)) { //支付宝
            url = BaseNetWorkAllApi.NEWAPP_ailpay_diamondRecharge;
        }
        httpParams.put("deviceType", "2");
        httpParams.put("money", et_money_shuru.getText().toString());
        Log.i("=====支付==", moneyPayType + "==" + httpParams.toString());
        showLoading();
        PostRequest postRequest = EasyHttp.post(url)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                ;
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.i("=====支付=onError==", e.getMessage() + "==");
                hideLoading();
            }

            @Override
            public void onSuccess(String model) {
                hideLoading();
                Log.i("=====支付=onSuccess==", model + "==");
                try {
                    JSONObject jsonObject = new JSONObject(model);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        if (moneyPayType == 2) {//微信
                            WXPayBean wxPayBean = gson.fromJson(model, WXPayBean.class);
                            wxPayUtils.toWXPayNotSign(RechargeActivity.this, wxPayBean.getData().getPartnerid() + "",
                                    wxPayBean.getData().getPrepayid() + "", wxPayBean.getData().getPackageX() + "",
                                    wxPayBean.getData().getNoncestr() + "", wxPayBean.getData().getTimestamp() + "",
                                    wxPayBean.getData().getSign() + "");
                        } else if (moneyPayType == 1) { //支付宝
                            AlipayDataBean alipayDataBean = gson.fromJson(model, AlipayDataBean.class);
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(RechargeActivity.this);
                                    Map<String, String> result = alipay.payV2(alipayDataBean.getMsg() + "", true);

                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();

                        }
                    } else {

                        ToastshowUtils.showToastSafe(jsonObject.getString("msg") + "");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void getLingQuJL() {
        HttpParams httpParams = new HttpParams();
        String url = null;
        if (moneyPayType == 2) { //微信
            url = BaseNetWorkAllApi.APP_diamondRecharge;
        } else if ((moneyPayType == 1)) { //支付宝
            url = BaseNetWorkAllApi.APP_alipay_diamondRecharge;

        }


        httpParams.put("money", et_money_shuru.getText().toString());
        Log.i("=====支付==", moneyPayType + "==" + httpParams.toString());
        showLoading();
        PostRequest postRequest = EasyHttp.post(url)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                ;
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.i("=====支付=onError==", e.getMessage() + "==");
                hideLoading();
            }

            @Override
            public void onSuccess(String model) {
                hideLoading();
                Log.i("=====支付=onSuccess==", model + "==");
                try {
                    JSONObject jsonObject = new JSONObject(model);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        if (moneyPayType == 2) {//微信
                            WXPayBean wxPayBean = gson.fromJson(model, WXPayBean.class);
                            wxPayUtils.toWXPayNotSign(RechargeActivity.this, wxPayBean.getData().getPartnerid() + "",
                                    wxPayBean.getData().getPrepayid() + "", wxPayBean.getData().getPackageX() + "",
                                    wxPayBean.getData().getNoncestr() + "", wxPayBean.getData().getTimestamp() + "",
                                    wxPayBean.getData().getSign() + "");
                        } else if (moneyPayType == 1) { //支付宝
                            AlipayDataBean alipayDataBean = gson.fromJson(model, AlipayDataBean.class);
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(RechargeActivity.this);
                                    Map<String, String> result = alipay.payV2(alipayDataBean.getMsg() + "", true);

                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();

                        }
                    } else {

                        ToastshowUtils.showToastSafe(jsonObject.getString("msg") + "");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }


    /**
     * Runs on the main thread; it turns the result map from an Alipay PayTask into a PayResult and
     * shows a failure toast for any status other than the one checked below.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj must be the Map returned by payV2, as posted with SDK_PAY_FLAG.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Log.e("===支付成功===", "==");

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Log.e("===支付失败===", "==" + payResult.toString());
                        ToastUtil.toastLongMessage("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取充值金额列表
     */
    private void getRechargeJewelData() {
        // Sends only the access token and timestamp, with no body parameters.
        PostRequest amountListRequest = EasyHttp.post(BaseNetWorkAllApi.NEWAPP_getRechargeAmountList)
                .accessToken(true)
                .timeStamp(true);
        amountListRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                ToastUtil.toastShortMessage(e.getMessage());
            }
            @Override
            public void onSuccess(String model) {
                hideLoading();
                Log.i("=====颜豆列表=onSuccess==", "======" + model);
                try {
                    JSONObject jsonObject = new JSONObject(model);
                    int code = jsonObject.getInt("code");
                    // Any code other than 0 shows the server's msg and leaves the list, bili and
                    // the field unchanged.
                    if (code == 0) {
                        Gson gson = new Gson();
                        JewelListDataBean jewelListDataBean = gson.fromJson(model, JewelListDataBean.class);
                        List<JewelListDataBean.DataBean.ListBean> jewelListDataBeanList = jewelListDataBean.getData().getList();
                        // Appends to the shared list, so the adapter sees the presets once
                        // notifyDataSetChanged runs.
                        dataBeanList.addAll(jewelListDataBeanList);
                        NumberFormat formats = new DecimalFormat("#.#");
                        String beilv = formats.format(jewelListDataBean.getData().getRechargeRatio());
                        // A ratio of 10.0 formats as "10" and parses to 10. It must be set before
                        // the setText below, because that fires the watcher, which multiplies by
                        // bili.
                        bili = Integer.parseInt(beilv);
                        ZuanShiNum = jewelListDataBean.getData().getYue();

                        tv_zhuanshi.setText("" + ZuanShiNum);
                        tv_chongzhiBL.setText("充值比例 1：" + beilv);

                        // positionNUm is still 0 unless the user already typed, so this normally
                        // prefills the first preset.
                        String shuju = formats.format(dataBeanList.get(positionNUm).getMoney());
                        et_money_shuru.setText(shuju);

                        tv_zhuanshiAll.setText("" + formats.format(dataBeanList.get(positionNUm).getMoney() * bili));

                        baseRVAdapter.notifyDataSetChanged();

                    } else {
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The loading indicator shown here is hidden on each error path or by toWxPayOrAliPay after a
     * successful order.
     */
    private void getAppRecharge(){
        showLoading();
        HttpParams httpParams = new HttpParams();
        httpParams.put("deviceType", "2");
        // deviceType "2" and the raw field text are the only order parameters.
        httpParams.put("money", et_money_shuru.getText().toString());
        PostRequest rechargeRequest = EasyHttp.post(BaseNetWorkAllApi.NEWAPP_getAPPRecharge)
                .accessToken(true)
                .params(httpParams)
                .timeStamp(true);
        rechargeRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                ToastUtil.toastShortMessage(e.getMessage());
            }
            @Override
            public void onSuccess(String model) {
                Log.i("=====颜豆列表=onSuccess==", "======" + model);

                try {
                    JSONObject jsonObject = new JSONObject(model);
                    int code = jsonObject.getInt("code");
                    // A code of 0 means the server created an order; its fields arrive as
                    // AppRechargeBean data.
                    if (code == 0) {
                        //1==支付宝,2==微信
                        Gson gson = new Gson();
                        AppRechargeBean appRechargeBean = gson.fromJson(model, AppRechargeBean.class);
                        // Loading is left on here, because toWxPayOrAliPay hides it just before
                        // launching the SDK.
                        toWxPayOrAliPay(appRechargeBean);
                    } else {
                        hideLoading();
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    hideLoading();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies the server's order into a FUPayParamModel, configures the SDK, and launches the route
     * matching moneyPayType.
     */
    private void toWxPayOrAliPay(AppRechargeBean appRechargeBean){
        AppRechargeBean.DataBean dataBean = appRechargeBean.getData();
        FUPayParamModel payModel = new FUPayParamModel();
        payModel.mchntCd = dataBean.getMchntCd();//商户号
        payModel.orderDate = dataBean.getOrderDate();//订单日期
        // The server sends the amount as a string; it is parsed to a long here.
        payModel.orderAmt =  Long.parseLong(dataBean.getOrderAmt()); //订单金额
        payModel.orderId = dataBean.getOrderId();//订单号
        payModel.pageNotifyUrl = dataBean.getBackNotifyUrl();
        payModel.backNotifyUrl = dataBean.getBackNotifyUrl(); //异步回调地址
        payModel.goodsName = dataBean.getGoodsName();  //商品名称
        payModel.goodsDetail = dataBean.getGoodsDetail(); //商品描述信息
        payModel.orderTmStart = dataBean.getOrderTmStart();
        payModel.orderTmEnd = dataBean.getOrderTmEnd();
        payModel.order_token = dataBean.getOrder_token();
        // Built from the merchant code in the same order as the trailing pattern comment.
        payModel.appScheme = "fuioupay://" + dataBean.getMchntCd() + "/01"; //uri://+mchntCd+/01
        //==自定义传参==
        payModel.miniParams = "&yandou="+(long) (Double.parseDouble(et_money_shuru.getText().toString())*bili) ; //颜豆数量，参数以 & 分割的键值对形式传递
        // The environment and WeChat app id are set on each launch, before startPayType is called.
        FUPaySDK.setPayEnvType(EnvType.PRO);  //生产环境
        FUPaySDK.initWXApi("YOUR_WX_APP_ID"); //微信appId
        FUPayCallBack payCallBack = new FUPayCallBack() {
            @Override
            public void payResultCallBack(boolean isSuc, String code, String msg) {

                String result = "isSuc="+isSuc+"\ncode="+code+"\nmsg="+msg;
                if(isSuc){
                    ToastUtil.toastLongMessage("充值成功");
                }else{
                    ToastUtil.toastLongMessage("充值失败");
                }

                Log.d("appRecharge",result);
            }
        };
        FUPaySDK.setShowFUResultView(true);
        // Hidden before launching, so the indicator is not left on while the SDK is in front.
        hideLoading();
        // 2 maps to the WeChat mini-program route and 1 to the ALIPAYJL route; any other value
        // launches nothing.
        if (moneyPayType == 2) { //微信
            FUPaySDK.startPayType(this,FUPayType.WX_MINI_PROGRAM,payModel,payCallBack);
        } else if ((moneyPayType == 1)) { //支付宝
            FUPaySDK.startPayType(this,FUPayType.ALIPAYJL,payModel,payCallBack);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pay-result messages still queued, so handleMessage does not run after the
        // screen is gone.
        if(mHandler != null) {
            mHandler.removeCallbacks(null);
            mHandler.removeCallbacksAndMessages(null);
        }

        // Unregisters this screen from the default EventBus, which WxPayEvent is subscribed
        // through.
        EventBus.getDefault().unregister(this);
    }
}
