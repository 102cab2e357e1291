/*
 * Exercises the IM chat flow under Robolectric: from the feed to a user page and then to the
 * friend profile. It covers opening a one-to-one chat, sending text and deleting the friend. It
 * also covers the exits ChatActivity takes for missing extras, a logged-out IM account and a
 * pushed message. Tests log in as 10001 and wait for the IM SDK login before chatting. They
 * confirm results both on screen and in the SDK's stored history, read through history().
 */
package com.torteren.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.TXKit.chat.FriendProfileActivity;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Friend profile, the 1v1 chat screen and its exits. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppTestSupport {

    /** The IM history between the logged-in account and peer, oldest last. */
    static List<V2TIMMessage> history(String peer) {
        // Filled by the callback. An error leaves it empty, so a failed query reads as no history.
        List<V2TIMMessage> out = new ArrayList<>();
        // A null last message asks for the newest page, up to 100 messages.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 100, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                out.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // Runs the main looper long enough for the callback to land before the list is returned.
        settle();
        return out;
    }

    private FriendProfileActivity openFriendProfile() throws Exception {
        MainActivity main = openMain(10001);
        // Chat actions need the IM SDK logged in, so the test waits for that status after opening
        // MainActivity.
        waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        RecyclerView feed = main.findViewById(R.id.recy_feed);
        waitFor(() -> feed.getAdapter().getItemCount() == 6);
        // Taps the header area of the second feed row, which is expected to open that author's
        // PersonalDetailsActivity.
        click(row(feed, 1).findViewById(R.id.linyout_hread));
        PersonalDetailsActivity page = next(main, PersonalDetailsActivity.class);
        // isShown needs the view and every ancestor to be visible, so this waits until the page
        // shows the message button.
        waitFor(() -> page.findViewById(R.id.tv_message).isShown());
        click(page.findViewById(R.id.tv_message));
        return next(page, FriendProfileActivity.class);
    }

    @Test
    public void friendProfileStartsTheConversationAndTextIsSent() throws Exception {
        FriendProfileActivity profile = openFriendProfile();
        assertEquals("阿杰", ((TextView) profile.findViewById(R.id.tv_profile_name)).getText().toString());
        click(profile.findViewById(R.id.btnChat));
        // The chat start is recorded on the application, not on the profile activity, so the test
        // reads it there.
        Intent chatIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("10002", ((ChatInfo) chatIntent.getSerializableExtra("chatInfo")).getId());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        settle();
        assertEquals("阿杰", ((TextView) chat.findViewById(R.id.tv_chat_title)).getText().toString());

        ((EditText) chat.findViewById(R.id.chat_message_input)).setText("你好");
        click(chat.findViewById(R.id.send_btn));
        RecyclerView messages = chat.findViewById(R.id.chat_message_list);
        // One row means the send reached the adapter. The history check below then confirms the
        // SDK stored the text as the newest message.
        waitFor(() -> messages.getAdapter().getItemCount() == 1);
        assertEquals("你好", ((TextView) row(messages, 0).findViewById(R.id.tv_msg_content)).getText().toString());
        assertEquals("你好", history("10002").get(0).getTextElem().getText());
    }

    @Test
    public void deletingTheFriendDropsTheConversationAndGoesHome() throws Exception {
        FriendProfileActivity profile = openFriendProfile();
        // Seeds a message straight through the SDK, ignoring its callbacks; history() below
        // confirms that it landed.
        V2TIMManager.getInstance().sendC2CTextMessage("在吗", "10002", new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage m) {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        assertTrue(history("10002").size() >= 1);
        click(profile.findViewById(R.id.btnDel));
        settle();
        // The test expects deleting the friend to remove the stored conversation and the profile
        // to start MainActivity.
        assertEquals(0, history("10002").size());
        assertEquals(MainActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitsReturnToTheRoomNamedByIdentity() throws Exception {
        ChatActivity noExtras = Robolectric.buildActivity(ChatActivity.class).setup().get();
        // With no extras, the screen finishes during setup.
        assertTrue(noExtras.isFinishing());

        ChatInfo info = new ChatInfo();
        info.setType(1);
        info.setId("10002");
        // After logout, the chat screen is expected to leave and start the room screen named by
        // identity master.
        V2TIMManager.getInstance().logout(null);
        ChatActivity notLoggedIn = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("chatInfo", info).putExtra("identity", "master")).setup().get();
        assertTrue(notLoggedIn.isFinishing());
        assertEquals(VoiceRoomMasterActivity.class.getName(), shadowOf(notLoggedIn).getNextStartedActivity().getComponent().getClassName());

        openMain(10001);
        waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        ChatActivity pushed = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("ext", "{\"chatType\":1,\"sender\":\"10003\"}").putExtra("identity", "audience")).setup().get();
        settle();
        assertEquals("10003", ((TextView) pushed.findViewById(R.id.tv_chat_title)).getText().toString());
        // Back is sent to onKeyDown directly. With identity audience, the screen finishes and
        // starts the audience room screen.
        pushed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(pushed.isFinishing());
        assertEquals(VoiceRoomNewAudienceActivity.class.getName(), shadowOf(pushed).getNextStartedActivity().getComponent().getClassName());
    }
}
