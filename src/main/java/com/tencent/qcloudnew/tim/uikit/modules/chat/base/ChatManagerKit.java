/*
 * Sends a prepared message through the IM SDK's message manager to the peer whose id the subclass
 * reports as the current chat. getCurrentChatInfo() must return a chat before any send, and the
 * SDK reports the outcome to the caller's callback.
 */
package com.tencent.qcloudnew.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfo;

/**
 * 发送消息到当前会话。
 */
public abstract class ChatManagerKit {
    protected abstract boolean isGroup();

    public abstract ChatInfo getCurrentChatInfo();

    public void sendMessage(MessageInfo info, V2TIMValueCallback<V2TIMMessage> callBack) {
        V2TIMManager.getMessageManager().sendMessage(info.getTimMessage(), getCurrentChatInfo().getId(), callBack);
    }
}
