/*
 * Covers the user's own room screens and the dress-up screen under Robolectric, each test opening
 * MainActivity as a seeded user and tapping an entry. The fan-club test pages a list, including an
 * offline start and a retry. The room-settings test changes fields, switches, the cover and the
 * notice, and reads three member lists, checking each change on the stub server's room 8001. The
 * dress-up test switches tabs, checks that the pager takes its height from the current page, and
 * recreates the activity to check the restored pager.
 */
package com.torteren.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyDressUpActivity;
import com.torteren.secondmoveliveproject.activity.videolive.RoomSettingActivity;
import com.torteren.secondmoveliveproject.bean.RoomFansTuanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** The own room's fan club and settings, and the dress-up screen. */
@RunWith(RobolectricTestRunner.class)
public class RoomsTest extends AppTestSupport {

    /**
     * Takes a root View rather than an Activity so it works on list rows and on a window's decor
     * view alike.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource ID the image's drawable was created from, for comparison with switch
     * icons.
     */
    private static int imageRes(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void fanClubPagesAndBackReturnsToTheRoom() throws Exception {
        MainActivity main = openMain(10001);
        // Stopping the server before opening makes the first load fail, so the state layout shows
        // the network-error text. Tapping that text after a restart reloads.
        server.stop();
        click(main.findViewById(R.id.tv_entry_fans));
        RoomFansTuanActivity fans = next(main, RoomFansTuanActivity.class);
        assertEquals("粉丝团", text(fans.getWindow().getDecorView(), R.id.tv_title));
        ViewGroup state = fans.findViewById(R.id.state_layout);
        waitFor(() -> "网络异常，点击重试".equals(((TextView) state.getChildAt(0)).getText().toString()));
        server.start();
        click(state.getChildAt(0));
        RecyclerView list = fans.findViewById(R.id.recyview_blackList);
        // Five fans on the first page, one more on load-more, then an empty page ends paging.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("阿杰", text(row(list, 0), R.id.tv_text_account));
        SmartRefreshLayout refresh = fans.findViewById(R.id.smartrefreshlayout);
        refresh.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 6 && !refresh.isLoading());
        refresh.autoLoadMore();
        waitFor(() -> !refresh.isLoading());
        assertFalse("an empty page ends the paging", refresh.autoLoadMore());
        // The last paging request carries the room ID "8001" as a string parameter.
        assertEquals("8001", server.received.get(server.received.size() - 1).get("roomid"));

        // Back finishes the fan club and starts VoiceRoomMasterActivity.
        click(fans.findViewById(R.id.rl_back));
        assertTrue(fans.isFinishing());
        assertEquals(VoiceRoomMasterActivity.class.getName(), shadowOf(fans).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRoomWithoutFansShowsTheEmptyView() throws Exception {
        // User 10002's room has no fans: the state shows the no-data text and the refresh layout
        // is hidden.
        MainActivity main = openMain(10002);
        click(main.findViewById(R.id.tv_entry_fans));
        RoomFansTuanActivity fans = next(main, RoomFansTuanActivity.class);
        ViewGroup state = fans.findViewById(R.id.state_layout);
        waitFor(() -> "暂无数据".equals(((TextView) state.getChildAt(0)).getText().toString()));
        assertEquals(View.GONE, fans.findViewById(R.id.smartrefreshlayout).getVisibility());
    }

    @Test
    public void roomSettingsChangeWhatTheServerHolds() throws Exception {
        MainActivity main = openMain(10001);
        click(main.findViewById(R.id.tv_entry_room));
        RoomSettingActivity settings = next(main, RoomSettingActivity.class);
        View root = settings.getWindow().getDecorView();
        RecyclerView types = settings.findViewById(R.id.recy_room_type);
        // The wait needs both the loaded title and all three room types. settle then lets pending
        // work finish before the first type is checked as selected.
        waitFor(() -> "小鱼的房间".equals(text(root, R.id.et_room_tilte)) && types.getAdapter().getItemCount() == 3);
        settle();
        assertEquals("房间设置", text(root, R.id.tv_title));
        assertTrue(row(types, 0).findViewById(R.id.tv_room_type).isSelected());
        stubserver.Data.Room room = server.data.room(8001);

        // Picking the second type stores type 2 on the server. The password field appears only
        // after its row is tapped, and one save sends title, type and password.
        click(row(types, 1).findViewById(R.id.tv_room_type));
        ((EditText) settings.findViewById(R.id.et_room_tilte)).setText("新名字");
        click(settings.findViewById(R.id.ll_SetRoomPass));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.et_room_Pass).getVisibility());
        ((EditText) settings.findViewById(R.id.et_room_Pass)).setText("1234");
        click(settings.findViewById(R.id.rl_right));
        waitFor(() -> room.type == 2);
        assertEquals("新名字", room.roomname);
        assertEquals("1234", room.roompass);

        // Turning off the gift notice stores 0 and turning on the entry notice stores 1, with each
        // icon following the reply.
        click(settings.findViewById(R.id.ll_switch_LWTX));
        waitFor(() -> imageRes(root, R.id.iv_switch_LWview) == R.drawable.switch_close_icon);
        assertEquals(0, room.liwutishi);
        click(settings.findViewById(R.id.ll_INRoomTS));
        waitFor(() -> imageRes(root, R.id.iv_switch_JFview) == R.drawable.swicth_open_icon);
        assertEquals(1, room.jinfangtishi);

        // The cover row reveals the image list, and picking the second image stores "img2.png".
        click(settings.findViewById(R.id.rl_roomFM));
        RecyclerView images = settings.findViewById(R.id.recyViewImage);
        assertEquals(View.VISIBLE, images.getVisibility());
        click(row(images, 1).findViewById(R.id.circle_image));
        waitFor(() -> "img2.png".equals(room.cover));

        click(settings.findViewById(R.id.ll_setingGG));
        // The notice dialog is prefilled with the current notice, and its positive button saves
        // the edited text.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) shadowOf(notice).getView();
        assertEquals("欢迎来玩", input.getText().toString());
        input.setText("今晚八点开播");
        click(notice.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "今晚八点开播".equals(room.gonggao));

        // reset clears the latest alert dialog, so each wait below sees only the dialog opened by
        // the next tap.
        ShadowAlertDialog.reset();
        click(settings.findViewById(R.id.ll_Guanliyuan));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Admins come as list items, the mute list shows a "none" message, and the blacklist's
        // first item is checked.
        assertEquals(Arrays.asList("阿杰"), Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
        ShadowAlertDialog.reset();
        click(settings.findViewById(R.id.ll_jinyanGuanli));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("暂无", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.reset();
        click(settings.findViewById(R.id.ll_heimingD));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("大山", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString());

        click(settings.findViewById(R.id.rl_back));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void dressUpSwitchesTabsAndPages() throws Exception {
        MainActivity main = openMain(10001);
        click(main.findViewById(R.id.tv_entry_dress));
        MyDressUpActivity dress = next(main, MyDressUpActivity.class);
        ViewPager pager = dress.findViewById(R.id.mViewPager);
        // Each pager page is a RecyclerView. The frames page has two items with the first in use,
        // and the left tab is selected.
        RecyclerView frames = (RecyclerView) pager.getChildAt(0);
        waitFor(() -> frames.getAdapter().getItemCount() == 2);
        assertEquals("使用中", text(row(frames, 0), R.id.tv_dress_state));
        assertTrue(dress.findViewById(R.id.tv_leftBtn).isSelected());

        // The mounts tab moves the pager to page 1 and swaps which underline shows.
        click(dress.findViewById(R.id.ll_zuoji));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, dress.findViewById(R.id.view_line2).getVisibility());
        assertEquals(View.INVISIBLE, dress.findViewById(R.id.view_line1).getVisibility());
        RecyclerView mounts = (RecyclerView) pager.getChildAt(1);
        assertEquals("跑车座驾", text(row(mounts, 0), R.id.tv_dress_name));

        // The page is measured at an exact 1080 width with unbounded height. The pager measured
        // with the same specs must come out exactly 80 taller than that page.
        int width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int unbounded = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mounts.measure(width, unbounded);
        int pageHeight = mounts.getMeasuredHeight();
        pager.measure(width, unbounded);
        assertEquals("the pager is sized to its page", pageHeight + 80, pager.getMeasuredHeight());

        click(dress.findViewById(R.id.ll_touxiangkuang));
        assertEquals(0, pager.getCurrentItem());
        click(dress.findViewById(R.id.rl_back_white));
        assertTrue(dress.isFinishing());

        // Turned while on the mounts page: the restored pager adds that page first.
        ActivityController<MyDressUpActivity> turned = Robolectric.buildActivity(MyDressUpActivity.class).setup();
        click(turned.get().findViewById(R.id.ll_zuoji));
        // recreate rebuilds the activity from saved state, so the pager comes back on page 1.
        turned.recreate();
        ViewPager restored = turned.get().findViewById(R.id.mViewPager);
        // The wait needs both pages attached and the second child's list filled.
        waitFor(() -> restored.getChildCount() == 2 && ((RecyclerView) restored.getChildAt(1)).getAdapter().getItemCount() > 0);
        assertEquals(1, restored.getCurrentItem());
        // Child 0 is the mounts page with its one item, and the pager's height still follows that
        // page plus 80.
        RecyclerView mountsPage = (RecyclerView) restored.getChildAt(0);
        assertEquals(1, mountsPage.getAdapter().getItemCount());
        mountsPage.measure(width, unbounded);
        int mountsHeight = mountsPage.getMeasuredHeight();
        restored.measure(width, unbounded);
        assertEquals("sized to the mounts page", mountsHeight + 80, restored.getMeasuredHeight());
    }
}
