/*
 * Immutable event holding the gift recipient's id, posted on EventBus by the chat's gift button.
 */
package com.tencent.qcloudnew.tim.uikit.modules.message;

/**
 * 聊天里点了礼物按钮：给 userid 送礼。
 */
public class Message1V1SendGiftsEven {
    private final String userid;

    public Message1V1SendGiftsEven(String userid) {
        this.userid = userid;
    }

    public String getUserid() {
        return userid;
    }
}
