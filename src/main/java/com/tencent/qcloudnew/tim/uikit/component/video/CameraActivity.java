/*
 * Shows a tip with the time limit from the intent, an album button only when canOpenGallery is
 * true, and a record button. The album button posts an OpenAlbumBean on the default EventBus and
 * closes without calling mCallBack. The record button reports through mCallBack when one is set,
 * and closes in every case.
 */
package com.tencent.qcloudnew.tim.uikit.component.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloudnew.tim.uikit.R;
import com.tencent.qcloudnew.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloudnew.tim.uikit.bean.OpenAlbumBean;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 拍摄页：录像交给相机设备，结果经 mCallBack 返回；"canOpenGallery" 时可改为从相册选择。
 * 相机设备不在本工程内：录像键直接交出相机写入的文件 camera_record.mp4。
 */
public class CameraActivity extends AppCompatActivity {
    /**
     * Static, so the caller must assign it before starting the activity; it stays assigned after
     * finish.
     */
    public static IUIKitCallBack mCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // Defaults to 15 when the extra is missing, and is used only to build the tip text.
        int maxSeconds = getIntent().getIntExtra("releaseDynamicVideoTime", 15);
        ((TextView) findViewById(R.id.tv_camera_tip)).setText("点击录像，最长" + maxSeconds + "秒");
        View album = findViewById(R.id.tv_camera_album);
        album.setVisibility(getIntent().getBooleanExtra("canOpenGallery", false) ? View.VISIBLE : View.GONE);
        album.setOnClickListener(v -> {
            EventBus.getDefault().post(new OpenAlbumBean());
            finish();
        });
        findViewById(R.id.tv_camera_record).setOnClickListener(v -> record());
    }

    /** The file the camera device records into. */
    public static File recordFile(Context context) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "camera_record.mp4");
    }

    private void record() {
        File video = recordFile(this);
        if (mCallBack != null) {
            // Success needs an existing regular file. The result Intent carries the file's
            // absolute path and echoes camera_type from the launching intent, or 0 when it is
            // absent.
            if (video.isFile()) {
                mCallBack.onSuccess(new Intent()
                        .putExtra("camera_video_path", video.getAbsolutePath())
                        .putExtra("camera_type", getIntent().getIntExtra("camera_type", 0)));
            } else {
                mCallBack.onError("CameraActivity", -1, "录像失败");
            }
        }
        finish();
    }
}
