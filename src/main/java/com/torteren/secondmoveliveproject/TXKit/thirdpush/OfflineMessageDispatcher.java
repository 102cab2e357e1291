/*
 * Turns the "ext" JSON extra of a push-click intent into an OfflineMessageBean. Returns null when
 * the extra is missing, empty or not readable as JSON.
 */
package com.torteren.secondmoveliveproject.TXKit.thirdpush;

import android.content.Intent;
import android.text.TextUtils;

import com.tencent.qcloudnew.tim.uikit.modules.chat.base.OfflineMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 离线推送点击进入：推送带来的 "ext"（JSON：chatType、sender）转为会话。
 */
public class OfflineMessageDispatcher {
    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        String ext = intent.getStringExtra("ext");
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            JSONObject entity = new JSONObject(ext);
            OfflineMessageBean bean = new OfflineMessageBean();
            // chatType falls back to 1 when absent. A missing sender throws, which makes the whole
            // result null.
            bean.chatType = entity.optInt("chatType", 1);
            bean.sender = entity.getString("sender");
            return bean;
        } catch (JSONException e) {
            return null;
        }
    }
}
