/*
 * Mutable session descriptor; it implements Serializable so that it can be placed in Intent or
 * Bundle extras.
 */
package com.tencent.qcloudnew.tim.uikit.modules.chat.base;

import java.io.Serializable;

/**
 * 一个会话：类型（1 单聊）、对方 id、显示名。
 */
public class ChatInfo implements Serializable {
    private int type;
    private String id;
    private String chatName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    @Override
    public String toString() {
        // For example, type 1, id "42" and chatName "a" give ChatInfo{type=1, id='42',
        // chatName='a'}; null fields print as null.
        return "ChatInfo{type=" + type + ", id='" + id + "', chatName='" + chatName + "'}";
    }
}
