/*
 * Shows only the voice room title on the shared plain layout, and initView adds no views or
 * listeners.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 语音房（充值、聊天、粉丝团返回的页面）。
 */
public class VoiceRoomNewAudienceActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initData() {
        initTitle("语音房", "", true);
    }

    @Override
    protected void initView() {
    }
}
