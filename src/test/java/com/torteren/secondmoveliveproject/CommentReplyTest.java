/*
 * Drives the replies page of one comment. openReplies goes from the feed's dynamic at index 3 into
 * its details, checks which comment rows offer a reply link, taps the first one and returns the
 * CommentReplyActivity once its list holds five rows. The test then pages, refreshes, likes and
 * replies on that page, checking both the views and the stub server's data. Each step depends on
 * the previous one, because the paging position carries over between them.
 */
package com.torteren.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.CommentReplyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A comment's replies, opened from the dynamic's details. */
@RunWith(RobolectricTestRunner.class)
public class CommentReplyTest extends AppTestSupport {

    /**
     * Only the first comment has replies, so row 0 shows the link text and row 1 hides its link;
     * checking both rows fixes the fixture before the tap.
     */
    private CommentReplyActivity openReplies() throws Exception {
        DynamicDetailsActivity details = openDetailsFromFeed(3);
        View first = row(details.findViewById(R.id.recy_gectcomm_view), 0);
        assertEquals("查看6条回复", ((TextView) first.findViewById(R.id.tv_huifuNum)).getText().toString());
        assertEquals(View.GONE, row(details.findViewById(R.id.recy_gectcomm_view), 1).findViewById(R.id.tv_huifuNum).getVisibility());
        click(first.findViewById(R.id.tv_huifuNum));
        CommentReplyActivity replies = next(details, CommentReplyActivity.class);
        // Five rows is the first page; later steps rely on page 1 holding five replies and page 2
        // holding one.
        waitFor(() -> list(replies).getAdapter().getItemCount() == 5);
        return replies;
    }

    /**
     * The replies page reuses the same list id as the details page.
     */
    private static RecyclerView list(CommentReplyActivity replies) {
        return replies.findViewById(R.id.recy_gectcomm_view);
    }

    @Test
    public void repliesPageLikeAndReply() throws Exception {
        CommentReplyActivity replies = openReplies();
        assertEquals("评论1", ((TextView) replies.findViewById(R.id.comm_count)).getText().toString());

        SmartRefreshLayout refresh = replies.findViewById(R.id.smartrefreshlayout);
        refresh.autoLoadMore();
        waitFor(() -> list(replies).getAdapter().getItemCount() == 6);
        waitFor(() -> !refresh.isLoading());
        // Paging has not ended yet, so this call returns true; that load finds an empty page,
        // after which the next call returns false and the count stays 6.
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> !refresh.isLoading());
        assertFalse("an empty page ends the paging", refresh.autoLoadMore());
        assertEquals(6, list(replies).getAdapter().getItemCount());
        // A refresh reloads page 1 only, taking the list from 6 rows back to 5.
        refresh.autoRefresh();
        waitFor(() -> list(replies).getAdapter().getItemCount() == 5 && !refresh.isRefreshing());

        TextView likes = replies.findViewById(R.id.tv_pinglunDZNum);
        assertEquals("1", likes.getText().toString());
        // Two taps toggle the like from 1 to 2 and back to 1, and the server keeps exactly one
        // like on comment 601, so the second tap removes the like rather than adding a second one.
        click(replies.findViewById(R.id.ll_pinglunDZ));
        waitFor(() -> "2".equals(likes.getText().toString()));
        click(replies.findViewById(R.id.ll_pinglunDZ));
        waitFor(() -> "1".equals(likes.getText().toString()));
        assertEquals(1, server.data.comment(601).likes.size());

        // Page 2 is loaded before sending so the drop from 6 back to 5 shows that a sent reply
        // resets the list.
        refresh.autoLoadMore();
        waitFor(() -> list(replies).getAdapter().getItemCount() == 6 && !refresh.isLoading());
        ((EditText) replies.findViewById(R.id.edit_commit)).setText("我也觉得");
        click(replies.findViewById(R.id.tv_send_commit));
        waitFor(() -> ((EditText) replies.findViewById(R.id.edit_commit)).getText().length() == 0);
        // Index 6 is the seventh reply: the six in the fixture plus the new one.
        assertEquals("我也觉得", server.data.replies.get(6).neirong);
        waitFor(() -> list(replies).getAdapter().getItemCount() == 5);
        settle();
        assertEquals("the list reloads from page 1", 5, list(replies).getAdapter().getItemCount());
        refresh.autoLoadMore();
        // After the new reply, page 2 holds two rows, so loading more gives 5 + 2 = 7.
        waitFor(() -> list(replies).getAdapter().getItemCount() == 7);
        settle();
        assertEquals(7, list(replies).getAdapter().getItemCount());
    }
}
