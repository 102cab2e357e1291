/*
 * Shows a contact's profile from the "content" extra and handles its two buttons. Starting a
 * conversation builds a ChatInfo and opens ChatActivity, which reads it from the "chatInfo" extra.
 * Deleting the friend opens MainActivity. No "identity" extra is passed, so leaving that chat only
 * finishes it.
 */
package com.torteren.secondmoveliveproject.TXKit.chat;

import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloudnew.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloudnew.tim.uikit.modules.contact.FriendProfileLayout;

public class FriendProfileActivity extends BaseActivity {

    @BindView(R.id.friend_profile)
    FriendProfileLayout layout;


    protected void initData() {

    }


    protected void initView() {
        // The profile layout must be bound before initView runs, or layout is null here.
        layout.initData(getIntent().getSerializableExtra("content"));
        layout.setOnButtonClickListener(new FriendProfileLayout.OnButtonClickListener() {
            @Override
            public void onStartConversationClick(ContactItemBean contact) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(1);
                chatInfo.setId(contact.getId());
                // The chat title falls back from remark to nickname to id. For example, an empty
                // remark with nickname "A" gives "A".
                String chatName = contact.getId();
                if (!TextUtils.isEmpty(contact.getRemark())) {
                    chatName = contact.getRemark();
                } else if (!TextUtils.isEmpty(contact.getNickname())) {
                    chatName = contact.getNickname();
                }
                chatInfo.setChatName(chatName);

                // Starting from the application context rather than an activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(BaseAppLication.getInstanceKit(), ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseAppLication.getInstanceKit().startActivity(intent);
            }

            @Override
            public void onDeleteFriendClick(String id) {
                // Opens MainActivity without finishing this profile screen.
                Intent intent = new Intent(BaseAppLication.getInstanceKit(), MainActivity.class);
                startActivity(intent);
            }
        });
    }


    protected int getLayoutId() {
        return R.layout.contact_friend_profile_activity;
    }
}
