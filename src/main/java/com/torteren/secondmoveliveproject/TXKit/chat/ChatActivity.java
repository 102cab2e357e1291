/*
 * Hosts a one-to-one chat in a ChatFragment and plays gift animations over it. Launch and new
 * intents both go through chat(). That method takes the ChatInfo from an offline push or from the
 * "chatInfo" extra. It attaches the fragment only when the IM SDK reports a logged-in user.
 * Otherwise it leaves through startSplashActivity. EventBus events registered in onCreate drive
 * gift playback, the gift dialog, the recharge and pay-failure flow, and closing the screen. The
 * "identity" extra decides which voice-room activity is reopened on back or exit.
 */
package com.torteren.secondmoveliveproject.TXKit.chat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.thirdpush.OfflineMessageDispatcher;
import com.torteren.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.animation.GiftSvagPlayView;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.SendGifts1v1SenderWrapperBean;
import com.tencent.liteav.fragment.IM1V1GiftFragment;
import com.torteren.secondmoveliveproject.utils.FileUtils;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.bean.ToMainDataBean;
import com.tencent.qcloudnew.tim.uikit.dialog.CheckUpDialog;
import com.tencent.qcloudnew.tim.uikit.modules.RechargeEvent;
import com.tencent.qcloudnew.tim.uikit.modules.SendGifts1v1Bean;
import com.tencent.qcloudnew.tim.uikit.modules.SendGifts1v1ReceiverWrapperBean;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloudnew.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloudnew.tim.uikit.modules.message.Message1V1SendGiftsEven;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatActivity extends BaseActivity {

    private static final String TAG = ChatActivity.class.getSimpleName();
    private ChatFragment mChatFragment;
    private ChatInfo mChatInfo;
    private CheckUpDialog dialogPayDail;
    /**
     * Created lazily, either in initView or on the first send-gift event, and reused after that.
     */
    IM1V1GiftFragment imGifDialog;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rl_svgaLayout;
    /**
     * When it is "audience" or "master", leaving reopens the matching voice room. With any other
     * value or null, leaving only finishes this screen.
     */
    private String identity;

    /**
     * Plays the gift animation for the receiving side. An empty or null gifteffects falls back to
     * the SVGA URL before the cache lookup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendGifts1v1ReceiverWrapperBean event){
        Log.e("chatEvent", "======接收方礼物展示=====" );
        SendGifts1v1Bean extra = event.getSendBean();
        if (extra.getGifteffects() == null || extra.getGifteffects().isEmpty()) {
            extra.setGifteffects(extra.getSvgaUrl());
        }
        // The cache file path is Save_gift_path plus the file name taken from the effect URL. A
        // missing file is downloaded and then shown. Otherwise the local copy plays at once.
        if (!FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(extra.getGifteffects()))){//判断文件是不是存在，提高速度
            GiftSvagPlayView bottomNew = getGiftTopViewNew();
            onDownloadGifsFileAndShow(""+extra.getGifteffects(),rl_svgaLayout,bottomNew);
        }else {
            // Removing the view first keeps addView from failing when the view returned by
            // getGiftTopViewNew is already in this layout.
            rl_svgaLayout.removeView(getGiftTopViewNew());
            rl_svgaLayout.addView(getGiftTopViewNew());
            getGiftTopViewNew().starShowView(extra.getGifteffects(), BaseConstants.Save_gift_path + FileUtils.getFileName(extra.getGifteffects()));
        }
    }

    /**
     * Same as the receiver path, but without the SVGA URL fallback. A null gifteffects is passed
     * on as-is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendGifts1v1SenderWrapperBean event){
        Log.e("event", "======发送方礼物展示=====" );
        com.torteren.secondmoveliveproject.bean.SendGifts1v1Bean sendGifts1v1Bean = event.getSendBean();
        if (!FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(sendGifts1v1Bean.getGifteffects()))){
            GiftSvagPlayView bottomNew = getGiftTopViewNew();
            onDownloadGifsFileAndShow(""+sendGifts1v1Bean.getGifteffects(),rl_svgaLayout,bottomNew);

        }else {
            rl_svgaLayout.removeView(getGiftTopViewNew());
            rl_svgaLayout.addView(getGiftTopViewNew());
            getGiftTopViewNew().starShowView(sendGifts1v1Bean.getGifteffects(),BaseConstants.Save_gift_path + FileUtils.getFileName(sendGifts1v1Bean.getGifteffects()));

        }
    }

    /**
     * POSTING runs on the thread that posted the event, so finish() may be called from off the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ToMainDataBean toMainDataBean){
        Log.e("event", "======是否跳转main=====" );
        if (toMainDataBean.isToMain()) {
            finish();
        }
    }
    /**
     * "No" opens recharge directly. Any other value waits 600 ms on a background thread, then
     * shows the failure dialog on the UI thread unless the chat was left meanwhile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RechargeEvent event){
        if (event == null) return;
        if (event.getIsShowDialog().equals("No")) {
            Intent intent = new Intent(ChatActivity.this, RechargeActivity.class);
            startActivity(intent);
        }else {
            new Thread(() -> {
                try {
                    Thread.sleep(600);
                    runOnUiThread(() -> {
                        // Showing a dialog on a window that is finishing or destroyed would fail,
                        // so the check runs on the UI thread right before showing it.
                        if (!isFinishing() && !isDestroyed()) showPopByPayFail();
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    /**
     * Uses the chat fragment's message handler. This requires chat() to have attached
     * mChatFragment, which happens only on the logged-in path; otherwise this throws
     * NullPointerException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message1V1SendGiftsEven event){
        Log.e("===sendGiftsEven==", event.getUserid()+ "==");
            if (imGifDialog==null)imGifDialog= new IM1V1GiftFragment();
            imGifDialog.setUserid(mChatFragment.getMessageHander(),event.getUserid(),""+event.getUserid(),"Chat");
            imGifDialog.show(getSupportFragmentManager());
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Builds a non-cancelable dialog that closes only through its close icon or its confirm
     * button. Confirm also opens recharge. The dialog is kept in a field so onDestroy can dismiss
     * it.
     */
    private void showPopByPayFail() {
        dialogPayDail = new CheckUpDialog(this, R.style.MyDialog);
        dialogPayDail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPayDail.setContentView(R.layout.activit_yyue_fail_dialog);
        dialogPayDail.setCancelable(false);
        dialogPayDail.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPayDail.dismiss();
            }
        });
        dialogPayDail.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPayDail.dismiss();
                Intent intent = new Intent(ChatActivity.this, RechargeActivity.class);
                startActivity(intent);
            }
        });
        dialogPayDail.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity;
    }


    @Override
    protected void initData() {
        identity = getIntent().getStringExtra("identity");
        chat(getIntent());
    }

    protected void initView() {
        if (imGifDialog==null){//获取礼物布局
            imGifDialog = new IM1V1GiftFragment();
        }
    }

    /**
     * A reused instance takes the new identity and goes through chat() again, which replaces the
     * current fragment.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        identity = intent.getStringExtra("identity");
        chat(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void chat(Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.i(TAG, "bundle: " + bundle + " intent: " + intent);
        if (bundle == null) {
            startSplashActivity(null);
            return;
        }
        // A push intent yields the chat type and sender. These are written back into the bundle as
        // "chatInfo" so the fragment reads them the same way as on a normal launch.
        OfflineMessageBean offlineMessageBean = OfflineMessageDispatcher.parseOfflineMessage(intent);
        if (offlineMessageBean != null) {
            mChatInfo = new ChatInfo();
            mChatInfo.setType(offlineMessageBean.chatType);
            mChatInfo.setId(offlineMessageBean.sender);
            bundle.putString("identity", identity);
            bundle.putSerializable("chatInfo", mChatInfo);
            Log.i(TAG, "offline mChatInfo: " + mChatInfo);
        } else {
            mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
            if (mChatInfo == null) {
                startSplashActivity(null);
                return;
            }
        }

        // Without a logged-in IM session the chat cannot load, so the screen is left instead of
        // showing the fragment.
        if (V2TIMManager.getInstance().getLoginStatus() !=
                V2TIMManager.V2TIM_STATUS_LOGINED) {
            startSplashActivity(bundle);
        } else {
            mChatFragment = new ChatFragment();
            mChatFragment.setArguments(bundle);
            // commitAllowingStateLoss lets the replacement go through even after state was saved,
            // for example when it is reached from onNewIntent.
            getFragmentManager().beginTransaction().replace(R.id.empty_view, mChatFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Back is always consumed: it reopens the voice room that matches identity, if any, and then
     * finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (identity != null) {
                if (identity.equals("audience")) {
                    startActivity(new Intent(this, VoiceRoomNewAudienceActivity.class));
                } else if (identity.equals("master")) {
                    startActivity(new Intent(this, VoiceRoomMasterActivity.class));
                }
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Never shows a splash screen: it may reopen a voice room by identity, then always finishes
     * this activity.
     */
    private void startSplashActivity(Bundle args) {
        if (identity != null) {
            if (identity.equals("audience")) {
                startActivity(new Intent(this, VoiceRoomNewAudienceActivity.class));
            } else if (identity.equals("master")) {
                startActivity(new Intent(this, VoiceRoomMasterActivity.class));
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from outliving the activity's window. Unregistering
        // stops events from reaching a destroyed activity.
        if(dialogPayDail!=null)dialogPayDail.dismiss();
        EventBus.getDefault().unregister(this);
    }
}
