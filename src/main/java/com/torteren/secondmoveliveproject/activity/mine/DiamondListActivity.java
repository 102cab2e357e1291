/*
 * Shows the diamond detail title over the shared plain text layout; initView sets no content, so
 * the body stays as the layout defines it.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 钻石明细。
 */
public class DiamondListActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain_text;
    }

    @Override
    protected void initData() {
        initTitle("钻石明细", "", true);
    }

    @Override
    protected void initView() {
    }
}
