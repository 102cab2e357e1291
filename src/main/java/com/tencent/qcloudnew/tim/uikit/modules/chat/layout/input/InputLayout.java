/*
 * Chat input bar that inflates its own layout and turns typed text into a text MessageInfo for the
 * registered handler. Gift-button clicks go to a separate listener. Both the handler and the
 * listener may be set at any time, because each click reads the current one.
 */
package com.tencent.qcloudnew.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloudnew.tim.uikit.R;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloudnew.tim.uikit.modules.message.MessageInfoUtil;

/**
 * 聊天输入栏：文字输入与发送、礼物按钮。
 */
public class InputLayout extends LinearLayout {
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    private MessageHandler messageHandler;
    private OnClickListener giftClickListener;

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.chat_input_layout, this);
        final EditText input = findViewById(R.id.chat_message_input);
        findViewById(R.id.send_btn).setOnClickListener(v -> {
            String text = input.getText().toString();
            // Whitespace-only text or a missing handler leaves the box untouched. Otherwise the
            // untrimmed text is sent, so "  hi " goes out with its spaces.
            if (!TextUtils.isEmpty(text.trim()) && messageHandler != null) {
                messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
                // Cleared as soon as the message is handed over, before any send result is known.
                input.setText("");
            }
        });
        findViewById(R.id.gift_btn).setOnClickListener(v -> {
            if (giftClickListener != null) {
                giftClickListener.onClick(v);
            }
        });
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public void setGiftClickListener(OnClickListener listener) {
        giftClickListener = listener;
    }
}
