/*
 * Holds one chat's messages in an in-memory list that only grows.
 */
package com.tencent.qcloudnew.tim.uikit.modules.chat.base;

import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个会话里显示的消息，旧的在前。
 */
public class ChatProvider {
    private final List<MessageInfo> dataSource = new ArrayList<>();

    /**
     * Returns the live list itself, so an adapter reading it must be notified after each add.
     */
    public List<MessageInfo> getDataSource() {
        return dataSource;
    }

    public void addMessageInfo(MessageInfo info) {
        dataSource.add(info);
    }
}
