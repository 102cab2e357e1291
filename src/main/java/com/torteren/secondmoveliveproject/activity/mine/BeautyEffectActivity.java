/*
 * Builds the beauty settings screen from three panels in the beauty library: filters, the 哈哈镜
 * distortion effects and special effects. MhDataManager is initialized in initData before initView
 * creates the panels. Only the filter panel drives the sb_beauty seek bar, through its action
 * listener.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.SeekBar;

import com.tormeria.beauty.utils.MhDataManager;
import com.tormeria.beauty.views.MhMeiYanFilterViewHolder;
import com.tormeria.beauty.views.MhTeXiaoHaHaViewHolder;
import com.tormeria.beauty.views.MhTeXiaoSpecialViewHolder;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 美颜设置：滤镜、哈哈镜、特效三个面板，选择立即生效并保存。
 */
public class BeautyEffectActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_beauty_effect;
    }

    @Override
    protected void initData() {
        initTitle("美颜设置", "", true);
        MhDataManager.getInstance().init(this);
    }

    @Override
    protected void initView() {
        final SeekBar sb_beauty = findViewById(R.id.sb_beauty);
        MhMeiYanFilterViewHolder filter = new MhMeiYanFilterViewHolder(this, findViewById(R.id.fl_filter));
        // Each callback sets visibility, range and position together; the max is set before the
        // progress so the progress is not clamped to an old range.
        filter.setActionListener((visible, progress, max, type) -> {
            sb_beauty.setVisibility(visible ? View.VISIBLE : View.GONE);
            sb_beauty.setMax(max);
            sb_beauty.setProgress(progress);
        });
        // The listener is attached before init and showSeekBar, so any callback they trigger
        // reaches the seek bar.
        filter.init();
        filter.showSeekBar();
        new MhTeXiaoHaHaViewHolder(this, findViewById(R.id.fl_haha)).init();
        new MhTeXiaoSpecialViewHolder(this, findViewById(R.id.fl_texiao)).init();
    }
}
