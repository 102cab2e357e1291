/*
 * Shows the exchange ratio from the "DuiHuan" extra as one line of text; for example "1:10"
 * displays as 兑换比例：1:10, and a missing extra shows "null".
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 兑换：显示钱包传来的兑换比例 "DuiHuan"。
 */
public class MoneyConversionActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain_text;
    }

    @Override
    protected void initData() {
        initTitle("兑换", "", true);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_content)).setText("兑换比例：" + getIntent().getStringExtra("DuiHuan"));
    }
}
