/*
 * Drives the log-in screen under Robolectric against the stub server inherited from
 * AppTestSupport, reaching it the way a fresh launch does. Each test opens the screen with
 * openLoginFromLauncher, fills both fields and taps log-in with typeAndTap, then waits for one
 * outcome. The outcomes are a finished screen with an IM sign-in, a toast carrying the server's
 * refusal, or a toast raised before any request.
 */
package com.torteren.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.tencent.imsdk.v2.V2TIMManager;
import com.torteren.secondmoveliveproject.activity.LoginActivity;
import com.torteren.secondmoveliveproject.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    /**
     * Starting MainActivity with nobody logged in must at once start LoginActivity, and the log-in
     * screen is then built from that same intent.
     */
    private LoginActivity openLoginFromLauncher() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    private void typeAndTap(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void goodLogInStoresUserSignsInToImAndOpensMain() {
        LoginActivity login = openLoginFromLauncher();
        typeAndTap(login, "13800000001", "abc123");
        // The IM status and the stored user are read only after the screen has finished.
        waitFor(() -> login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGINED, V2TIMManager.getInstance().getLoginStatus());
        assertEquals("10001", V2TIMManager.getInstance().getLoginUser());
        assertEquals("小鱼", MainActivity.getUser(login).getNick());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        LoginActivity login = openLoginFromLauncher();
        typeAndTap(login, "13800000001", "wrong");
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The server's refusal text reaches the toast, the screen stays open and no user is
        // stored.
        assertTrue(!login.isFinishing());
        assertNull(MainActivity.getUser(login));
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyRequest() {
        LoginActivity login = openLoginFromLauncher();
        typeAndTap(login, "13800000001", "");
        waitFor(() -> "请输入密码".equals(ShadowToast.getTextOfLatestToast()));
        // An empty received list shows the empty-password check runs before any network call.
        assertTrue(server.received.isEmpty());
    }
}
