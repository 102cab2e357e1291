// Stand-in for the IM SDK (its native core does not load on a host JVM): one in-process IM service
// for all accounts. It keeps the login state and every C2C conversation; a message sent to an
// account reaches the listeners added while that account was logged in. Callbacks arrive on the
// main thread.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private final V2TIMSignalingManager signalingManager = new V2TIMSignalingManager(this);
    private final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager(this);
    /** Every message, in the order sent. */
    private final List<V2TIMMessage> messages = new ArrayList<>();
    /** Listeners by the account they listen for. */
    private final Map<String, List<V2TIMAdvancedMsgListener>> listeners = new HashMap<>();
    private int sdkAppId;
    private String loginUser;
    private long clock;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return INSTANCE.signalingManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return INSTANCE.friendshipManager;
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return deliver(messageManager.createTextMessage(text), userID, callback);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return deliver(messageManager.createCustomMessage(customData), userID, callback);
    }

    synchronized String deliver(V2TIMMessage message, String receiver, V2TIMValueCallback<V2TIMMessage> callback) {
        if (loginUser == null) {
            post(() -> callback.onError(6014, "not logged in"));
            return null;
        }
        message.sender = loginUser;
        message.userID = receiver;
        message.timestamp = ++clock;
        message.self = true;
        messages.add(message);
        V2TIMMessage received = message.seenBy(receiver);
        for (V2TIMAdvancedMsgListener listener : new ArrayList<>(listenersOf(receiver))) {
            post(() -> listener.onRecvNewMessage(received));
        }
        post(() -> callback.onSuccess(message));
        return "msg-" + message.timestamp;
    }

    synchronized List<V2TIMMessage> history(String userID) {
        List<V2TIMMessage> out = new ArrayList<>();
        for (V2TIMMessage m : messages) {
            if (loginUser != null && (m.sender.equals(loginUser) && m.userID.equals(userID)
                    || m.sender.equals(userID) && m.userID.equals(loginUser))) {
                out.add(m.seenBy(loginUser));
            }
        }
        return out;
    }

    synchronized void forget(String userID) {
        messages.removeIf(m -> m.sender.equals(loginUser) && m.userID.equals(userID)
                || m.sender.equals(userID) && m.userID.equals(loginUser));
    }

    /**
     * The listener is bound to the account logged in now, and one added while logged out is keyed
     * "null". In the real SDK, listeners receive messages for whichever account is logged in.
     */
    synchronized void addListener(V2TIMAdvancedMsgListener listener) {
        listenersOf(loginUser).add(listener);
    }

    synchronized void removeListener(V2TIMAdvancedMsgListener listener) {
        for (List<V2TIMAdvancedMsgListener> list : listeners.values()) {
            list.remove(listener);
        }
    }

    private List<V2TIMAdvancedMsgListener> listenersOf(String account) {
        return listeners.computeIfAbsent(String.valueOf(account), k -> new ArrayList<>());
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public boolean initSDK(Context context, int sdkAppId) {
        this.sdkAppId = sdkAppId;
        return true;
    }

    /**
     * Any non-empty userSig is accepted, whereas the real SDK verifies the signature with its
     * server.
     */
    public void login(final String userID, final String userSig, final V2TIMCallback callback) {
        mainHandler.post(() -> {
            if (sdkAppId == 0) {
                callback.onError(6013, "sdk not init");
            } else if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
                callback.onError(70001, "userSig invalid");
            } else {
                loginUser = userID;
                callback.onSuccess();
            }
        });
    }

    public void logout(final V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) {
            mainHandler.post(callback::onSuccess);
        }
    }

    /**
     * Never returns V2TIM_STATUS_LOGINING, which the real SDK reports while a login is in
     * progress.
     */
    public int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public String getLoginUser() {
        return loginUser;
    }
}
