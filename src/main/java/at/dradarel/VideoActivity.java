/*
 * Builds its view tree in code from the Intent extras that PlayVideoFunction sets, then starts
 * playback and a watchdog Runnable that posts itself again every 500 ms on a Handler. Completion,
 * player errors, the close button, the watchdog and onRestart all end in closeActivity.
 * closeActivity records _Status, sends the status through NativeVideoContext.instance, stops
 * playback and the watchdog, and calls finish. onPrepared and onInfo only show or hide the
 * spinner. onDestroy runs both stop steps again and clears every field.
 */
package at.dradarel;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * Fullscreen landscape player. Sends one PLAYBACK_DID_FINISH status event per playback: OK, ERROR,
 * CANCELED or RESTART from closeActivity, or CANCELED from onStop if closeActivity never ran.
 */
public class VideoActivity extends Activity implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener, View.OnClickListener
{
    /**
     * This is the tick limit for states that have no longer limit, and for a missing view. Six
     * ticks at 500 ms is about three seconds before ERROR.
     */
    private static final int MAX_ERROR_COUNT = 6;
    /**
     * This is the tick limit while preparing, after completion, or while playback is stalled.
     * Forty ticks at 500 ms is about twenty seconds.
     */
    private static final int MAX_BUFFERING_ERROR_COUNT = 40;
    /**
     * The watchdog period in milliseconds, used for the first post and for every re-post.
     */
    private static final int ERROR_HANDLER_DELAY = 500;
    
    private ViewGroup _VideoContainer = null;
    private CustomVideoView _VideoView = null;
    private ProgressBar _Loading = null;
    private ImageButton _CloseButton = null;
    private Handler _ErrorHandler = null;
    private Runnable _ErrorRunnable = null;
    /**
     * Counts watchdog ticks without progress in a row. Position movement, buffer growth or the
     * paused state sets it back to 0.
     */
    private int _ErrorCount;
    /**
     * The playback position in ms from the last tick at which it moved. It starts at the int
     * default of 0.
     */
    private int _LastPosition;
    /**
     * The highest buffer percentage seen so far. Only an increase resets the count, so a buffer
     * that stays at 100 no longer does.
     */
    private int _LastBufferPercentage;
    /**
     * Holds the finish status once it has been sent, or null while none has gone out.
     */
    private String _Status = null;
    
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    public void onCreate(Bundle pSavedInstanceState)
    {
        super.onCreate(pSavedInstanceState);
        
        try
        {
            // The window feature has to be requested before the setContentView call further down.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            
            // Sensor landscape, which allows either landscape side, exists from API 9 on. Older
            // devices are locked to the one standard landscape.
            if (VERSION.SDK_INT >= VERSION_CODES.GINGERBREAD)
            {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
            else
            {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            
            _VideoContainer = new RelativeLayout(this);
            _VideoContainer.setBackgroundColor(Color.BLACK);
            
            _VideoView = new CustomVideoView(this);
            _VideoView.setOnErrorListener(this);
            _VideoView.setOnPreparedListener(this);
            _VideoView.setOnCompletionListener(this);
            _VideoView.setOnInfoListener(this);
            
            // If the SHOW_CONTROLLER extra is missing it reads as false, so no MediaController is
            // attached.
            if (getIntent().getExtras().getBoolean("SHOW_CONTROLLER"))
            {
                _VideoView.setMediaController(new MediaController(this));
            }
            
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            _VideoContainer.addView(_VideoView, params);
            
            // The spinner is added after the video view so that it draws on top. It stays visible
            // until onPrepared, onInfo or the watchdog hides it.
            _Loading = new ProgressBar(this);
            _Loading.setIndeterminate(true);
            
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            _VideoContainer.addView(_Loading, params);
            
            if (getIntent().getExtras().getBoolean("SHOW_CLOSE_BUTTON"))
            {
                boolean isTablet = getIntent().getExtras().getBoolean("IS_TABLET");
                
                _CloseButton = new ImageButton(this);
                _CloseButton.setAdjustViewBounds(true);
                _CloseButton.setScaleType(ImageView.ScaleType.CENTER);
                
                // On a tablet the close_button drawable goes at the top right. Otherwise the
                // back_button drawable sits at RelativeLayout's default top-left place. Both ids
                // are looked up through NativeVideoContext.instance.
                if (isTablet)
                {
                    _CloseButton.setBackground(getResources().getDrawable(NativeVideoContext.instance.getResourceId("drawable.close_button")));
                }
                else
                {
                    _CloseButton.setBackground(getResources().getDrawable(NativeVideoContext.instance.getResourceId("drawable.back_button")));
                }
                
                _CloseButton.setOnClickListener(this);
                
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                
                if (isTablet)
                {
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                }
                
                _VideoContainer.addView(_CloseButton, params);
            }
            
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            setContentView(_VideoContainer, params);
            
            String url = getIntent().getExtras().getString("URL");
            if (url != null)
            {
                if (url.startsWith("http://"))
                {
                    _VideoView.setVideoURI(Uri.parse(url));
                }
                else
                {
                    _VideoView.setVideoPath(url);
                }
                
                _VideoView.start();
                
                Log.d(NativeVideoContext.TAG, "VideoActivity::onCreate - video started");
                
                _ErrorCount = 0;
                _LastBufferPercentage = 0;
                _ErrorRunnable = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The limit is worked out again on every tick from the current state, but
                        // _ErrorCount carries over. For example, 10 ticks counted while preparing,
                        // followed by one tick in another state, gives 11, which is at least 6, so
                        // the activity closes with ERROR.
                        int maxErrorCount = MAX_ERROR_COUNT;
                        
                        // Without a view, every tick counts against the short limit.
                        if (_VideoView == null)
                        {
                            _ErrorCount++;
                        }
                        else
                        {
                            switch (_VideoView.getCurrentState())
                            {
                                // Preparing and playback completed count toward the longer
                                // buffering limit.
                                case CustomVideoView.STATE_PREPARING:
                                case CustomVideoView.STATE_PLAYBACK_COMPLETED:
                                    maxErrorCount = MAX_BUFFERING_ERROR_COUNT;
                                    _ErrorCount++;
                                    break;
                                
                                // While playing, a tick counts only if the position has not
                                // moved since the last tick. Movement resets the count and hides
                                // the spinner.
                                case CustomVideoView.STATE_PLAYING:
                                    // Example: if the position reads 4000 ms on two ticks in a
                                    // row, one tick is counted. If it then reads 4500, the count
                                    // drops to 0 and 4500 is stored.
                                    if (_LastPosition == _VideoView.getCurrentPosition())
                                    {
                                        _ErrorCount++;
                                        maxErrorCount = MAX_BUFFERING_ERROR_COUNT;
                                        
                                        _Loading.setVisibility(View.VISIBLE);
                                    }
                                    else
                                    {
                                        _ErrorCount = 0;
                                        _LastPosition = _VideoView.getCurrentPosition();
                                        
                                        _Loading.setVisibility(View.GONE);
                                    }
                                    break;
                                
                                // Paused never counts.
                                case CustomVideoView.STATE_PAUSED:
                                    _ErrorCount = 0;
                                    break;
                                
                                default:
                                    _ErrorCount++;
                                    break;
                            }
                            
                            // Buffer growth overrides the state result above, so a tick that saw a
                            // stalled position but more buffered data still resets the count to 0.
                            int percentage = _VideoView.getBufferPercentage();
                            if (percentage > _LastBufferPercentage)
                            {
                                _LastBufferPercentage = percentage;
                                _ErrorCount = 0;
                            }
                        }
                        
                        if (_ErrorCount > 0)
                        {
                            Log.d(NativeVideoContext.TAG, String.format("VideoActivity::Timer - error counted: %d/%d", _ErrorCount, maxErrorCount));
                        }
                        
                        // Closing ends the chain of ticks. Otherwise the Runnable posts itself
                        // again for the next tick, so 40 stalled ticks during playback, about
                        // twenty seconds, end in ERROR.
                        if (_ErrorCount >= maxErrorCount)
                        {
                            closeActivity("ERROR");
                        }
                        else
                        {
                            _ErrorHandler.postDelayed(this, ERROR_HANDLER_DELAY);
                        }
                    }
                };
                
                // Handler() binds to the looper of the thread running onCreate, so every tick runs
                // on the UI thread and may touch views.
                _ErrorHandler = new Handler();
                _ErrorHandler.postDelayed(_ErrorRunnable, ERROR_HANDLER_DELAY);
            }
        }
        catch (Exception ex)
        {
            Log.e(NativeVideoContext.TAG, "Unhandled Exception!", ex);
            
            // Any setup failure ends the activity with ERROR, because closeActivity calls finish
            // even when sending the event throws.
            closeActivity("ERROR");
        }
    }

    @Override
    protected void onRestart()
    {
        Log.d(NativeVideoContext.TAG, "VideoActivity::onRestart");
        
        // Returning to this activity ends playback instead of resuming it. onStop has already sent
        // CANCELED, so closeActivity sends no RESTART after it.
        closeActivity("RESTART");
        
        super.onRestart();
    }
    
    @Override
    protected void onStop()
    {
        Log.d(NativeVideoContext.TAG, "VideoActivity::onStop");
        
        // _Status is still null only if closeActivity never ran, for example when the user leaves
        // with home. The listener still gets a finish event, and setting _Status keeps a later
        // closeActivity (watchdog ERROR, or RESTART on return) from sending a second one.
        if (_Status == null)
        {
            _Status = "CANCELED";
            try
            {
                NativeVideoContext.instance.dispatchStatusEventAsync("PLAYBACK_DID_FINISH", "CANCELED");
            }
            catch (Exception ex)
            {
                Log.e(NativeVideoContext.TAG, "Unhandled Exception!", ex);
            }
        }
        
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pEvent)
    {
        // Back is swallowed only when the close button is hidden. With the button shown, default
        // handling finishes the activity without closeActivity, so onStop sends CANCELED.
        if (pKeyCode == KeyEvent.KEYCODE_BACK && !getIntent().getExtras().getBoolean("SHOW_CLOSE_BUTTON"))
        {
            Log.d(NativeVideoContext.TAG, "VideoActivity::onKeyDown - KEYCODE_BACK captured");
            
            return true;
        }
        else
        {
            return super.onKeyDown(pKeyCode, pEvent);
        }
    }

    @Override
    public boolean onError(MediaPlayer pMediaPlayer, int pWhat, int pExtra)
    {
        Log.d(NativeVideoContext.TAG, String.format("VideoActivity::onError - %d, %d", pWhat, pExtra));
        
        closeActivity("ERROR");
        
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion, and only ERROR is reported.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer pMediaPlayer)
    {
        Log.d(NativeVideoContext.TAG, "VideoActivity::onPrepared");
        
        // Hides the spinner once preparation is done. Later stalls show it again through onInfo or
        // the watchdog.
        _Loading.setVisibility(View.GONE);
    }
    
    @Override
    public void onCompletion(MediaPlayer pMediaPlayer)
    {
        Log.d(NativeVideoContext.TAG, "VideoActivity::onCompletion");
        
        closeActivity("OK");
    }

    @Override
    public boolean onInfo(MediaPlayer pMediaPlayer, int pWhat, int pExtra)
    {
        Log.d(NativeVideoContext.TAG, String.format("VideoActivity::onInfo - %d, %d", pWhat, pExtra));
        
        // _Loading is null after onDestroy, so info callbacks that arrive late change nothing.
        if (_Loading != null)
        {
            switch (pWhat)
            {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START: // 701
                    _Loading.setVisibility(View.VISIBLE);
                    break;
                
                case MediaPlayer.MEDIA_INFO_BUFFERING_END: // 702
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: // 3
                    _Loading.setVisibility(View.GONE);
                    break;
                
                default:
                    break;
            }
        }
        
        // Returning false reports the info as not handled. The spinner change above still takes
        // effect.
        return false;
    }
    
    @Override
    public void onClick(View pView)
    {
        Log.d(NativeVideoContext.TAG, "VideoActivity::onClick");
        
        closeActivity("CANCELED");
    }
    
    private void closeActivity(String pStatus)
    {
        Log.d(NativeVideoContext.TAG, String.format("VideoActivity::closeActivity - %s", pStatus));
        
        try
        {
            // _Status is set before dispatching so onStop does not send a second event. A status
            // that is already set means the finish event was sent, so none is sent again.
            if (_Status == null)
            {
                _Status = pStatus;
                NativeVideoContext.instance.dispatchStatusEventAsync("PLAYBACK_DID_FINISH", pStatus);
            }
            
            // Playback and the watchdog are stopped on every call, including repeat calls that
            // send no event. Both helpers catch their own exceptions.
            stopPlayback();
            stopErrorHandler();
        }
        catch (Exception ex)
        {
            Log.e(NativeVideoContext.TAG, "Unhandled Exception!", ex);
        }
        
        // finish() sits outside the try, so the activity closes even when sending the event or
        // stopping throws.
        finish();
    }

    @Override
    protected void onDestroy()
    {
        Log.d(NativeVideoContext.TAG, "VideoActivity::onDestroy");
        
        // Stops run again here for the case where the activity is destroyed without closeActivity.
        // Removing the callbacks before the handler is nulled keeps a queued tick from running
        // against cleared fields.
        stopPlayback();
        stopErrorHandler();
        
        _CloseButton = null;
        _Loading = null;
        _VideoView = null;
        _VideoContainer = null;
        
        _Status = null;
        _ErrorRunnable = null;
        _ErrorHandler = null;
        
        super.onDestroy();
    }
    
    /**
     * The null check makes repeat calls, or a call after onCreate failed before creating the view,
     * do nothing.
     */
    private void stopPlayback()
    {
        try
        {
            if (_VideoView != null)
            {
                _VideoView.stopPlayback();
            }
        }
        catch (Exception ex)
        {
            Log.e(NativeVideoContext.TAG, "Unhandled Exception!", ex);
        }
    }
    
    private void stopErrorHandler()
    {
        try
        {
            // Both are null when onCreate got no URL or threw before the watchdog was set up, and
            // then there is nothing to remove.
            if (_ErrorHandler != null && _ErrorRunnable != null)
            {
                _ErrorHandler.removeCallbacks(_ErrorRunnable);
            }
        }
        catch (Exception ex)
        {
            Log.e(NativeVideoContext.TAG, "Unhandled Exception!", ex);
        }
    }
}
