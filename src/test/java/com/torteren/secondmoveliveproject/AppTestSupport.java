package com.torteren.secondmoveliveproject;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.tencent.RxRetrofitHttp.request.BaseRequest;
import com.torteren.secondmoveliveproject.base.BaseActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the backend stand-in for each test and waits on the main looper. */
public abstract class AppTestSupport {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Stores a seeded user as a log-in would. */
    protected void logInAs(int userId) throws Exception {
        stubserver.Data.User u = server.data.user(userId);
        JSONObject user = new JSONObject().put("userId", u.userId).put("nick", u.nick).put("token", u.token)
                .put("pic", server.fileUrl(u.pic)).put("sex", u.sex).put("lon", u.lon).put("lat", u.lat)
                .put("nearfunction", u.nearfunction).put("giftfunction", u.giftfunction);
        RuntimeEnvironment.getApplication().getSharedPreferences(BaseRequest.USER_PREFS, Context.MODE_PRIVATE).edit()
                .putString(BaseRequest.KEY_TOKEN, u.token).putString(BaseActivity.KEY_USER, user.toString()).commit();
    }
}
