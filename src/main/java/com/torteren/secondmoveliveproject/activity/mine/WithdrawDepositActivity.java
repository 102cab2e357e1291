/*
 * Shows the shared plain-text layout under the title 提现, set through the base class; it loads
 * nothing and wires no controls.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 提现。
 */
public class WithdrawDepositActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain_text;
    }

    @Override
    protected void initData() {
        initTitle("提现", "", true);
    }

    @Override
    protected void initView() {
    }
}
