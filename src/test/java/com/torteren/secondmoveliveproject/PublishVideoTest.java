/*
 * Publishes a video post from the publish entry, first with a camera recording and then with a
 * clip picked from the album, using Robolectric shadows and the stub server. FakeMediaStore serves
 * the media rows and reads the two files through static fields. ShadowMediaMetadataRetriever
 * supplies each file's size and bit rate and each media URI's duration. The single test runs an
 * ordered flow: an empty-text refusal, a failed compression of the recording, preview and removal,
 * an album pick that refuses the 45 s clip, a refused upload-credential request, and a successful
 * upload that puts the post at the top of the feed.
 */
package com.torteren.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureVideoPlayActivity;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.qcloudnew.tim.uikit.component.video.CameraActivity;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicVideoActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

/** Publish a video dynamic, recorded or picked from the album. */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoTest extends AppTestSupport {
    /**
     * Set by the test before the provider is queried; Robolectric creates the provider instance,
     * so these static fields are how it reaches the files.
     */
    static File shortVideo;
    static File longVideo;

    /** The host's media store: two videos, 12 s and 45 s long. */
    public static class FakeMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Returns the same two rows whatever the selection or sort order. MatrixCursor.addRow
            // throws unless the projection has exactly four columns, and the values are placed in
            // projection order as ID, path, name and MIME type.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Row IDs 1 and 2 match the IDs given durations through duration(): 12 s and 45 s.
            cursor.addRow(new Object[]{1L, shortVideo.getPath(), "short.mp4", "video/mp4"});
            cursor.addRow(new Object[]{2L, longVideo.getPath(), "long.mp4", "video/mp4"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes a small file whose bytes read "video " plus its name, and registers a 720×1280 size
     * and a 4000000 bit rate for its path, so compression has metadata to read.
     */
    private static File video(File dir, String name) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), ("video " + name).getBytes());
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.getPath()), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.getPath()), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.getPath()), MediaMetadataRetriever.METADATA_KEY_BITRATE, "4000000");
        return file;
    }

    /**
     * Durations are keyed by the MediaStore content URI of the row ID, not by the file path, so
     * only lookups through that URI find them.
     */
    private static void duration(Context context, long id, String millis) {
        Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, millis);
    }

    private static RecyclerView tiles(ReleaseDynamicVideoActivity release) {
        return release.findViewById(R.id.recy_videoView);
    }

    @Test
    public void recordPreviewRemovePickAndPublish() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = app.getExternalFilesDir(null);
        shortVideo = video(dir, "short.mp4");
        longVideo = video(dir, "long.mp4");
        duration(app, 1, "12000");
        duration(app, 2, "45000");
        // Registers the fake provider under the media authority once its files and durations are
        // in place.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        File recorded = CameraActivity.recordFile(app);
        // The recording carries no metadata, so its compression fails.
        Files.write(recorded.toPath(), "camera".getBytes());

        MainActivity main = openMain(10001);
        click(main.findViewById(R.id.tv_entry_publish));
        ReleaseDynamicVideoActivity release = next(main, ReleaseDynamicVideoActivity.class);
        click(release.findViewById(R.id.rl_right));
        waitFor(() -> "请填写发布内容".equals(ShadowToast.getTextOfLatestToast()));
        EditText text = release.findViewById(R.id.edit_commit);
        text.setText("今天的视频");
        // The counter shows typed characters out of 200, so the five characters here give "5/200".
        assertEquals("5/200", ((TextView) release.findViewById(R.id.tv_textNum)).getText().toString());

        // The first tile opens the camera, and recording leaves two tiles.
        click(row(tiles(release), 0).findViewById(R.id.iv_video));
        CameraActivity camera = next(release, CameraActivity.class);
        click(camera.findViewById(R.id.tv_camera_record));
        assertEquals(2, tiles(release).getAdapter().getItemCount());
        // getVedioTotalTime gives 0 for the recording because no duration was registered for it.
        assertEquals("no duration counts as 0", 0L, (long) release.getVedioTotalTime(Uri.fromFile(recorded)));
        // Publish taps are spaced a second apart throughout the flow.
        Thread.sleep(1000);
        click(release.findViewById(R.id.rl_right));
        waitFor(() -> "视频压缩失败".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(row(tiles(release), 0).findViewById(R.id.iv_video));
        // Tapping the clip previews it with the recorded file's path as "videoPath". Removing it
        // leaves one tile, and publishing then asks for a video.
        assertEquals(recorded.getPath(), next(release, PictureVideoPlayActivity.class).getIntent().getStringExtra("videoPath"));
        click(row(tiles(release), 0).findViewById(R.id.iv_remove));
        assertEquals(1, tiles(release).getAdapter().getItemCount());
        Thread.sleep(1000);
        click(release.findViewById(R.id.rl_right));
        assertEquals("the removed video is not posted", "请选择视频", ShadowToast.getTextOfLatestToast());

        click(row(tiles(release), 0).findViewById(R.id.iv_video));
        click(next(release, CameraActivity.class).findViewById(R.id.tv_camera_album));
        // The album is started for a result: the picker is built from that intent, and its result
        // intent is handed back to the release screen with receiveResult.
        Intent pick = shadowOf(release).getNextStartedActivityForResult().intent;
        MatisseActivity album = Robolectric.buildActivity(MatisseActivity.class, pick).setup().get();
        // The picker's rows sit two levels under the content root. Child 1 is the 45 s video,
        // refused as longer than 30 s, and child 0 is the 12 s video, whose pick closes the
        // picker.
        ViewGroup rows = (ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
        rows = (ViewGroup) rows.getChildAt(0);
        click(rows.getChildAt(1));
        assertEquals("视频时长超过30秒", ShadowToast.getTextOfLatestToast());
        assertFalse(album.isFinishing());
        click(rows.getChildAt(0));
        assertTrue(album.isFinishing());
        shadowOf(release).receiveResult(pick, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        assertEquals(2, tiles(release).getAdapter().getItemCount());

        // The original credential route is kept so it can be restored after one refused request
        // shows the server's message as a toast.
        StubServer.Route credentials = server.routeAt(BaseNetWorkAllApi.NEWAPP_getAliOssInfo);
        server.route(BaseNetWorkAllApi.NEWAPP_getAliOssInfo, req -> {
            throw new StubServer.Refusal(1, "请稍后再试");
        });
        Thread.sleep(1000);
        click(release.findViewById(R.id.rl_right));
        waitFor(() -> "请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        server.route(BaseNetWorkAllApi.NEWAPP_getAliOssInfo, credentials);

        Thread.sleep(1000);
        click(release.findViewById(R.id.rl_right));
        waitFor(release::isFinishing);
        // Only the picked short video is uploaded, with the bytes video() wrote, and the newest
        // post holds the typed text.
        assertEquals(1, server.oss.objects.size());
        stubserver.Data.Post post = server.data.posts.get(server.data.posts.size() - 1);
        assertEquals("今天的视频", post.message);
        assertEquals("video short.mp4", new String(server.oss.objects.values().iterator().next()));

        // A freshly opened main screen shows the new post first once the feed has loaded.
        main = openMain(10001);
        RecyclerView feed = main.findViewById(R.id.recy_feed);
        waitFor(() -> feed.getAdapter().getItemCount() == 7);
        assertEquals("今天的视频", ((TextView) row(feed, 0).findViewById(R.id.message_item)).getText().toString());
    }
}
