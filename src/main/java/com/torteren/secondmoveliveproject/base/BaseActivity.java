/*
 * Gives every screen a fixed start-up order and shared helpers: onCreate reads the stored user,
 * inflates the layout from getLayoutId, binds views, then calls initData before initView. The
 * logged-in user lives in a static field that getUser fills lazily from preferences and saveUser
 * replaces, so all screens share one object. Requests go through EasyHttp with CodeCallBack
 * replies; loginIM chains a signature request into the IM log-in, and the gift helpers download an
 * effect file and play it in a lazily made full-size view. logout hands off to the login screen on
 * a fresh task.
 */
package com.torteren.secondmoveliveproject.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.BaseRequest;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.LoginActivity;
import com.torteren.secondmoveliveproject.animation.GiftSvagPlayView;
import com.torteren.secondmoveliveproject.bean.UserDataBean;
import com.torteren.secondmoveliveproject.utils.FileUtils;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;

import org.json.JSONObject;

import butterknife.ButterKnife;

/**
 * 页面基类：布局、ButterKnife 绑定，先 initData 再 initView；登录用户、标题栏、加载框、退出登录。
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** "Activity_config" 中保存登录用户 JSON 的键（token 另存于 "token"）。 */
    public static final String KEY_USER = "userData";

    /**
     * Cache behind getUser and saveUser; being static, it outlives any one screen and is shared by
     * all of them.
     */
    private static UserDataBean sharedUser;
    /**
     * Set once in onCreate, so a screen already open during a later saveUser keeps the user it
     * started with.
     */
    protected UserDataBean userDataBean;
    /**
     * Created on the first showLoading and reused; touched only inside runOnUiThread.
     */
    private ProgressDialog loadingDialog;
    private GiftSvagPlayView giftTopView;

    /**
     * Layout inflated in onCreate; it must contain the views that ButterKnife binds in this
     * screen.
     */
    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout and the init calls so both can use userDataBean; it is null when
        // no user is stored.
        userDataBean = getUser(this);
        setContentView(getLayoutId());
        // Must follow setContentView, since binding looks views up in the inflated content.
        ButterKnife.bind(this);
        // initData runs before initView, so view setup may rely on data fields already set.
        initData();
        initView();
    }

    /** The logged-in user, one object that every screen shares, or null before a log-in. */
    public static UserDataBean getUser(Context context) {
        // A missing JSON clears the cache and returns null; otherwise the first call parses it and
        // later calls return that same object without parsing, so while the JSON stays stored the
        // cached user changes only through saveUser.
        String json = context.getSharedPreferences(BaseRequest.USER_PREFS, Context.MODE_PRIVATE).getString(KEY_USER, null);
        if (json == null) {
            sharedUser = null;
        } else if (sharedUser == null) {
            sharedUser = new Gson().fromJson(json, UserDataBean.class);
        }
        return sharedUser;
    }

    /** Stores a log-in: the token and the user JSON; the screens then share that user. */
    public static void saveUser(Context context, String token, String json) {
        // commit writes to disk before returning, unlike apply, so the log-in is stored even if
        // the process ends right after.
        context.getSharedPreferences(BaseRequest.USER_PREFS, Context.MODE_PRIVATE).edit()
                .putString(BaseRequest.KEY_TOKEN, token).putString(KEY_USER, json).commit();
        // Replaces the shared object, so later getUser calls see this user, while userDataBean in
        // screens already open keeps the old one.
        sharedUser = new Gson().fromJson(json, UserDataBean.class);
    }

    /**
     * Each title-bar view is optional, so layouts without one are left alone; the right text is
     * only set and shown when non-empty, and a hidden back button uses INVISIBLE, keeping its
     * space, while clicking it finishes this screen.
     */
    public void initTitle(String title, String rightText, boolean showBack) {
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        TextView tvRight = findViewById(R.id.tilt_right_tv);
        if (tvRight != null && !TextUtils.isEmpty(rightText)) {
            tvRight.setText(rightText);
            tvRight.setVisibility(View.VISIBLE);
        }
        View back = findViewById(R.id.rl_back);
        if (back != null) {
            back.setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);
            back.setOnClickListener(v -> finish());
        }
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(final String message) {
        // Posts to the UI thread so callbacks on worker threads can call it; the finishing check
        // keeps a dialog off a screen that is closing.
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(this);
                // Not cancelable, so it stays up until hideLoading runs.
                loadingDialog.setCancelable(false);
            }
            loadingDialog.setMessage(message);
            loadingDialog.show();
        });
    }

    public void hideLoading() {
        runOnUiThread(() -> {
            // Does nothing when no dialog was made or it is already hidden, so extra calls are
            // harmless.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    /** Signs the stored user in to IM with a signature from the server, then runs onDone. */
    protected void loginIM(final Runnable onDone) {
        // Read at call time, so the IM log-in uses the user from the latest saveUser.
        final UserDataBean user = getUser(this);
        // The reply's data field is used as the IM signature; a non-zero code stops the chain with
        // a toast from CodeCallBack.
        EasyHttp.post(BaseNetWorkAllApi.APP_getUserSig)
                .accessToken(true)
                .timeStamp(true)
                .execute(new CodeCallBack() {
                    @Override
                    public void onOk(String json, JSONObject reply) throws Exception {
                        // The IM user id is the numeric id as text, e.g. 1024 becomes "1024".
                        V2TIMManager.getInstance().login("" + user.getUserId(), reply.getString("data"), new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                onDone.run();
                            }

                            @Override
                            public void onError(int code, String desc) {
                                // On failure only a toast shows; onDone is not run.
                                ToastshowUtils.showToastSafe(desc);
                            }
                        });
                    }
                });
    }

    /** The gift effect layer of this screen (one per screen), covering the layout it is added to. */
    public GiftSvagPlayView getGiftTopViewNew() {
        // Built once per screen and reused on later calls; its RelativeLayout params fill the
        // parent.
        if (giftTopView == null) {
            giftTopView = new GiftSvagPlayView(this);
            giftTopView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        return giftTopView;
    }

    /** Downloads the gift effect at url into the gift folder, then shows it in layout. */
    public void onDownloadGifsFileAndShow(final String url, final RelativeLayout layout, final GiftSvagPlayView view) {
        // The saved file name comes from the url, and the progress callback below is left empty.
        EasyHttp.downLoad(url).savePath(BaseConstants.Save_gift_path).saveName(FileUtils.getFileName(url))
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                    }

                    @Override
                    public void onComplete(String path) {
                        // Removing first lets a view already in layout be added again without the
                        // exception addView throws for a child that has a parent, and puts it last
                        // so it draws above the other children.
                        layout.removeView(view);
                        layout.addView(view);
                        view.starShowView(url, path);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed download is only logged; nothing is shown.
                        Log.i("BaseActivity", "gift download failed: " + e.getMessage());
                    }
                });
    }

    public void logout(Context context) {
        BaseAppLication.getInstanceKit().removerUser();
        // Null callback, so the IM log-out result is not checked.
        V2TIMManager.getInstance().logout(null);
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a non-activity context start the screen; with CLEAR_TASK the old back
        // stack is dropped and the login screen is left alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // On the UI thread runOnUiThread runs at once, so the dialog is dismissed before the
        // window goes away.
        hideLoading();
        super.onDestroy();
    }
}
