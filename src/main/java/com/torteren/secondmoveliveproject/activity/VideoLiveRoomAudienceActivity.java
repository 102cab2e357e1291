/*
 * Shows only the video live room title on the shared plain layout, and initView adds no views or
 * listeners.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 视频直播间（充值、聊天、粉丝团返回的页面）。
 */
public class VideoLiveRoomAudienceActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initData() {
        initTitle("视频直播间", "", true);
    }

    @Override
    protected void initView() {
    }
}
