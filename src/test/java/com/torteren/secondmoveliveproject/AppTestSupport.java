package com.torteren.secondmoveliveproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Map;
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
    public void stopServer() throws Exception {
        server.stop();
        // Screens a test left open stay subscribed to the one EventBus; drop them.
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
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

    /** Runs the main looper for a while, so that answers already on their way arrive. */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Taps a view, then idles the main looper (ButterKnife drops a second tap until it idles). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity the given one asked for, as the system would, checking its type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row at pos, after laying the list out large enough to hold every row. */
    public static View row(RecyclerView list, int pos) {
        boolean across = list.getLayoutManager().canScrollHorizontally();
        int width = across ? 20000 : 1080;
        int height = across ? 1080 : 20000;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, height);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Logs in as 10001 and opens the post at feed position pos (506, 505, 504, 503, 502, 501). */
    protected DynamicDetailsActivity openDetailsFromFeed(int pos) throws Exception {
        logInAs(10001);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.recy_feed);
        waitFor(() -> feed.getAdapter().getItemCount() == 6);
        int sent = server.received.size();
        click(row(feed, pos).findViewById(R.id.message_item));
        DynamicDetailsActivity details = next(main, DynamicDetailsActivity.class);
        waitFor(() -> server.received.subList(sent, server.received.size()).stream()
                .anyMatch(r -> r.get("path").endsWith(BaseNetWorkAllApi.APP_getDpinglunList)));
        settle();
        return details;
    }

    /** Logs in as userId and opens the launcher. */
    protected MainActivity openMain(int userId) throws Exception {
        logInAs(userId);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Stores a seeded user as a log-in would. */
    protected void logInAs(int userId) throws Exception {
        stubserver.Data.User u = server.data.user(userId);
        JSONObject user = new JSONObject().put("userId", u.userId).put("nick", u.nick).put("token", u.token)
                .put("pic", server.fileUrl(u.pic)).put("sex", u.sex).put("lon", u.lon).put("lat", u.lat)
                .put("nearfunction", u.nearfunction).put("giftfunction", u.giftfunction).put("roomid", u.roomid);
        BaseActivity.saveUser(RuntimeEnvironment.getApplication(), u.token, user.toString());
    }
}
