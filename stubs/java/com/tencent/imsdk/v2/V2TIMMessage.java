// Stand-in for the IM SDK (its native core does not load on a host JVM): one in-process IM service
// for all accounts. A C2C message: text or custom data.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    final int elemType;
    final String text;
    final byte[] data;
    String sender;
    String userID;
    long timestamp;
    boolean self;

    V2TIMMessage(int elemType, String text, byte[] data) {
        this.elemType = elemType;
        this.text = text;
        this.data = data;
    }

    /** A copy as seen by one side of the conversation. */
    V2TIMMessage seenBy(String account) {
        V2TIMMessage copy = new V2TIMMessage(elemType, text, data);
        copy.sender = sender;
        copy.timestamp = timestamp;
        copy.self = account.equals(sender);
        copy.userID = copy.self ? userID : sender;
        return copy;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return elemType == V2TIM_ELEM_TYPE_TEXT ? new V2TIMTextElem(text) : null;
    }

    public V2TIMCustomElem getCustomElem() {
        return elemType == V2TIM_ELEM_TYPE_CUSTOM ? new V2TIMCustomElem(data) : null;
    }

    /** The other side of the C2C conversation. */
    public String getUserID() {
        return userID;
    }

    public boolean isSelf() {
        return self;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
