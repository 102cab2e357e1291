/*
 * Immutable event wrapping one SendGifts1v1Bean; it keeps the reference rather than a copy, so
 * later edits to that bean remain visible.
 */
package com.tencent.qcloudnew.tim.uikit.modules;

/**
 * 收到一条礼物消息：在聊天页播放接收方动画。
 */
public class SendGifts1v1ReceiverWrapperBean {
    private final SendGifts1v1Bean sendBean;

    public SendGifts1v1ReceiverWrapperBean(SendGifts1v1Bean sendBean) {
        this.sendBean = sendBean;
    }

    public SendGifts1v1Bean getSendBean() {
        return sendBean;
    }
}
