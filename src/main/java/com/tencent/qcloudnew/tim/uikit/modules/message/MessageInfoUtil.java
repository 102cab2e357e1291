/*
 * Converts IM SDK messages to MessageInfo. Also builds new text or custom messages, which are
 * created locally and not sent.
 */
package com.tencent.qcloudnew.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * IM 消息与界面消息之间的转换。
 */
public class MessageInfoUtil {
    public static MessageInfo TIMMessage2MessageInfo(V2TIMMessage message) {
        // Custom messages have their bytes decoded as UTF-8 text; every other type is read as a
        // text element.
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return new MessageInfo(message, new String(message.getCustomElem().getData(), StandardCharsets.UTF_8));
        }
        return new MessageInfo(message, message.getTextElem().getText());
    }

    public static List<MessageInfo> TIMMessages2MessageInfos(List<V2TIMMessage> messages, boolean isGroup) {
        List<MessageInfo> infos = new ArrayList<>();
        // Keeps the input order with one result per message; an empty list yields an empty list.
        for (V2TIMMessage message : messages) {
            infos.add(TIMMessage2MessageInfo(message));
        }
        return infos;
    }

    public static MessageInfo buildTextMessage(String text) {
        return TIMMessage2MessageInfo(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    public static MessageInfo buildCustomMessage(String data) {
        // Encoded as UTF-8, so the decode in TIMMessage2MessageInfo returns the same string.
        return TIMMessage2MessageInfo(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8)));
    }
}
