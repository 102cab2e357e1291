/*
 * Drives the gift panel of a one-to-one chat between users 10001 and 10002: opening it, choosing
 * gifts, counts and tabs, charging, backpack gifts, accost gifts, incoming gift animations and
 * recharge prompts. openChatWith10002 logs into the app and the IM SDK as 10001, opens
 * ChatActivity for 10002 and stores it in chat. openPanel then taps the gift button and returns
 * the panel view once the balance has loaded. Tests switch the IM login between the two accounts
 * to send messages as the other side, then switch back before reading the chat. Results are read
 * from views, the latest toast or dialog, the IM history and the stub server's user, backpack and
 * accost records.
 */
package com.torteren.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloudnew.tim.uikit.modules.RechargeEvent;
import com.tencent.qcloudnew.tim.uikit.modules.SendGifts1v1Bean;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.animation.GiftSvagPlayView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/** The gift panel in the chat, gift animations, recharge from the chat. */
@RunWith(RobolectricTestRunner.class)
public class GiftPanelTest extends AppTestSupport {
    /**
     * Callback for IM sends whose result the tests don't check; they check the effect in the chat
     * or on the server instead.
     */
    private static final V2TIMValueCallback<V2TIMMessage> IGNORE = new V2TIMValueCallback<V2TIMMessage>() {
        @Override
        public void onSuccess(V2TIMMessage m) {
        }

        @Override
        public void onError(int code, String desc) {
        }
    };

    /**
     * Set by openChatWith10002; openPanel and the later checks read it, so that method must run
     * first.
     */
    private ChatActivity chat;

    private void imLogin(String account) {
        // Logs into IM with a signature built from the account and ignores the outcome; the settle
        // that follows lets the next steps run after the login.
        V2TIMManager.getInstance().login(account, "sig-" + account, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        settle();
    }

    private ChatActivity openChatWith10002() throws Exception {
        logInAs(10001);
        imLogin("10001");
        ChatInfo info = new ChatInfo();
        info.setType(1);
        info.setId("10002");
        // The ChatInfo of type 1 travels as the "chatInfo" extra, and setup() takes the activity
        // through its start-up lifecycle.
        chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("chatInfo", info)).setup().get();
        settle();
        return chat;
    }

    /** Taps the chat's gift button and waits for the panel's lists. */
    private View openPanel() {
        click(chat.findViewById(R.id.gift_btn));
        // The panel is the DialogFragment tagged "IMRoomGiftFragment"; waiting until tv_UserYE
        // reads something other than "0" makes sure the balance has arrived from the server.
        DialogFragment panel = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("IMRoomGiftFragment");
        waitFor(() -> panel.getView() != null && !"0".equals(((TextView) panel.getView().findViewById(R.id.tv_UserYE)).getText().toString()));
        settle();
        return panel.getView();
    }

    /** The cell of the gift named name, on whichever page holds it. */
    private static View giftCell(View panel, String name) {
        // Scans each page the ViewPager has created as a child and each cell on it, matching
        // verticalText. It returns that cell's clickable ll_giftXZLine, and fails the test with an
        // AssertionError when no page holds the name.
        ViewPager pager = panel.findViewById(R.id.viewpager_Gift);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView page = (RecyclerView) pager.getChildAt(i);
            for (int j = 0; j < page.getAdapter().getItemCount(); j++) {
                View cell = row(page, j);
                if (name.equals(((TextView) cell.findViewById(R.id.verticalText)).getText().toString())) {
                    return cell.findViewById(R.id.ll_giftXZLine);
                }
            }
        }
        throw new AssertionError("no gift " + name);
    }

    private String text(View panel, int id) {
        return ((TextView) panel.findViewById(id)).getText().toString();
    }

    @Test
    public void sendAGiftChargesTheBalanceSendsTheMessageAndPlaysIt() throws Exception {
        openChatWith10002();
        View panel = openPanel();
        assertEquals("1280", text(panel, R.id.tv_UserYE));
        assertEquals("350", text(panel, R.id.tv_jinbiNum));
        ViewPager pager = panel.findViewById(R.id.viewpager_Gift);
        // Ten gifts at eight per page need ceil(10 / 8) = 2 pages.
        assertEquals("10 gifts in pages of 8", 2, pager.getAdapter().getCount());

        // Sending before a gift is chosen is refused with "请选择礼物".
        click(panel.findViewById(R.id.tv_sendFigt));
        assertEquals("请选择礼物", lastToast());

        click(giftCell(panel, "玫瑰"));
        stubserver.Data.User me = server.data.user(10001);
        click(panel.findViewById(R.id.tv_sendFigt));
        // One rose takes the balance from 1280 to 1270.
        waitFor(() -> me.zuanshi == 1270);

        ViewGroup effects = chat.findViewById(R.id.rl_svgaLayout);
        // The sent gift plays as one GiftSvagPlayView in rl_svgaLayout, and the first message in
        // the IM history with 10002 is a custom element whose JSON decodes to the gift's name and
        // a count of "1".
        waitFor(() -> effects.getChildCount() == 1);
        SendGifts1v1Bean sent = new Gson().fromJson(new String(ChatTest.history("10002").get(0).getCustomElem().getData(), StandardCharsets.UTF_8), SendGifts1v1Bean.class);
        assertEquals("玫瑰", sent.getGiftsName());
        assertEquals("1", sent.getGiftsNum());
        assertEquals("🎁 rose.svga", ((GiftSvagPlayView) effects.getChildAt(0)).getText().toString());
        assertEquals("the effect covers the chat", ViewGroup.LayoutParams.MATCH_PARENT, effects.getChildAt(0).getLayoutParams().height);
        // Advancing the main looper by SHOW_MILLIS is enough for the effect view to remove itself.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(GiftSvagPlayView.SHOW_MILLIS));
        assertEquals("the effect removes itself", 0, effects.getChildCount());
    }

    @Test
    public void tabsCountsBalanceCheckAndTheBackpack() throws Exception {
        openChatWith10002();
        View panel = openPanel();
        // Opens the count popup; its first row is 520, and choosing it sets the panel's count to
        // 520.
        click(panel.findViewById(R.id.ll_SendGiftNum));
        PopupWindow counts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView countList = counts.getContentView().findViewById(R.id.recy_giftNumView);
        assertEquals("520", ((TextView) row(countList, 0).findViewById(R.id.tv_giftNumItem)).getText().toString());
        click(row(countList, 0).findViewById(R.id.ll_AllGiftItem));
        assertEquals("520", text(panel, R.id.tv_SendGiftNum));
        // 520 coffees exceed the balance, so sending is refused with a toast and the balance stays
        // 1280.
        click(giftCell(panel, "咖啡"));
        click(panel.findViewById(R.id.tv_sendFigt));
        assertEquals("余额不足，请充值！", lastToast());
        assertEquals(1280, server.data.user(10001).zuanshi);

        // Switching to the second tab clears the chosen gift: "应援棒" is only looked up there, not
        // tapped, so sending asks for a gift again.
        click(panel.findViewById(R.id.tv_GiftTypeTwo));
        giftCell(panel, "应援棒");
        click(panel.findViewById(R.id.tv_sendFigt));
        assertEquals("a new tab starts with no gift chosen", "请选择礼物", lastToast());
        // The third tab lists owned gifts; the coffee cell shows "x 2" for the two in the
        // backpack.
        click(panel.findViewById(R.id.tv_GiftTypeThree));
        View owned = giftCell(panel, "咖啡");
        assertEquals("x 2", ((TextView) owned.findViewById(R.id.tv_gifsgoldmoney)).getText().toString());
        click(owned);
        click(panel.findViewById(R.id.ll_SendGiftNum));
        RecyclerView again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recy_giftNumView);
        click(row(again, 3).findViewById(R.id.ll_AllGiftItem));
        stubserver.Data.Owned coffee = server.data.backpack.get(0);
        click(panel.findViewById(R.id.tv_sendFigt));
        // Sending from the backpack lowers the owned coffee count from 2 to 1 instead of charging
        // the balance, and the IM message names the coffee.
        waitFor(() -> coffee.count == 1);
        settle();
        assertEquals("咖啡", new Gson().fromJson(new String(ChatTest.history("10002").get(0).getCustomElem().getData(), StandardCharsets.UTF_8), SendGifts1v1Bean.class).getGiftsName());
    }

    @Test
    public void anAccostGiftIsClaimedWhenAGiftIsSentBack() throws Exception {
        // The app login is 10001 but the IM login is 10002, so the accost gift is sent from 10002
        // to 10001 before the chat opens.
        logInAs(10001);
        imLogin("10002");
        SendGifts1v1Bean accost = new SendGifts1v1Bean();
        accost.setType("@@@@@***");
        accost.setGiftsName("玫瑰");
        accost.setGiftsNum("1");
        accost.setUuid("acc-9001");
        V2TIMManager.getInstance().sendC2CCustomMessage(new Gson().toJson(accost).getBytes(StandardCharsets.UTF_8), "10001", IGNORE);
        openChatWith10002();
        View panel = openPanel();
        // Sending a gift back claims the accost: the server marks its first accost record claimed,
        // and a dialog shows the claim text with "玫瑰x1" until tv_queding is tapped.
        click(giftCell(panel, "玫瑰"));
        click(panel.findViewById(R.id.tv_sendFigt));
        waitFor(() -> server.data.accosts.get(0).claimed);
        settle();
        assertEquals("您已成功领取搭讪礼物", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        assertEquals("玫瑰x1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_GiftsName)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding));

        // 10002 answers in text, then a second gift closes the panel without claiming again.
        imLogin("10002");
        V2TIMManager.getInstance().sendC2CTextMessage("谢谢", "10001", IGNORE);
        // Back on 10001, the second rose is charged as well, 1280 − 10 − 10 = 1260, and afterwards
        // the panel fragment is gone.
        imLogin("10001");
        panel = openPanel();
        click(giftCell(panel, "玫瑰"));
        stubserver.Data.User me = server.data.user(10001);
        click(panel.findViewById(R.id.tv_sendFigt));
        waitFor(() -> me.zuanshi == 1260);
        settle();
        assertNull(chat.getSupportFragmentManager().findFragmentByTag("IMRoomGiftFragment"));
    }

    @Test
    public void sendingWithoutTheCountListAsksForACount() throws Exception {
        // Replacing the count-list route with a refusal leaves the panel without counts; sending a
        // chosen gift then asks for a count and charges nothing.
        server.route(BaseNetWorkAllApi.APP_giftnum_giftnum, req -> {
            throw new StubServer.Refusal(1, "busy");
        });
        openChatWith10002();
        View panel = openPanel();
        click(giftCell(panel, "玫瑰"));
        click(panel.findViewById(R.id.tv_sendFigt));
        assertEquals("请选择礼物数量", lastToast());
        assertEquals(1280, server.data.user(10001).zuanshi);
    }

    @Test
    public void aGiftFromTheOtherAccountPlaysTheReceiversAnimation() throws Exception {
        openChatWith10002();
        // The gift goes from 10002 to 10001 while the chat is open, with its effect file served by
        // the stub server. Once IM is back on 10001, the chat plays the effect and its last row
        // reads "[礼物] 比心 x1".
        imLogin("10002");
        SendGifts1v1Bean gift = new SendGifts1v1Bean();
        gift.setType("@@@@@***");
        gift.setGiftsName("比心");
        gift.setGiftsNum("1");
        gift.setGifteffects(server.fileUrl("heart.svga"));
        V2TIMManager.getInstance().sendC2CCustomMessage(new Gson().toJson(gift).getBytes(StandardCharsets.UTF_8), "10001", IGNORE);
        imLogin("10001");
        ViewGroup effects = chat.findViewById(R.id.rl_svgaLayout);
        waitFor(() -> effects.getChildCount() == 1);
        assertEquals("🎁 heart.svga", ((GiftSvagPlayView) effects.getChildAt(0)).getText().toString());
        RecyclerView messages = chat.findViewById(R.id.chat_message_list);
        assertEquals("[礼物] 比心 x1", ((TextView) row(messages, messages.getAdapter().getItemCount() - 1).findViewById(R.id.tv_msg_content)).getText().toString());
    }

    @Test
    public void rechargeRowOpensRechargeOtherEventsShowThePayFailDialog() throws Exception {
        openChatWith10002();
        View panel = openPanel();
        // ll_chongzhi starts RechargeActivity directly.
        click(panel.findViewById(R.id.ll_chongzhi));
        assertEquals(RechargeActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        // A RechargeEvent("Yes") on the EventBus shows a dialog whose tv_queding also starts
        // RechargeActivity.
        EventBus.getDefault().post(new RechargeEvent("Yes"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding) != null
                && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding));
        assertEquals(RechargeActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        // The shown dialog is kept so that, after the event is posted again and the chat finishes,
        // the check can confirm no newer dialog appeared. The sleep and settle give a delayed
        // dialog time to show.
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        EventBus.getDefault().post(new RechargeEvent("Yes"));
        chat.finish();
        Thread.sleep(800);
        settle();
        assertTrue("no dialog on a chat that was left", shown == ShadowDialog.getLatestDialog());
    }

    /** The latest toast's text, also for toasts drawn with their own view (blankj's ToastUtils). */
    private static String lastToast() {
        // Settles first so that a toast posted by a pending task is counted.
        settle();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast without its own view keeps its text in the shadow; one with a view is read by
        // joining the texts of the TextViews inside it.
        if (toast.getView() == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        return texts(toast.getView());
    }

    /**
     * Walks the views depth-first: a TextView returns its text, a ViewGroup joins its children's
     * texts in order, and any other view gives an empty string.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
