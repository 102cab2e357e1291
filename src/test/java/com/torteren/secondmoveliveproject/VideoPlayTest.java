/*
 * Opens a feed item's details, taps the video in its first image row and checks that the
 * full-screen player reaches READY. It then checks that the player is back to IDLE after the back
 * button finishes the screen. A second screen, built from the same intent, must also return its
 * player to IDLE when it is paused, stopped and destroyed through the lifecycle.
 */
package com.torteren.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.DynamicVideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The video tile in the details plays full-screen; back releases the player. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest extends AppTestSupport {

    @Test
    public void videoPlaysAndBackReleasesThePlayer() throws Exception {
        // Registers the clip's URL with Robolectric's media player shadow: 3000 ms long, with a
        // preparation delay of 0. Without this entry, setDataSource on that URL fails and playback
        // never reaches READY.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(server.fileUrl("clip.mp4"))),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        DynamicDetailsActivity details = openDetailsFromFeed(1);
        click(row(details.findViewById(R.id.recy_comm_image), 0).findViewById(R.id.circle_image));
        DynamicVideoPlayActivity play = next(details, DynamicVideoPlayActivity.class);
        Player player = ((PlayerView) play.findViewById(R.id.exo_play_view)).getPlayer();
        // Preparation is asynchronous, so the test polls for READY instead of asserting right
        // after the screen opens.
        waitFor(() -> player.getPlaybackState() == Player.STATE_READY);

        click(play.findViewById(R.id.rl_back));
        assertTrue(play.isFinishing());
        // IDLE here means the screen released its player when it closed.
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());

        // Reusing the first screen's intent opens the same video without tapping through the feed
        // again.
        ActivityController<DynamicVideoPlayActivity> again = Robolectric.buildActivity(DynamicVideoPlayActivity.class, play.getIntent()).setup();
        Player second = ((PlayerView) again.get().findViewById(R.id.exo_play_view)).getPlayer();
        waitFor(() -> second.getPlaybackState() == Player.STATE_READY);
        // This path never touches the back button, so only the lifecycle callbacks can release
        // this player.
        again.pause().stop().destroy();
        assertEquals("leaving another way releases it too", Player.STATE_IDLE, second.getPlaybackState());
    }
}
