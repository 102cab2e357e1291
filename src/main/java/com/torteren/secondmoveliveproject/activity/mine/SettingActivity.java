/*
 * Settings screen with switches for the nearby feature, the gift function and gift display, plus a
 * cache cleaner, links to other settings screens, account cancellation and logout. Switch state is
 * kept in two forms. Nearby and gift are the strings "1"/"2" in userDataBean, while gift display
 * is the int displaygift, 1 or 0, which getOtherData fetches from the server. Each switch tap
 * sends the opposite value to its endpoint and changes the icon only after a reply with code 0.
 * Nearby and gift then flip the bean value locally; gift display fetches the value again instead.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean;
import com.torteren.secondmoveliveproject.utils.DataCleanManager;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.qcloudnew.tim.uikit.dialog.CheckUpDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.iv_FJswitch)//附近按钮
            ImageView iv_FJswitchl;
    @BindView(R.id.iv_switch_view)//礼物开关按钮
            ImageView iv_switch_view;
    @BindView(R.id.tv_huancun)//缓存内存显示
            TextView tv_huancun;
    @BindView(R.id.iv_displayGiftSwitch)//礼物呈现开关按钮
            ImageView iv_displayGiftSwitch;
    private boolean isFJSwitch = false;
    /**
     * Kept in a field so the dialog's own button handlers can dismiss it.
     */
    private CheckUpDialog dialogCancelAccount;
    /**
     * Last gift-display value read by getOtherData, 1 for on and 0 for off. Because it starts at
     * 0, a tap before that fetch returns sends "1".
     */
    private int displaygift = 0;

    @Override
    protected void initData() {
        // showCancelAccount, withdraw and the preference methods read these two fields, so they
        // must be set before any of those run.
        mActivity = this;
        mContext = getBaseContext();
        initTitle("设置", "", true);
        // Until this reply arrives, the gift-display icon keeps whatever image the layout gives
        // it.
        getOtherData();
    }

    @Override
    protected void initView() {
        try {
            // If the size lookup throws, the text view keeps its layout text and the rest of
            // initView still runs.
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            tv_huancun.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null value, or any value other than "1" or "2", leaves the icon unchanged. The gift
        // switch below follows the same rule.
        if (userDataBean.getNearfunction() != null) {
            if (userDataBean.getNearfunction().equals("1")) {
                iv_FJswitchl.setImageResource(R.drawable.swicth_open_icon);
            } else if (userDataBean.getNearfunction().equals("2")) {
                iv_FJswitchl.setImageResource(R.drawable.switch_close_icon);
            }
        }
        if (userDataBean.getGiftfunction() != null) {
            if (userDataBean.getGiftfunction().equals("1")) {
                iv_switch_view.setImageResource(R.drawable.swicth_open_icon);
            } else if (userDataBean.getGiftfunction().equals("2")) {
                iv_switch_view.setImageResource(R.drawable.switch_close_icon);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @OnClick(R.id.ll_clean)
    public void ll_clean() {
        showLoading("清理中");
        // The cache is cleared at once on this thread. The Handler uses this thread's looper to
        // re-read the size one second later, and the loading indicator stays up until then.
        DataCleanManager.clearAllCache(this);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                try {
                    String totalCacheSize = DataCleanManager.getTotalCacheSize(SettingActivity.this);
                    tv_huancun.setText(totalCacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
    }

    @OnClick(R.id.ll_account)
    public void ll_account() {
    }

    @OnClick(R.id.ll_switch)
    public void ll_switch() {
        // The bean is not changed here. upLiWuTXKG flips it only after the server accepts the
        // request, and a null or unknown value sends nothing.
        if (userDataBean.getGiftfunction() != null) {
            if (userDataBean.getGiftfunction().equals("1")) {
                //状态1打开--改为2
                upLiWuTXKG("2");
            } else if (userDataBean.getGiftfunction().equals("2")) {
                //状态2关闭--改为1
                upLiWuTXKG("1");
            }
        }
    }

    @OnClick(R.id.ll_fujingongneng)
    public void ll_fujingongneng() {
        //附近功能开关
        if (userDataBean.getNearfunction() != null) {
            // As with the gift switch, upYHKG updates the bean and the icon only after the server
            // confirms the change.
            if (userDataBean.getNearfunction().equals("1")) {
                //状态1打开--改为2
                upYHKG("2");
            } else if (userDataBean.getNearfunction().equals("2")) {
                //状态2关闭--改为1
                upYHKG("1");
            }
        }
    }

    //礼物呈现开关
    @OnClick(R.id.ll_displayGift)
    public void ll_displayGift() {
        // Sends "0" when the value is 1 and "1" when it is 0. Any other value read from the server
        // sends nothing.
        if (displaygift == 1) {
            updateDisplyGift("0");
        } else if (displaygift == 0) {
            updateDisplyGift("1");
        }
    }

    @OnClick(R.id.ll_meiyangongneng)
    public void ll_meiyangongneng() {
        startActivity(new Intent(this, BeautyEffectActivity.class));
    }

    public void setMeiyangongneng(String money) {
        // Uses mContext, so it needs initData to have run first. The file name and the key are the
        // same string.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("meiyangongneng",
                Context.MODE_PRIVATE); // 私有数据
        SharedPreferences.Editor editor = sharedPreferences.edit();// 获取编辑器
        // Both puts go to the same key in one editor, so only money is stored. commit writes
        // synchronously before returning.
        editor.putString("meiyangongneng", "");
        editor.putString("meiyangongneng", money);
        editor.commit();// 提交修改
    }

    public String getMeiyangongneng() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("meiyangongneng",
                Context.MODE_PRIVATE); // 私有数据
        // Returns "1" when nothing has been stored under the key.
        return sharedPreferences.getString("meiyangongneng", "1");
    }

    @OnClick(R.id.ll_accountSafety)
    public void ll_accountSafety() {
        startActivity(new Intent(this, AccountSafetyActivity.class));
    }

    @OnClick(R.id.ll_cancel_account)
    public void ll_cancel_account() {
        showCancelAccount();
    }

    @OnClick(R.id.ll_help_feedback)
    public void ll_help_feedback() {
        startActivity(new Intent(this, FeedBackHelpActivity.class));
    }

    @OnClick(R.id.tv_exitLogin)
    public void tv_exitLogin() {
        logout(this);
    }

    protected Activity mActivity;
    private Context mContext;

    private void showCancelAccount() {
        // The dialog is built on mActivity, which initData sets.
        dialogCancelAccount = new CheckUpDialog(mActivity, R.style.MyDialog);
        dialogCancelAccount.requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏title
        dialogCancelAccount.setContentView(R.layout.activity_audio_videosf_dialog);
        // Back presses do not close the dialog. Only the close icon or the confirm button dismiss
        // it.
        dialogCancelAccount.setCancelable(false);
        dialogCancelAccount.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCancelAccount.dismiss();
            }
        });

        TextView tvContent = dialogCancelAccount.findViewById(R.id.tv_content);
        tvContent.setText("注销后，数据将全部清除且无法恢复，在收到您的注销申请15个工作日内处理，确认注销？\n");
        dialogCancelAccount.findViewById(R.id.tv_payBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request starts, so only the loading indicator
                // remains on screen while withdraw runs.
                dialogCancelAccount.dismiss();
                withdraw();
            }
        });
        dialogCancelAccount.show();
    }

    /**
     * 用户注销
     */
    private void withdraw() {
        showLoading();
        // A GET request that carries only the token and timestamp. A failure is only logged, and
        // the user sees no message.
        EasyHttp.get(BaseNetWorkAllApi.NEWAPP_appshezhi_withdraw)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====注销失败=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            // On code 0 the user is logged out through mContext, and msg is
                            // toasted for every code.
                            if (jsonObject.getInt("code") == 0) {
                                logout(mContext);
                            }
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg") + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Posts the requested gift state as leixing. On code 0 it flips the bean based on its current
     * value, not on leixing. For example, the bean holds "1", so "2" is sent; on success the bean
     * becomes "2" and the close icon is shown.
     */
    private void upLiWuTXKG(String leixing) {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_appshezhi_liwu)
                .params("leixing", leixing)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On error, the bean, the icon and the user's view of the switch stay as
                        // they were, with no message shown.
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                // If "data" is missing, getString throws here, so neither the bean
                                // nor the icon flips and no toast appears.
                                String data = jsonObject.getString("data");
                                if (userDataBean.getGiftfunction().equals("1")) {
                                    userDataBean.setGiftfunction("2");
                                    iv_switch_view.setImageResource(R.drawable.switch_close_icon);
                                } else if (userDataBean.getGiftfunction().equals("2")) {
                                    userDataBean.setGiftfunction("1");
                                    iv_switch_view.setImageResource(R.drawable.swicth_open_icon);
                                }
                            }

                            ToastshowUtils.showToastSafe(jsonObject.getString("msg") + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same flow as upLiWuTXKG for the nearby switch: leixing is posted, and on code 0 the nearby
     * value in userDataBean flips along with its icon.
     */
    private void upYHKG(String leixing) {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_appshezhi_fujin)
                .params("leixing", leixing)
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
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                String data = jsonObject.getString("data");
                                if (userDataBean.getNearfunction().equals("1")) {
                                    userDataBean.setNearfunction("2");
                                    iv_FJswitchl.setImageResource(R.drawable.switch_close_icon);
                                } else if (userDataBean.getNearfunction().equals("2")) {
                                    userDataBean.setNearfunction("1");
                                    iv_FJswitchl.setImageResource(R.drawable.swicth_open_icon);
                                }
                            }

                            ToastshowUtils.showToastSafe(jsonObject.getString("msg") + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * @action 更新主播礼物是否呈现
     */
    private void updateDisplyGift(String leixing) {
        // Unlike the other switches, a success does not flip displaygift locally. getOtherData
        // fetches the value again, so the icon follows what the server stored.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.NEWAPP_updateDisplyGift)
                .params("isDisplay", leixing)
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
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                String data = jsonObject.getString("data");
                                // getOtherData shows its own loading indicator, so a second
                                // indicator briefly follows this one.
                                getOtherData();
                            }
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg") + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * @action 获取用户的其他信息（礼物呈现状态）
     */
    private void getOtherData() {
        // The user id is captured in a final one-element array so the anonymous callback can read
        // it for its log line.
        final int[] userid = {userDataBean.getUserId()};
        HttpParams params = new HttpParams();
        // The id is sent as a decimal string, for example 42 becomes "42".
        params.put("userid", userid[0] + "");
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_lookTinfo)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====获取信息=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====获取信息=onSuccess==", userid[0] + "===" + s);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                // The body is parsed a second time with Gson to reach the typed
                                // data object. Only JSONException is caught around this block.
                                GetOtherUserDataBean getAnchorDataBean = new Gson().fromJson(s, GetOtherUserDataBean.class);
                                displaygift = getAnchorDataBean.getData().getDisplaygift();
                                // Values other than 1 or 0 are still stored in displaygift but
                                // leave the icon unchanged, and ll_displayGift then sends nothing
                                // for them.
                                if (displaygift == 1) {
                                    iv_displayGiftSwitch.setImageResource(R.drawable.swicth_open_icon);
                                } else if (displaygift == 0) {
                                    iv_displayGiftSwitch.setImageResource(R.drawable.switch_close_icon);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
}
