/*
 * Shows the user's wallet balances and opens the recharge, withdraw, exchange, bill and detail
 * pages. Every onResume fetches the wallet data again, so the balances refresh whenever the user
 * comes back from one of those pages. A successful response fills the text views and keeps the
 * exchange ratio and the withdrawable amount as strings. The exchange click passes the stored
 * ratio to the exchange page, so before the first successful response it passes null.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.MineWalletBean;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONObject;

/*
 *
 * 我的钱包
 * */

public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.tilt_right_tv)
    TextView tilt_right_tv;
    @BindView(R.id.tv_zhuanshi)
    TextView tv_zhuanshi;
    @BindView(R.id.tv_jinbi)
    TextView tv_jinbi;
    @BindView(R.id.tv_meilizhi)
    TextView tv_meilizhi;
    @BindView(R.id.tv_ketixianMoney)
    TextView tv_ketixianMoney;
    @BindView(R.id.tv_mianfeiTime)
    TextView tv_mianfeiTime;

    /**
     * Stays null until the first successful response, after which it holds the ratio as text.
     */
    private String DuiHuan;//兑换比例
    private String tixinMoney;//可提现金额

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initData() {
        initTitle("我的钱包", "", true);
        // The title bar's right-hand text view is made visible and used as the link to the bill
        // page.
        tilt_right_tv.setText("账单");
        tilt_right_tv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.tilt_right_tv)
    public void tilt_right_tv() {
        startActivity(new Intent(this, AccountDetailactivity.class));
    }

    //充值方式
    @OnClick(R.id.tv_chongzhi)
    public void tv_chongzhi() {
        startActivity(new Intent(this, RechargeActivity.class));
    }

    //提现方式
    @OnClick(R.id.tv_tixian)
    public void tv_tixian() {
        startActivity(new Intent(this, WithdrawDepositActivity.class));
    }


    //兑换
    @OnClick(R.id.tv_duihuan)
    public void tv_duihuan() {
        // Sends the ratio from the latest successful fetch under the key "DuiHuan".
        startActivity(new Intent(this, MoneyConversionActivity.class).putExtra("DuiHuan", DuiHuan));
    }


    //钻石明细
    @OnClick(R.id.ll_zuanshimingX)
    public void ll_zuanshimingX() {
        startActivity(new Intent(this, DiamondListActivity.class));
    }

    //金币明细
    @OnClick(R.id.ll_jinbiXQ)
    public void ll_jinbiXQ() {
        startActivity(new Intent(this, GoldDetailListActivity.class));
    }

    //魅力值明细
    @OnClick(R.id.ll_itemMeLZ)
    public void ll_itemMeLZ() {
        startActivity(new Intent(this, CharmDetailListActivity.class));
    }

    //免费时长明细
    @OnClick(R.id.ll_TimeMX)
    public void ll_TimeMX() {
        startActivity(new Intent(this, FreeTimeCallActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first display, so the balances are fetched again
        // each time the page comes back into view.
        getLingQuJL();
    }

    //获取钱包数据
    private void getLingQuJL() {
        // The loading view is shown before the request and hidden by both callbacks.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_wallet_list)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A network error only hides the loading view, so the values from any
                        // earlier fetch stay on screen.
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====获取钱包=onSuccess==", s + "==");
                        try {
                            JSONObject object = new JSONObject(s);
                            int code = object.getInt("code");
                            if (code == 0) {
                                MineWalletBean mineWalletBean = new Gson().fromJson(s, MineWalletBean.class);
                                //兑换比例
                                DuiHuan = mineWalletBean.getData().getDuihuan() + "";
                                //钻石
                                tv_zhuanshi.setText("" + mineWalletBean.getData().getZuanshi());
                                //金币
                                tv_jinbi.setText("" + mineWalletBean.getData().getJinbi());
                                //魅力值
                                tv_meilizhi.setText(mineWalletBean.getData().getMeili() + "");
                                //可提现
                                tixinMoney = mineWalletBean.getData().getXianjin() + "";
                                // For example, if getXianjin returns 12.5, the text reads
                                // "≈12.5元".
                                tv_ketixianMoney.setText("≈" + tixinMoney + "元");
                                //免费通话时间
                                tv_mianfeiTime.setText(mineWalletBean.getData().getFreetime() + "");
                            } else {
                                // When code is not 0, the server's msg is shown as a toast and the
                                // displayed values are left unchanged.
                                String errorMsg = object.getString("msg");
                                ToastshowUtils.showToastSafe(errorMsg + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
