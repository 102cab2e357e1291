/*
 * One-to-one chat screen that reads the peer from its arguments, loads recent history and appends
 * messages as they arrive or are sent. Gift messages are shown as summaries, and incoming gifts
 * are also posted on EventBus. The gift button posts an event carrying the peer id. Every new
 * message goes through show(), which appends to the provider's list that the adapter reads, so the
 * list and the adapter must change together.
 */
package com.torteren.secondmoveliveproject.TXKit.chat;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloudnew.tim.uikit.modules.SendGifts1v1Bean;
import com.tencent.qcloudnew.tim.uikit.modules.SendGifts1v1ReceiverWrapperBean;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloudnew.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloudnew.tim.uikit.modules.message.Message1V1SendGiftsEven;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 单聊界面：历史消息、收发文字、礼物按钮；收到礼物消息时通知聊天页播放。
 */
public class ChatFragment extends Fragment {
    /** The type that marks a gift message's JSON. */
    public static final String GIFT_TYPE = "@@@@@***";

    /**
     * Null until onCreateView reads the arguments; both the SDK listener and the send path rely on
     * it.
     */
    private ChatInfo mChatInfo;
    /**
     * Its list is the adapter's data, so each add must be followed by a notify call.
     */
    private final ChatProvider chatProvider = new ChatProvider();
    private BaseRVAdapter<MessageInfo> messageAdapter;
    private RecyclerView messageList;
    private final ChatManagerKit chatManagerKit = new ChatManagerKit() {
        @Override
        protected boolean isGroup() {
            return false;
        }

        @Override
        public ChatInfo getCurrentChatInfo() {
            return mChatInfo;
        }
    };
    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // Only messages whose sender is this peer are shown; all others are ignored here.
            if (mChatInfo != null && mChatInfo.getId().equals(msg.getUserID())) {
                MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(msg);
                show(info);
                // The message is shown first. Then its gift JSON is parsed into SendGifts1v1Bean
                // and posted wrapped, for the receiving side.
                if (isGift(info)) {
                    EventBus.getDefault().post(new SendGifts1v1ReceiverWrapperBean(new Gson().fromJson(info.getExtra().toString(), SendGifts1v1Bean.class)));
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_fragment, container, false);
        // The arguments must hold a ChatInfo under "chatInfo", or the next line throws. The title
        // falls back to the id only when the chat name is null.
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        ((TextView) view.findViewById(R.id.tv_chat_title)).setText(mChatInfo.getChatName() == null ? mChatInfo.getId() : mChatInfo.getChatName());
        messageList = view.findViewById(R.id.chat_message_list);
        messageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        messageAdapter = new BaseRVAdapter<MessageInfo>(getActivity(), chatProvider.getDataSource()) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.chat_message_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // Own messages align to the end and others to the start; the item root must be a
                // LinearLayout.
                MessageInfo info = chatProvider.getDataSource().get(position);
                TextView content = holder.getTextView(R.id.tv_msg_content);
                content.setText(describe(info));
                ((LinearLayout) holder.itemView).setGravity(info.isSelf() ? Gravity.END : Gravity.START);
            }
        };
        messageList.setAdapter(messageAdapter);
        InputLayout inputLayout = view.findViewById(R.id.chat_input_layout);
        inputLayout.setMessageHandler(getMessageHander());
        // Only posts an event with the peer id; nothing is sent from here.
        inputLayout.setGiftClickListener(v -> EventBus.getDefault().post(new Message1V1SendGiftsEven(mChatInfo.getId())));
        // Registered after the adapter exists so arriving messages can be shown. onDestroyView
        // removes it so no message reaches a torn-down view.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        loadHistory();
        return view;
    }

    @Override
    public void onDestroyView() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        super.onDestroyView();
    }

    /** Sends a message of this screen (text or gift) to the peer and shows it once sent. */
    public InputLayout.MessageHandler getMessageHander() {
        // Nothing is shown until the SDK confirms the send. The row is then built from the
        // returned message, and a failure only shows a toast.
        return msg -> chatManagerKit.sendMessage(msg, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage sent) {
                show(MessageInfoUtil.TIMMessage2MessageInfo(sent));
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }
        });
    }

    private void loadHistory() {
        // Asks for the 20 most recent messages with this peer; null means start from the latest.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(mChatInfo.getId(), 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                // Reverses a copy, not the SDK's own list, so the batch is added in the
                // oldest-first order the provider keeps.
                List<V2TIMMessage> oldestFirst = new ArrayList<>(messages);
                Collections.reverse(oldestFirst);
                for (MessageInfo info : MessageInfoUtil.TIMMessages2MessageInfos(oldestFirst, false)) {
                    chatProvider.addMessageInfo(info);
                }
                // One full refresh covers the whole batch; the list is not scrolled.
                messageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }
        });
    }

    private void show(MessageInfo info) {
        chatProvider.addMessageInfo(info);
        // Notifies the adapter of the new last row and scrolls to it. With 5 rows before, the
        // message lands at index 5.
        messageAdapter.notifyItemInserted(chatProvider.getDataSource().size() - 1);
        messageList.scrollToPosition(chatProvider.getDataSource().size() - 1);
    }

    private static boolean isGift(MessageInfo info) {
        // A gift is a custom message whose data contains GIFT_TYPE. A text message holding that
        // marker never counts.
        return info.getTimMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
                && info.getExtra().toString().contains(GIFT_TYPE);
    }

    private static String describe(MessageInfo info) {
        if (isGift(info)) {
            // A gift named "Rose" with a count of 3 shows as "[礼物] Rose x3"; any other message
            // shows its extra as is.
            SendGifts1v1Bean gift = new Gson().fromJson(info.getExtra().toString(), SendGifts1v1Bean.class);
            return "[礼物] " + gift.getGiftsName() + " x" + gift.getGiftsNum();
        }
        return info.getExtra().toString();
    }
}
