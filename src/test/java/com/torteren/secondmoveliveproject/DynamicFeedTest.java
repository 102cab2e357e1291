/*
 * Checks the feed rows on MainActivity and the dynamics list on PersonalDetailsActivity by tapping
 * like, share, avatar header, message and more views, then reading the views and the stub server's
 * posts. openFeed logs in as user 10001, builds MainActivity and returns once the feed has six
 * rows; every test starts from there. Row 0 is a post by 10001 and row 1 is post 505 by 10002,
 * which lets the tests tell the own-user path from the other-user path.
 */
package com.torteren.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The feed rows on the launcher and the own dynamics on the personal page. */
@RunWith(RobolectricTestRunner.class)
public class DynamicFeedTest extends AppTestSupport {

    private MainActivity openFeed() throws Exception {
        logInAs(10001);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.recy_feed);
        // Tests index rows by position, so the fixture's six rows must be present before any row
        // is read.
        waitFor(() -> feed.getAdapter().getItemCount() == 6);
        return main;
    }

    @Test
    public void hotFeedLikesSharesOpensAuthorAndDetails() throws Exception {
        MainActivity main = openFeed();
        RecyclerView feed = main.findViewById(R.id.recy_feed);
        View row = row(feed, 1);
        assertEquals("唱首歌给大家听", ((TextView) row.findViewById(R.id.message_item)).getText().toString());

        // The like on post 505 toggles from 0 to 1 and back, and the server's likes list gains and
        // then loses user 10001.
        click(row.findViewById(R.id.ll_dianZan));
        waitFor(() -> "1".equals(((TextView) row(feed, 1).findViewById(R.id.tv_dianZan)).getText().toString()));
        assertTrue(server.data.post(505).likes.contains(10001));
        click(row(feed, 1).findViewById(R.id.ll_dianZan));
        waitFor(() -> "0".equals(((TextView) row(feed, 1).findViewById(R.id.tv_dianZan)).getText().toString()));
        assertFalse(server.data.post(505).likes.contains(10001));

        click(row(feed, 1).findViewById(R.id.ll_shareFX));
        // Sharing when the share target app is absent ends in this toast.
        waitFor(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));

        // Tapping the header of another user's row starts the personal page with isSelfOrOther
        // "other" and userid "10002"; the own row 0 passes "self".
        click(row(feed, 1).findViewById(R.id.linyout_hread));
        Intent other = shadowOf(main).getNextStartedActivity();
        assertEquals("other", other.getStringExtra("isSelfOrOther"));
        assertEquals("10002", other.getStringExtra("userid"));
        click(row(feed, 0).findViewById(R.id.linyout_hread));
        assertEquals("self", shadowOf(main).getNextStartedActivity().getStringExtra("isSelfOrOther"));

        click(row(feed, 1).findViewById(R.id.message_item));
        // Tapping the message text opens details with dongtaiId passed as the string "505".
        assertEquals("505", next(main, DynamicDetailsActivity.class).getIntent().getStringExtra("dongtaiId"));
    }

    @Test
    public void ownDynamicsOnThePersonalPageLikeAndRemove() throws Exception {
        MainActivity main = openFeed();
        click(row(main.findViewById(R.id.recy_feed), 0).findViewById(R.id.linyout_hread));
        PersonalDetailsActivity page = next(main, PersonalDetailsActivity.class);
        RecyclerView mine = page.findViewById(R.id.recy_dongtai);
        // The own page lists user 10001's two posts.
        waitFor(() -> mine.getAdapter().getItemCount() == 2);
        assertEquals("小鱼", ((TextView) page.findViewById(R.id.tv_nick)).getText().toString());

        // Row 1 already has two likes, so one tap shows 3.
        click(row(mine, 1).findViewById(R.id.ll_dianZan));
        waitFor(() -> "3".equals(((TextView) row(mine, 1).findViewById(R.id.tv_dianZan)).getText().toString()));

        // On the own page the more view deletes at once: the list shrinks from 2 to 1, the toast
        // confirms, and the server keeps one post by 10001.
        click(row(mine, 0).findViewById(R.id.rl_moreOnclick));
        waitFor(() -> mine.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.data.posts.stream().filter(p -> p.userid == 10001).count());
    }

    @Test
    public void anotherUsersPageShowsTheirDataAndRefusesRemoval() throws Exception {
        MainActivity main = openFeed();
        click(row(main.findViewById(R.id.recy_feed), 1).findViewById(R.id.linyout_hread));
        PersonalDetailsActivity page = next(main, PersonalDetailsActivity.class);
        RecyclerView theirs = page.findViewById(R.id.recy_dongtai);
        // Both the row count and the nickname come from the server, so both are waited on before
        // the checks.
        waitFor(() -> theirs.getAdapter().getItemCount() == 3
                && "阿杰".equals(((TextView) page.findViewById(R.id.tv_nick)).getText().toString()));
        // On another user's page the same tap is refused with a toast, and the list keeps its
        // three rows.
        click(row(theirs, 0).findViewById(R.id.rl_moreOnclick));
        waitFor(() -> "只能删除自己的动态".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, theirs.getAdapter().getItemCount());
    }
}
