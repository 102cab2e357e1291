/*
 * Screen where the user enters a payment password in a PwdEditText and submits it. initView styles
 * the input. tv_Commit rejects an empty entry with a toast; otherwise it shows a loading indicator
 * and posts the text as "password" to the save endpoint, with access token and timestamp. The
 * activity closes itself only when the reply's code is 0, and the reply's msg is toasted for any
 * code.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.torteren.secondmoveliveproject.view.PwdEditText;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONObject;

/**
 * 密码设置
 */
public class SetPayPassWordActivity extends BaseActivity {
    /**
     * Filled by SetPayPassWordActivity_ViewBinding, and null again after that binding is unbound.
     */
    @BindView(R.id.et_PwdEditText)
    PwdEditText et_PwdEditText;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        et_PwdEditText.setRound(30);//边框的圆角
        et_PwdEditText.setSpace(10);//两个mEtPwds 的间距
        et_PwdEditText.setcheckedColorColor(getResources().getColor(R.color.line_main_10_black));
        et_PwdEditText.setdefaultColorColor(getResources().getColor(R.color.line_main_10_black));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_pass_word;
    }

    @OnClick(R.id.rl_back)
    public void rl_back() {
        finish();
    }

    @OnClick(R.id.tv_Commit)
    public void tv_Commit() {
        // Only emptiness is checked here. Any non-empty text is sent to the server as it is,
        // whatever its length.
        if (TextUtils.isEmpty(et_PwdEditText.getText().toString())) {
            ToastshowUtils.showToastSafe("请输入支付密码");
        } else {
            // Each showLoading here is matched by a hideLoading at the start of both callbacks, so
            // the indicator clears on success and on error.
            showLoading();
            setPayPassWord();
        }
    }

    private void setPayPassWord() {
        EasyHttp.post(BaseNetWorkAllApi.APP_savezhifu)
                .params("password", et_PwdEditText.getText().toString())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // Appending "" turns a null exception message into the text "null" instead
                        // of passing null to the toast.
                        ToastshowUtils.showToastSafe(e.getMessage() + "");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            // Only code 0 finishes the screen. If the body has no "data" key,
                            // getString throws before finish, so the screen stays open and no
                            // toast is shown.
                            if (jsonObject.getInt("code") == 0) {
                                String data = jsonObject.getString("data");
                                finish();
                            }
                            // Runs for every code, so the server's msg is shown on failure replies
                            // too and after a successful finish.
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg") + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
