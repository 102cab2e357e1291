// Stand-in for the IM SDK (its native core does not load on a host JVM): one in-process IM service
// for all accounts. Receives the messages sent to the account that was logged in when it was added.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
