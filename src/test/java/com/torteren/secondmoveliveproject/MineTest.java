/*
 * Walks the personal-centre screens under Robolectric: each test logs in or opens MainActivity as
 * a seeded user, taps through to a screen, and checks both what the views show and what the stub
 * server recorded. AppTestSupport helpers (openMain, logInAs, next, click, row, waitFor, settle)
 * move between screens and wait for asynchronous replies. Stopping and starting the server forces
 * the offline branches. Expected balances, team sizes and switch states come from the server's
 * data for users 10001 and 10002.
 */
package com.torteren.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.activity.LoginActivity;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.mine.AccountSafetyActivity;
import com.torteren.secondmoveliveproject.activity.mine.BeautyEffectActivity;
import com.torteren.secondmoveliveproject.activity.mine.DiamondListActivity;
import com.torteren.secondmoveliveproject.activity.mine.MoneyConversionActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyTeamActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.activity.mine.SetPayPassWordActivity;
import com.torteren.secondmoveliveproject.activity.mine.SettingActivity;
import com.torteren.secondmoveliveproject.activity.mine.WithdrawDepositActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Team, wallet, recharge, pay password and settings, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTestSupport {

    /**
     * Reads a TextView's current text as a plain String, so assertions compare against String
     * literals.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the drawable resource ID that an ImageView's drawable was created from, so switch
     * states can be compared with R.drawable constants.
     */
    private static int imageRes(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void teamPagesOpensAMemberAndShowsEmptyAndOfflineStates() throws Exception {
        MainActivity main = openMain(10001);
        click(main.findViewById(R.id.tv_entry_team));
        MyTeamActivity team = next(main, MyTeamActivity.class);
        RecyclerView list = team.findViewById(R.id.recyview_team);
        // The first page holds five members. One load-more adds a sixth, and the next returns an
        // empty page, after which autoLoadMore reports false.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        SmartRefreshLayout refresh = team.findViewById(R.id.smartrefreshlayout);
        refresh.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 6 && !refresh.isLoading());
        refresh.autoLoadMore();
        waitFor(() -> !refresh.isLoading());
        assertFalse("an empty page ends the paging", refresh.autoLoadMore());
        assertEquals("+20颜豆", ((TextView) row(list, 0).findViewById(R.id.tv_jialiMoney)).getText().toString());
        // Position 1 is a verified member showing the badge. Rebinding that holder with position
        // 0's data must hide it, so a recycled row never keeps a stale badge.
        RecyclerView.ViewHolder verified = list.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, verified.itemView.findViewById(R.id.iv_shimingRZ).getVisibility());
        list.getAdapter().bindViewHolder(verified, 0);
        assertEquals("a recycled row drops the badge", View.GONE, verified.itemView.findViewById(R.id.iv_shimingRZ).getVisibility());
        // Tapping the first member's avatar opens their details screen with the user ID as the
        // "userid" string extra.
        click(row(list, 0).findViewById(R.id.image_heard));
        Intent member = shadowOf(team).getNextStartedActivity();
        assertEquals(PersonalDetailsActivity.class.getName(), member.getComponent().getClassName());
        assertEquals("10002", member.getStringExtra("userid"));

        // With the server down, a refresh fails and the state layout's first child shows the
        // network-error, tap-to-retry text.
        server.stop();
        refresh.autoRefresh();
        ViewGroup state = team.findViewById(R.id.state_layout);
        waitFor(() -> "网络异常，点击重试".equals(((TextView) state.getChildAt(0)).getText().toString()));
    }

    @Test
    public void userWithoutTeamSeesTheEmptyView() throws Exception {
        // User 10002 has no team, so the state layout shows the no-data text and the refresh
        // layout is hidden.
        logInAs(10002);
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        ViewGroup state = team.findViewById(R.id.state_layout);
        waitFor(() -> "暂无数据".equals(((TextView) state.getChildAt(0)).getText().toString()));
        assertEquals(View.GONE, team.findViewById(R.id.smartrefreshlayout).getVisibility());
    }

    @Test
    public void walletShowsBalancesAndOpensItsScreens() throws Exception {
        MainActivity main = openMain(10001);
        click(main.findViewById(R.id.tv_entry_wallet));
        MyWalletActivity wallet = next(main, MyWalletActivity.class);
        // Waiting on the diamond balance covers the wallet request; the remaining fields are
        // asserted without further waiting, so they must be filled at the same time.
        waitFor(() -> "1280".equals(text(wallet, R.id.tv_zhuanshi)));
        assertEquals("350", text(wallet, R.id.tv_jinbi));
        assertEquals("96", text(wallet, R.id.tv_meilizhi));
        assertEquals("≈12.5元", text(wallet, R.id.tv_ketixianMoney));
        assertEquals("30", text(wallet, R.id.tv_mianfeiTime));
        // Each entry opens its own screen; the conversion screen shows the 100:1 ratio text.
        click(wallet.findViewById(R.id.tv_duihuan));
        assertEquals("兑换比例：100:1", text(next(wallet, MoneyConversionActivity.class), R.id.tv_content));
        click(wallet.findViewById(R.id.tv_tixian));
        next(wallet, WithdrawDepositActivity.class);
        click(wallet.findViewById(R.id.ll_zuanshimingX));
        next(wallet, DiamondListActivity.class);
        click(wallet.findViewById(R.id.tv_chongzhi));
        next(wallet, RechargeActivity.class);
    }

    @Test
    public void rechargeAmountsRatioPayMethodAndUnpaidOrder() throws Exception {
        logInAs(10001);
        // The "identity" extra set to "master" decides where back leads, which is checked at the
        // end.
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class,
                new Intent().putExtra("identity", "master")).setup().get();
        RecyclerView grid = recharge.findViewById(R.id.recy_money_view);
        waitFor(() -> grid.getAdapter().getItemCount() == 6);
        // At a 1:10 ratio the default amount 6 gives 60 diamonds, picking the third tile sets 68
        // and gives 680, and typing 12.5 gives 125. The total is therefore recomputed on each text
        // change.
        assertEquals("充值比例 1：10", text(recharge, R.id.tv_chongzhiBL));
        assertEquals("6", text(recharge, R.id.et_money_shuru));
        assertEquals("60", text(recharge, R.id.tv_zhuanshiAll));
        assertEquals("680", ((TextView) row(grid, 2).findViewById(R.id.tv_zhuanshiNum)).getText().toString());

        click(row(grid, 2).findViewById(R.id.ll_money_item));
        assertEquals("68", text(recharge, R.id.et_money_shuru));
        assertEquals("680", text(recharge, R.id.tv_zhuanshiAll));
        EditText amount = recharge.findViewById(R.id.et_money_shuru);
        amount.setText("12.5");
        assertEquals("125", text(recharge, R.id.tv_zhuanshiAll));

        // Checks run in order: pay method first, since none is chosen yet, then an empty amount,
        // then an unparseable "." which shows 0 diamonds and is refused as a wrong amount.
        click(recharge.findViewById(R.id.tv_queding));
        waitFor(() -> "请选择支付方式".equals(ShadowToast.getTextOfLatestToast()));
        amount.setText("");
        click(recharge.findViewById(R.id.ll_weixin));
        click(recharge.findViewById(R.id.tv_queding));
        waitFor(() -> "请输入充值金额".equals(ShadowToast.getTextOfLatestToast()));
        amount.setText(".");
        assertEquals("0", text(recharge, R.id.tv_zhuanshiAll));
        click(recharge.findViewById(R.id.tv_queding));
        waitFor(() -> "金额错误".equals(ShadowToast.getTextOfLatestToast()));
        // settle lets the refused attempt finish so the loading dialog can be checked as
        // dismissed.
        settle();
        assertFalse("the loading view is hidden", ShadowDialog.getLatestDialog().isShowing());
        // A valid 30 is stored as an order of 3000 fen (30 × 100) that stays unpaid, and the
        // screen toasts a failed recharge.
        amount.setText("30");
        click(recharge.findViewById(R.id.tv_queding));
        waitFor(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3000, server.data.orders.get(0).amountFen);
        assertFalse(server.data.orders.get(0).paid);

        click(recharge.findViewById(R.id.rl_back));
        assertTrue(recharge.isFinishing());
        assertEquals(VoiceRoomMasterActivity.class.getName(), shadowOf(recharge).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payPasswordRefusesEmptyAndSaves() throws Exception {
        logInAs(10001);
        // The pay-password screen is reached through settings and account safety, the same path a
        // user takes.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_accountSafety));
        AccountSafetyActivity safety = next(settings, AccountSafetyActivity.class);
        click(safety.findViewById(R.id.ll_payPassword));
        SetPayPassWordActivity password = next(safety, SetPayPassWordActivity.class);
        click(password.findViewById(R.id.tv_Commit));
        waitFor(() -> "请输入支付密码".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) password.findViewById(R.id.et_PwdEditText)).setText("1234567");
        assertEquals("the boxes take six digits", "123456", text(password, R.id.et_PwdEditText));
        // With the server down, the commit raises a second toast and keeps the screen open. After
        // a restart the same six digits are saved and the screen closes.
        server.stop();
        click(password.findViewById(R.id.tv_Commit));
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertFalse(password.isFinishing());
        server.start();
        click(password.findViewById(R.id.tv_Commit));
        waitFor(password::isFinishing);
        assertEquals("123456", server.data.user(10001).payPassword);
    }

    @Test
    public void settingsSwitchesFlipThroughTheServer() throws Exception {
        MainActivity main = openMain(10001);
        click(main.findViewById(R.id.tv_entry_setting));
        SettingActivity settings = next(main, SettingActivity.class);
        // Both switches start open for user 10001, and the wait covers the settings request.
        waitFor(() -> imageRes(settings, R.id.iv_displayGiftSwitch) == R.drawable.swicth_open_icon);
        assertEquals(R.drawable.swicth_open_icon, imageRes(settings, R.id.iv_switch_view));

        // Each tap is checked on the server. The gift and nearby switches store "2" for off and
        // "1" for on as strings, while displaygift stores the integer 0.
        click(settings.findViewById(R.id.ll_switch));
        waitFor(() -> imageRes(settings, R.id.iv_switch_view) == R.drawable.switch_close_icon);
        assertEquals("2", server.data.user(10001).giftfunction);
        click(settings.findViewById(R.id.ll_fujingongneng));
        waitFor(() -> imageRes(settings, R.id.iv_FJswitch) == R.drawable.switch_close_icon);
        assertEquals("2", server.data.user(10001).nearfunction);
        click(settings.findViewById(R.id.ll_displayGift));
        waitFor(() -> imageRes(settings, R.id.iv_displayGiftSwitch) == R.drawable.switch_close_icon);
        assertEquals(0, server.data.user(10001).displaygift);
        click(settings.findViewById(R.id.ll_meiyangongneng));
        next(settings, BeautyEffectActivity.class);

        // Reopening settings shows the saved closed state, and tapping again sends "1".
        settings.finish();
        click(main.findViewById(R.id.tv_entry_setting));
        SettingActivity again = next(main, SettingActivity.class);
        assertEquals("a reopened screen shows the new state", R.drawable.switch_close_icon, imageRes(again, R.id.iv_switch_view));
        click(again.findViewById(R.id.ll_switch));
        waitFor(() -> imageRes(again, R.id.iv_switch_view) == R.drawable.swicth_open_icon);
        assertEquals("1", server.data.user(10001).giftfunction);
    }

    @Test
    public void cacheIsMeasuredAndCleaned() throws Exception {
        logInAs(10001);
        // An activity built without setup gives access to the Application's cache directory before
        // the settings screen measures it.
        SettingActivity warmUp = Robolectric.buildActivity(SettingActivity.class).get();
        try (FileOutputStream out = new FileOutputStream(new File(warmUp.getApplication().getCacheDir(), "junk.bin"))) {
            // 1536 bytes is 1536 / 1024 = 1.50 KB, the size shown once settings opens.
            out.write(new byte[1536]);
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.50KB", text(settings, R.id.tv_huancun));
        click(settings.findViewById(R.id.ll_clean));
        // Advancing the main looper by one second runs the work posted by the clean tap before the
        // size is read again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("0.00KB", text(settings, R.id.tv_huancun));
    }

    @Test
    public void cancelAccountAndLogOutLandOnLogIn() throws Exception {
        logInAs(10001);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Log-out starts LoginActivity from the application context, so the started intent is read
        // from the application's shadow; the stored user is cleared.
        click(settings.findViewById(R.id.tv_exitLogin));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertNull(BaseActivity.getUser(settings));

        logInAs(10001);
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(again.findViewById(R.id.ll_cancel_account));
        // The confirm button in the latest dialog sends the cancellation. The wait needs both the
        // server flag and the cleared local user.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_payBuy));
        stubserver.Data.User me = server.data.user(10001);
        waitFor(() -> me.cancelled && BaseActivity.getUser(again) == null);
        LoginActivity login = next(again, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        // Logging in again with the same credentials is refused with the account-cancelled
        // message.
        click(login.findViewById(R.id.tv_login));
        waitFor(() -> "账号已注销".equals(ShadowToast.getTextOfLatestToast()));
    }
}
