package com.torteren.secondmoveliveproject.activity.dongtai;

import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 全屏播放视频
 */
public class DynamicVideoPlayActivity extends BaseActivity {

    /**
     * Set from the "videoPath" intent extra and parsed as a URI in initView.
     */
    private String videoPath;  //视频地址
    private PlayerView mPlayerView;
    private SimpleExoPlayer exoPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_activity_video_play;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so both calls precede
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.rl_back)
    public void rl_back() {
        // Frees the player's decoders and network resources before leaving.
        exoPlayer.release();
        finish();
    }

    @Override
    protected void initData() {
        //get control
        mPlayerView = findViewById(R.id.exo_play_view);
        videoPath = getIntent().getStringExtra("videoPath");

        //trackSelector is used to navigate between the different tracks
        //of single media.We use the default Track Selector here.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // Adaptive selection uses the bandwidth meter's estimates to pick among the video tracks.
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        //Initialize the player
        exoPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        // initView uses exoPlayer and videoPath, both of which are set here.
        exoPlayer.addListener(listener);
    }

    @Override
    protected void initView() {
        //Create a data source factory
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "com.torteren.sanyan"));
        //Create a extractor media source object with the media URI
        Uri videoURI = Uri.parse(videoPath);
        // A progressive source that loads the URI through the data source factory.
        MediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(videoURI);

        //Finally attach the player to the view.
        mPlayerView.setPlayer(exoPlayer);
        //Prepare the player with the source.
        exoPlayer.prepare(mediaSource);
        // Playback starts on its own once enough is buffered.
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back also releases the player, so playback stops when leaving this way.
        exoPlayer.release();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving by home, rotation or the system also frees the player.
        exoPlayer.release();
    }


    //Create an event instance as the event handler class
    private Player.DefaultEventListener listener = new Player.DefaultEventListener() {
        //播放状态改变时被调用
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        // 播放发生错误时被调用
        @Override
        public void onPlayerError(ExoPlaybackException error) {
            /**
             *   TYPE_SOURCE, TYPE_RENDERER, TYPE_UNEXPECTED
             */
            int type = error.type;
        }
    };
}
