/*
 * Mirrors VideoView's playback state in its own field so the watchdog in VideoActivity can read
 * it. The constructor registers wrapper prepared, completion and error listeners on VideoView
 * itself, while the overridden setters only store the caller's listeners; each wrapper updates the
 * state first and then forwards. Setting a path or URI moves the state to preparing, the prepared
 * callback to prepared, and start and pause to playing or paused only once prepared. A start that
 * arrives before preparing ends is remembered in _StartWhenPrepared and replayed by the prepared
 * callback; pause, stop, completion and error drop it.
 */
package at.dradarel;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

/**
 * A VideoView that reports its playback state with VideoView's own codes, for the watchdog in
 * VideoActivity. It follows the player itself through the calls and the player's callbacks.
 */
public class CustomVideoView extends VideoView
{
    /**
     * isInPlaybackState depends on this ordering: the codes from prepared (2) to completed (5)
     * count as playback states, while error, idle and preparing do not.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    
    /**
     * Stays idle until a path or URI is set.
     */
    private int _CurrentState = STATE_IDLE;
    /**
     * Every start() sets this and pause, stopPlayback, completion and error clear it, so it
     * records whether the last request was to play.
     */
    private boolean _StartWhenPrepared = false;
    /**
     * The caller's listeners are kept here rather than handed to VideoView, because the overridden
     * setters never call super.
     */
    private MediaPlayer.OnPreparedListener _OnPreparedListener = null;
    private MediaPlayer.OnCompletionListener _OnCompletionListener = null;
    private MediaPlayer.OnErrorListener _OnErrorListener = null;
    
    public CustomVideoView(Context pContext)
    {
        super(pContext);
        
        // The super calls are required: this.setOnPreparedListener would only store the wrapper in
        // _OnPreparedListener and nothing would reach VideoView.
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer pMediaPlayer)
            {
                // Set before forwarding, so the caller's listener already sees prepared.
                _CurrentState = STATE_PREPARED;
                
                if (_OnPreparedListener != null)
                {
                    _OnPreparedListener.onPrepared(pMediaPlayer);
                }
                
                // A start requested while preparing takes effect now, as in VideoView.
                if (_StartWhenPrepared)
                {
                    // start() now sees a playback state and moves to playing; for example, start
                    // during preparing leaves state 1 with the flag set, and this callback then
                    // goes 1 to 2 to 3.
                    start();
                }
            }
        });
        
        super.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer pMediaPlayer)
            {
                _CurrentState = STATE_PLAYBACK_COMPLETED;
                _StartWhenPrepared = false;
                
                if (_OnCompletionListener != null)
                {
                    _OnCompletionListener.onCompletion(pMediaPlayer);
                }
            }
        });
        
        super.setOnErrorListener(new MediaPlayer.OnErrorListener()
        {
            @Override
            public boolean onError(MediaPlayer pMediaPlayer, int pWhat, int pExtra)
            {
                _CurrentState = STATE_ERROR;
                _StartWhenPrepared = false;
                
                // With no caller listener this returns false, so the error is reported as handled
                // only when the caller's listener returns true.
                return _OnErrorListener != null && _OnErrorListener.onError(pMediaPlayer, pWhat, pExtra);
            }
        });
    }
    
    /**
     * -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 playback completed.
     */
    public int getCurrentState()
    {
        return _CurrentState;
    }
    
    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener pListener)
    {
        _OnPreparedListener = pListener;
    }
    
    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener pListener)
    {
        _OnCompletionListener = pListener;
    }
    
    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener pListener)
    {
        _OnErrorListener = pListener;
    }
    
    @Override
    public void setVideoPath(String pPath)
    {
        super.setVideoPath(pPath);
        // Set after super, so re-setting a path during playback also drops back to preparing until
        // the next prepared callback.
        _CurrentState = STATE_PREPARING;
    }
    
    @Override
    public void setVideoURI(Uri pUri)
    {
        super.setVideoURI(pUri);
        _CurrentState = STATE_PREPARING;
    }
    
    @Override
    public void start()
    {
        super.start();
        
        // Before prepared the state stays preparing and only the flag below records the request.
        if (isInPlaybackState())
        {
            _CurrentState = STATE_PLAYING;
        }
        
        _StartWhenPrepared = true;
    }
    
    @Override
    public void pause()
    {
        super.pause();
        
        // A pause before prepared leaves the state alone but clears the flag, so the later
        // prepared callback stays at prepared instead of starting.
        if (isInPlaybackState())
        {
            _CurrentState = STATE_PAUSED;
        }
        
        _StartWhenPrepared = false;
    }
    
    @Override
    public void stopPlayback()
    {
        super.stopPlayback();
        
        _CurrentState = STATE_IDLE;
        _StartWhenPrepared = false;
    }
    
    private boolean isInPlaybackState()
    {
        // Completed (5) counts, so start() after completion moves straight back to playing.
        return _CurrentState >= STATE_PREPARED;
    }
}
