package com.selector.picture.lib.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torteren.secondmoveliveproject.activity.dongtai.DynamicVideoPlayActivity;

/**
 * 打开预览页。
 */
public class JumpUtils {
    /** Plays the video at bundle "videoPath" full-screen. */
    public static void startPictureVideoPlayActivity(Context context, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, DynamicVideoPlayActivity.class).putExtras(bundle);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
