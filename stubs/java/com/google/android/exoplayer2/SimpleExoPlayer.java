// Stand-in for ExoPlayer at the 2.8 API the app calls (that version is not served): playback goes
// through the platform MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private final Context context;
    private final List<EventListener> listeners = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private boolean playWhenReady;
    private int state = STATE_IDLE;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    public void prepare(MediaSource mediaSource) {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            setState(STATE_READY);
            if (playWhenReady) {
                mp.start();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> setState(STATE_ENDED));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            fail(ExoPlaybackException.TYPE_RENDERER, "media error " + what);
            return true;
        });
        try {
            // Any source other than ExtractorMediaSource fails this cast and ends as a TYPE_SOURCE
            // error. ExoPlayer accepts any MediaSource.
            mediaPlayer.setDataSource(context, ((ExtractorMediaSource) mediaSource).getUri());
            if (surfaceHolder != null) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
            setState(STATE_BUFFERING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            fail(ExoPlaybackException.TYPE_SOURCE, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (mediaPlayer != null && state == STATE_READY) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    /**
     * A released stub player can be prepared again with a new MediaPlayer, unlike ExoPlayer, where
     * a released player must not be used.
     */
    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        state = STATE_IDLE;
    }

    private void fail(int type, String message) {
        setState(STATE_IDLE);
        for (EventListener listener : listeners) {
            listener.onPlayerError(new ExoPlaybackException(type, message));
        }
    }

    private void setState(int newState) {
        state = newState;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, newState);
        }
    }
}
