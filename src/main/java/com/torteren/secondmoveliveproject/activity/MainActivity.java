package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.HelperGlide;

/**
 * 首页：未登录时转到登录页；已登录时显示用户，并进入各个页面。
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (userDataBean == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            loginIM(() -> { });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        initTitle("首页", "", false);
    }

    @Override
    protected void initView() {
        if (userDataBean == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_nick)).setText(userDataBean.getNick());
        HelperGlide.loadHead(this, userDataBean.getPic(), (ImageView) findViewById(R.id.iv_head));
    }
}
