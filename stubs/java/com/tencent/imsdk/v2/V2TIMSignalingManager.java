// Stand-in for the IM SDK (its native core does not load on a host JVM): one in-process IM service
// for all accounts. Signaling: an invite carries data to an account.
package com.tencent.imsdk.v2;

public class V2TIMSignalingManager {
    private final V2TIMManager im;
    private int nextInvite;

    V2TIMSignalingManager(V2TIMManager im) {
        this.im = im;
    }

    /** Sends an invite with data to invitee; returns its id. */
    public String invite(String invitee, String data, int timeout, V2TIMCallback callback) {
        String inviteID = "invite-" + (++nextInvite);
        im.post(() -> {
            if (im.getLoginUser() == null) {
                callback.onError(6014, "not logged in");
            } else {
                callback.onSuccess();
            }
        });
        return inviteID;
    }
}
