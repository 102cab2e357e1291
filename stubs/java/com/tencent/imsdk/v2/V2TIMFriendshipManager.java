// Stand-in for the IM SDK (its native core does not load on a host JVM): one in-process IM service
// for all accounts. Friends are the accounts one has a conversation with.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMFriendshipManager {
    public static final int V2TIM_FRIEND_TYPE_BOTH = 2;

    private final V2TIMManager im;

    V2TIMFriendshipManager(V2TIMManager im) {
        this.im = im;
    }

    /** Removes each user and the conversation with them from the logged-in account. */
    public void deleteFromFriendList(List<String> userIDList, int deleteType, V2TIMCallback callback) {
        for (String userID : userIDList) {
            im.forget(userID);
        }
        im.post(callback::onSuccess);
    }
}
