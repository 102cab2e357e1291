/*
 * Holds one effect file address, gifteffects, readable from JSON and settable in code.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * 礼物消息里播放动画所需的部分：特效文件地址。
 */
public class SendGifts1v1Bean {
    private String gifteffects;

    public String getGifteffects() {
        return gifteffects;
    }

    public void setGifteffects(String gifteffects) {
        this.gifteffects = gifteffects;
    }
}
