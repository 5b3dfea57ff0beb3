// Stand-in for the VR widget library (a renderer that no reachable registry serves): the video
// widget. It renders nothing and plays nothing itself: it hands the video to Android's MediaPlayer,
// starts it once prepared unless it was paused, and calls onNewFrame at a renderer's frame rate
// while the video plays and rendering is not paused.
package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;

import com.google.vr.sdk.widgets.common.VrWidgetView;

import java.io.IOException;

public class VrVideoView extends VrWidgetView<VrVideoEventListener> {

    public static class Options {
        public static final int FORMAT_DEFAULT = 1;
        public static final int TYPE_MONO = 1;
        public static final int TYPE_STEREO_OVER_UNDER = 2;

        public int inputFormat = FORMAT_DEFAULT;
        public int inputType = TYPE_MONO;
    }

    private static final long FRAME_INTERVAL_MS = 16;

    private MediaPlayer _player;
    private boolean _prepared, _playWhenReady = true, _renderingPaused;
    private long _pendingSeek;
    private float _volume = 1;

    private final Runnable _frame = new Runnable() {
        @Override
        public void run() {
            if (eventListener != null)
                eventListener.onNewFrame();
            mainHandler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    public VrVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Throws IOException for a video that cannot be opened. May be called from any thread. */
    public void loadVideo(Uri uri, Options options) throws IOException {
        // This stub ignores options, while the real widget reads their input format and type to
        // decide how to project the video, for instance mono or over-under stereo.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(getContext(), uri);
        } catch (IllegalArgumentException | IllegalStateException | SecurityException e) {
            player.release();
            throw new IOException("Cannot open " + uri, e);
        }
        prepare(player);
    }

    /** Throws IOException for an asset that cannot be opened. May be called from any thread. */
    public void loadVideoFromAsset(String assetName, Options options) throws IOException {
        // As in loadVideo, options are ignored here.
        MediaPlayer player = new MediaPlayer();
        try (AssetFileDescriptor descriptor = getContext().getAssets().openFd(assetName)) {
            player.setDataSource(descriptor);
        } catch (IOException | RuntimeException e) {
            player.release();
            throw e instanceof IOException ? (IOException) e : new IOException("Cannot open asset " + assetName, e);
        }
        prepare(player);
    }

    private void prepare(final MediaPlayer player) {
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                _prepared = true;
                player.setVolume(_volume, _volume);
                if (_pendingSeek > 0)
                    player.seekTo((int) _pendingSeek);
                if (_playWhenReady)
                    start();
                if (eventListener != null)
                    eventListener.onLoadSuccess();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mainHandler.removeCallbacks(_frame);
                if (eventListener != null)
                    eventListener.onCompletion();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mainHandler.removeCallbacks(_frame);
                if (eventListener != null)
                    eventListener.onLoadError("Media player error " + what + ", " + extra);
                return true;
            }
        });
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                release();
                _player = player;
                player.prepareAsync();
            }
        });
    }

    private void start() {
        _player.start();
        mainHandler.removeCallbacks(_frame);
        if (!_renderingPaused)
            mainHandler.post(_frame);
    }

    public void playVideo() {
        _playWhenReady = true;
        if (_prepared)
            start();
    }

    public void pauseVideo() {
        _playWhenReady = false;
        mainHandler.removeCallbacks(_frame);
        if (_prepared && _player.isPlaying())
            _player.pause();
    }

    public void seekTo(long positionMs) {
        if (_prepared)
            _player.seekTo((int) positionMs);
        else
            _pendingSeek = positionMs;
    }

    public long getCurrentPosition() {
        return _prepared ? _player.getCurrentPosition() : _pendingSeek;
    }

    public long getDuration() {
        return _prepared ? _player.getDuration() : 0;
    }

    public void setVolume(float volume) {
        _volume = volume;
        if (_prepared)
            _player.setVolume(volume, volume);
    }

    @Override
    public void pauseRendering() {
        _renderingPaused = true;
        mainHandler.removeCallbacks(_frame);
    }

    @Override
    public void resumeRendering() {
        _renderingPaused = false;
        if (_prepared && _player.isPlaying()) {
            mainHandler.removeCallbacks(_frame);
            mainHandler.post(_frame);
        }
    }

    @Override
    public void shutdown() {
        release();
    }

    private void release() {
        mainHandler.removeCallbacks(_frame);
        if (_player != null)
            _player.release();
        _player = null;
        _prepared = false;
    }
}
