/*
 * Reports whether a runtime permission is granted and, if it is not, asks for it. True means the
 * permission is already granted; false means the caller must wait for the user's answer.
 */
package com.tencent.qcloudnew.tim.uikit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 权限检查：未授予时向用户申请。
 */
public class PermissionUtils {
    public static final int REQUEST_CODE = 100;

    public static boolean checkPermission(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Only an Activity can show the prompt, and the answer arrives in its
        // onRequestPermissionsResult with REQUEST_CODE. Any other context just gets false.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, REQUEST_CODE);
        }
        return false;
    }
}
