/*
 * Shows one line of text built from the "leixing" and "JubaoID" extras. Only "dongtai" is
 * translated, to 动态; any other type is shown as given, and a missing extra appears as "null".
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 举报：显示被举报的内容（"leixing" 类型与 "JubaoID"）。
 */
public class ReportActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain_text;
    }

    @Override
    protected void initData() {
        initTitle("举报", "", true);
    }

    @Override
    protected void initView() {
        String leixing = getIntent().getStringExtra("leixing");
        // Example: leixing "dongtai" with JubaoID "42" displays 举报动态：42.
        String kind = "dongtai".equals(leixing) ? "动态" : leixing;
        ((TextView) findViewById(R.id.tv_content)).setText("举报" + kind + "：" + getIntent().getStringExtra("JubaoID"));
    }
}
