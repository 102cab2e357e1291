/*
 * Mutable holder that the offline-push parser fills in; chatType starts at 1.
 */
package com.tencent.qcloudnew.tim.uikit.modules.chat.base;

/**
 * 离线推送带来的会话：类型与发送者。
 */
public class OfflineMessageBean {
    public int chatType = 1;
    public String sender;
}
