/*
 * Friend profile view that shows a contact passed in through initData() and offers two actions.
 * Opening a chat goes straight to the listener. Deleting the friend first asks the IM SDK and
 * tells the listener only on success. Neither button does anything until a contact has been set.
 */
package com.tencent.qcloudnew.tim.uikit.modules.contact;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendshipManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloudnew.tim.uikit.R;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.Collections;

/**
 * 好友资料：昵称与账号，发消息、删除好友。
 */
public class FriendProfileLayout extends LinearLayout {
    public interface OnButtonClickListener {
        void onStartConversationClick(ContactItemBean contact);

        void onDeleteFriendClick(String id);
    }

    private ContactItemBean contact;
    private OnButtonClickListener listener;

    public FriendProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.contact_friend_profile_layout, this);
        findViewById(R.id.btnChat).setOnClickListener(v -> {
            // Needs both a listener and a contact; otherwise the click is dropped.
            if (listener != null && contact != null) {
                listener.onStartConversationClick(contact);
            }
        });
        findViewById(R.id.btnDel).setOnClickListener(v -> deleteFriend());
    }

    public void initData(Object data) {
        // Anything that is not a ContactItemBean, null included, is ignored and the earlier
        // contact stays shown.
        if (!(data instanceof ContactItemBean)) {
            return;
        }
        contact = (ContactItemBean) data;
        // The display name falls back from remark to nickname to id. For example, remark "" with
        // nickname "nick" shows "nick", and if both are empty the id is shown.
        String name = !TextUtils.isEmpty(contact.getRemark()) ? contact.getRemark() : contact.getNickname();
        ((TextView) findViewById(R.id.tv_profile_name)).setText(TextUtils.isEmpty(name) ? contact.getId() : name);
        ((TextView) findViewById(R.id.tv_profile_id)).setText("ID：" + contact.getId());
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    private void deleteFriend() {
        if (contact == null) {
            return;
        }
        // Removes the friendship in both directions, for this single id only.
        V2TIMManager.getFriendshipManager().deleteFromFriendList(Collections.singletonList(contact.getId()),
                V2TIMFriendshipManager.V2TIM_FRIEND_TYPE_BOTH, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        // The listener hears about the delete only after the SDK succeeds. A
                        // failure just shows the SDK's description as a toast.
                        if (listener != null) {
                            listener.onDeleteFriendClick(contact.getId());
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage(desc);
                    }
                });
    }
}
