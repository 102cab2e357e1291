// Stand-in for the IM SDK (its native core does not load on a host JVM): one in-process IM service
// for all accounts. Messages: creation, sending, history, receiving.
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    private final V2TIMManager im;

    V2TIMMessageManager(V2TIMManager im) {
        this.im = im;
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, text, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, new String(data, StandardCharsets.UTF_8), data);
    }

    /** Sends message to receiver as the logged-in account. */
    public String sendMessage(V2TIMMessage message, String receiver, V2TIMValueCallback<V2TIMMessage> callback) {
        return im.deliver(message, receiver, callback);
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        im.addListener(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        im.removeListener(listener);
    }

    /** The newest count messages with userID before lastMsg (newest first). */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> all = im.history(userID);
        List<V2TIMMessage> page = new ArrayList<>();
        long before = lastMsg == null ? Long.MAX_VALUE : lastMsg.getTimestamp();
        for (int i = all.size() - 1; i >= 0 && page.size() < count; i--) {
            if (all.get(i).getTimestamp() < before) {
                page.add(all.get(i));
            }
        }
        im.post(() -> callback.onSuccess(page));
    }
}
