/*
 * Collects a phone number and password, rejects either one when empty with a toast, and posts both
 * to the login endpoint with a timestamp while a loading indicator shows. The reply is read as
 * JSON: a nonzero "code" shows its "msg", while code 0 passes the "data" object's token and its
 * full text to saveUser. It then calls loginIM with a callback that opens MainActivity and closes
 * this screen. HTTP failures only hide the loader and toast, and unparsable replies only print a
 * stack trace.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;

import org.json.JSONObject;

/**
 * 手机号密码登录：保存用户与 token，登录 IM，进入首页。
 */
public class LoginActivity extends BaseActivity {
    private EditText et_phone;
    private EditText et_password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        initTitle("登录", "", false);
    }

    @Override
    protected void initView() {
        et_phone = findViewById(R.id.et_phone);
        et_password = findViewById(R.id.et_password);
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
    }

    private void login() {
        // The phone is trimmed but the password is not, so a password is sent exactly as typed; a
        // phone of only spaces counts as empty.
        String phone = et_phone.getText().toString().trim();
        String password = et_password.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastshowUtils.showToastSafe("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastshowUtils.showToastSafe("请输入密码");
            return;
        }
        // hideLoading is called first in both callbacks, so the indicator clears on a failed
        // request, an error code, or a success.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_login)
                .params("phone", phone)
                .params("password", password)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(s);
                            // Example: a reply {"code":1,"msg":"…"} stops here with the server's
                            // message, and nothing is saved.
                            if (object.getInt("code") != 0) {
                                ToastshowUtils.showToastSafe(object.getString("msg"));
                                return;
                            }
                            JSONObject data = object.getJSONObject("data");
                            // The token is stored separately from the whole "data" object, which
                            // is turned back into text.
                            saveUser(LoginActivity.this, data.getString("token"), data.toString());
                            // Navigation is left to the callback, so this screen stays open until
                            // loginIM invokes it; finishing then removes the login page from the
                            // back stack.
                            loginIM(() -> {
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                finish();
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
