/*
 * Adds no fields or behavior; the constructor passes type and the bean straight to the parent.
 */
package com.tencent.qcloudnew.tim.uikit.modules;

import com.torteren.secondmoveliveproject.bean.SendGifts1v1SenderWrapperBean;

/**
 * 礼物面板送出礼物：订阅 SendGifts1v1SenderWrapperBean 的聊天页播放发送方动画。
 */
public class TRTCSendGifts1v1SenderWrapperBean extends SendGifts1v1SenderWrapperBean {
    public TRTCSendGifts1v1SenderWrapperBean(String type, SendGifts1v1Bean sendBean) {
        super(type, sendBean);
    }
}
