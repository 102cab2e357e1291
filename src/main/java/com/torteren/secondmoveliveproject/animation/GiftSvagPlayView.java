/*
 * Shows a gift effect as a full-colour label with the effect's file name, then removes itself from
 * its parent after SHOW_MILLIS. Each call to starShowView cancels the pending removal and
 * schedules a new one, so repeated gifts keep the view up until three seconds after the last one.
 */
package com.torteren.secondmoveliveproject.animation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.FileUtils;

/**
 * 礼物特效层：显示下载好的特效几秒后自行移除。SVGA 渲染不在本工程内，这里以特效文件名的标牌代替。
 */
public class GiftSvagPlayView extends TextView {
    /** How long an effect stays on screen. */
    public static final long SHOW_MILLIS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper; if the view has already been taken out of its parent there is
     * nothing to remove.
     */
    private final Runnable removeSelf = () -> {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    };

    public GiftSvagPlayView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(getResources().getColor(R.color.white));
        setBackgroundColor(getResources().getColor(R.color.gift_effect_bg));
        setTextSize(22);
    }

    /** Plays the effect at localPath (downloaded from url). */
    public void starShowView(String url, String localPath) {
        setText("🎁 " + FileUtils.getFileName(localPath));
        // Clearing the pending removal first restarts the timer: calls at 0 and 2000 ms remove the
        // view at 5000 ms, not at 3000.
        handler.removeCallbacks(removeSelf);
        handler.postDelayed(removeSelf, SHOW_MILLIS);
    }
}
