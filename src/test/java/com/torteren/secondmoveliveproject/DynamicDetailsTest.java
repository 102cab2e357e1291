/*
 * Covers a dynamic's details page opened from the feed: likes, follow, comment paging, sending
 * comments and replies, the more menu that reports someone else's post and deletes the user's own,
 * image taps and the empty comment state. Each test opens a fresh details activity by feed index
 * and checks both the screen and the stub server's data, acting as user 10001. Feed index 3 is
 * post 503 by user 10002, with five comments on its first page. Index 2 is the user's own post
 * 504.
 */
package com.torteren.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.ReportActivity;
import com.torteren.secondmoveliveproject.lookimage.GPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Dynamic details opened from the feed. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailsTest extends AppTestSupport {

    private static RecyclerView comments(DynamicDetailsActivity details) {
        return details.findViewById(R.id.recy_gectcomm_view);
    }

    private static String text(DynamicDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    /**
     * Fills the shared input box and taps send. Whether this posts a comment or a reply depends on
     * what was tapped before: ll_pinglun targets the post, and a row's tv_huifu targets that
     * comment.
     */
    private static void send(DynamicDetailsActivity details, String message) {
        ((EditText) details.findViewById(R.id.edit_commit)).setText(message);
        click(details.findViewById(R.id.tv_send_commit));
    }

    @Test
    public void likeFollowCommentAndPageTheComments() throws Exception {
        DynamicDetailsActivity details = openDetailsFromFeed(3);
        assertEquals("阿杰", text(details, R.id.tv_name));
        assertEquals(5, comments(details).getAdapter().getItemCount());
        assertEquals("+关注", text(details, R.id.tv_guanzhuBtn));

        // The like toggles from 0 to 1 and back to 0, and after the first tap the server lists
        // user 10001 among post 503's likes.
        click(details.findViewById(R.id.ll_dianZan));
        waitFor(() -> "1".equals(text(details, R.id.tv_dianzhanNum)));
        assertTrue(server.data.post(503).likes.contains(10001));
        click(details.findViewById(R.id.ll_dianZan));
        waitFor(() -> "0".equals(text(details, R.id.tv_dianzhanNum)));

        click(details.findViewById(R.id.tv_guanzhuBtn));
        waitFor(() -> "已关注".equals(text(details, R.id.tv_guanzhuBtn)));
        assertTrue(server.data.user(10001).following.contains(10002));

        SmartRefreshLayout refresh = details.findViewById(R.id.smartrefreshlayout);
        // While the server is stopped, the load-more fails but loading still ends. After a restart
        // the next load-more fetches page 2, taking the count from 5 to 6, so a failed load does
        // not end paging.
        server.stop();
        refresh.autoLoadMore();
        waitFor(() -> !refresh.isLoading());
        server.start();
        refresh.autoLoadMore();
        waitFor(() -> comments(details).getAdapter().getItemCount() == 6 && !refresh.isLoading());
        // An empty message is refused on the client with a toast.
        send(details, "");
        waitFor(() -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));
        click(details.findViewById(R.id.ll_pinglun));
        send(details, "好看");
        // The count field reads 7 after the send: the six existing comments plus the new one.
        waitFor(() -> "7".equals(text(details, R.id.tv_pinglunNum)));
        assertEquals("好看", server.data.comments.get(server.data.comments.size() - 1).neirong);
        // Sending resets the list to page 1 with five rows; settling and then asserting again
        // checks that the count stays at five.
        waitFor(() -> comments(details).getAdapter().getItemCount() == 5);
        settle();
        assertEquals("the list reloads from page 1", 5, comments(details).getAdapter().getItemCount());

        // Page 2 now holds two comments, so loading more gives 5 + 2 = 7.
        refresh.autoLoadMore();
        waitFor(() -> comments(details).getAdapter().getItemCount() == 7);
        settle();
        assertEquals(7, comments(details).getAdapter().getItemCount());
    }

    @Test
    public void replyToACommentAndLikeIt() throws Exception {
        DynamicDetailsActivity details = openDetailsFromFeed(3);
        // Tapping reply on row 0 makes the next send a reply to comment 601, which the server
        // stores as its seventh reply.
        click(row(comments(details), 0).findViewById(R.id.tv_huifu));
        send(details, "同意");
        waitFor(() -> server.data.replies.size() == 7);
        assertEquals(601, server.data.replies.get(6).commentid);
        settle();

        // Row 1 is comment 602, whose like count goes from 0 to 1.
        click(row(comments(details), 1).findViewById(R.id.ll_pinglunDZ));
        waitFor(() -> "1".equals(((TextView) row(comments(details), 1).findViewById(R.id.tv_pinglunDZNum)).getText().toString()));
        assertTrue(server.data.comment(602).likes.contains(10001));
    }

    @Test
    public void othersPostIsReportedOwnPostIsDeleted() throws Exception {
        DynamicDetailsActivity theirs = openDetailsFromFeed(3);
        // On another user's post the menu item reads "举报", and tapping it starts ReportActivity
        // with the post id passed as the string extra "JubaoID".
        click(theirs.findViewById(R.id.rl_moreOnclick));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("举报", ((TextView) menu.getContentView().findViewById(R.id.tv_itemOnclick)).getText().toString());
        click(menu.getContentView().findViewById(R.id.ll_remove));
        Intent report = shadowOf(theirs).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("503", report.getStringExtra("JubaoID"));

        // On the user's own post the follow button is hidden and the same menu item deletes: the
        // activity finishes and post 504 leaves the server's list.
        DynamicDetailsActivity own = openDetailsFromFeed(2);
        assertEquals(View.GONE, own.findViewById(R.id.tv_guanzhuBtn).getVisibility());
        // Waits for the recy_comm_head_image list to hold two items, so the page has loaded before
        // the menu is used.
        waitFor(() -> ((RecyclerView) own.findViewById(R.id.recy_comm_head_image)).getAdapter().getItemCount() == 2);
        click(own.findViewById(R.id.rl_moreOnclick));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_remove));
        waitFor(own::isFinishing);
        assertFalse(server.data.posts.stream().anyMatch(p -> p.id == 504));
    }

    @Test
    public void oneImageOpensTheViewerSeveralOpenThePagedPreview() throws Exception {
        // Index 4 is a post with one image; tapping it shows a dialog instead of starting an
        // activity.
        DynamicDetailsActivity one = openDetailsFromFeed(4);
        click(row(one.findViewById(R.id.recy_comm_image), 0).findViewById(R.id.circle_image));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Post 503 has two images; tapping the one at index 1 opens GPreviewActivity with the
        // indicator "2/2", a 1-based position over a total of 2.
        DynamicDetailsActivity several = openDetailsFromFeed(3);
        click(row(several.findViewById(R.id.recy_comm_image), 1).findViewById(R.id.circle_image));
        GPreviewActivity preview = next(several, GPreviewActivity.class);
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_indicator)).getText().toString());
    }

    @Test
    public void postWithoutCommentsShowsTheEmptyView() throws Exception {
        // Index 1 has no comments, so state_layout is visible and its first child reads "暂无数据".
        DynamicDetailsActivity video = openDetailsFromFeed(1);
        assertEquals(View.VISIBLE, video.findViewById(R.id.state_layout).getVisibility());
        assertEquals("暂无数据", ((TextView) ((ViewGroup) video.findViewById(R.id.state_layout)).getChildAt(0)).getText().toString());
    }
}
