/*
 * Pairs an IM SDK message with the extra already decoded from it; both are fixed at construction.
 */
package com.tencent.qcloudnew.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 界面上的一条消息：文字消息的 extra 是文字，自定义消息的 extra 是其数据。
 */
public class MessageInfo {
    private final V2TIMMessage timMessage;
    private final Object extra;

    /**
     * Package-private, so instances come only from code in this package, such as MessageInfoUtil's
     * builders.
     */
    MessageInfo(V2TIMMessage timMessage, Object extra) {
        this.timMessage = timMessage;
        this.extra = extra;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public Object getExtra() {
        return extra;
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }
}
