/*
 * Shows the account and security page, where the only wired action is the ll_payPassword row,
 * which opens SetPayPassWordActivity.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 账号与安全：设置支付密码。
 */
public class AccountSafetyActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safety;
    }

    @Override
    protected void initData() {
        initTitle("账号与安全", "", true);
    }

    @Override
    protected void initView() {
        findViewById(R.id.ll_payPassword).setOnClickListener(v -> startActivity(new Intent(this, SetPayPassWordActivity.class)));
    }
}
