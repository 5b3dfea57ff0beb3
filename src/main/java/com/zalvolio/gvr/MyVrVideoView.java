/*
 * Plays a video in a VrVideoView inside an Activity and reports its state as status events through
 * MyExtension.AS3_CONTEXT. onCreate reads a VideoSettings parcel from the launching intent, sets
 * up the view, seek bar and exit button, and then calls handleIntent. handleIntent picks the
 * source and options and starts a VideoLoaderTask in the background. That task loads either the
 * intent's URI or the path from the settings. ActivityEventListener and SeekBarListener feed load
 * results, position and user seeks back into the shared fields loadVideoStatus, isPaused and
 * _playAfterActivityPause, which the lifecycle callbacks and the public control methods reached
 * through AirCommand.VR_VIDEO_STARTER also read and write.
 */
package com.zalvolio.gvr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.google.vr.sdk.widgets.video.VrVideoEventListener;
import com.google.vr.sdk.widgets.video.VrVideoView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import nativeTestGvr.ExConsts;

public class MyVrVideoView extends Activity {

    /**
     * Values of loadVideoStatus: it is set to UNKNOWN in onCreate, to SUCCESS in onLoadSuccess,
     * and to ERROR on an IOException in the loader task or in onLoadError.
     */
    public static final int LOAD_VIDEO_STATUS_UNKNOWN = 0;
    public static final int LOAD_VIDEO_STATUS_SUCCESS = 1;
    public static final int LOAD_VIDEO_STATUS_ERROR = 2;

    private ImageButton _exitButton;
    private VrVideoView _videoView;
    private SeekBar seekBar;
    private Uri fileUri;
    /**
     * One options object is reused across intents: handleIntent overwrites its fields and passes
     * this same instance to the loader task.
     */
    private VrVideoView.Options videoOptions = new VrVideoView.Options();
    /**
     * Holds the task started by the latest handleIntent, so that a newer intent or onDestroy can
     * cancel it.
     */
    private VideoLoaderTask backgroundVideoLoaderTask;

    private static final String STATE_PROGRESS_TIME = "progressTime";
    private static final String STATE_VIDEO_DURATION = "videoDuration";
    private static final String STATE_IS_PAUSED = "isPaused";

    /**
     * Set by do_pause and do_stop, cleared by do_resume, and restored from saved state; onPause
     * and the seek bar read it to decide whether to resume later.
     */
    private boolean isPaused = false;
    /**
     * Set only by the exit button and the back key; onDestroy uses it to decide whether to report
     * the window as closed.
     */
    private boolean _isBackPressed;

    /**
     * Cached copy of the last setVolume value; getVolume returns it without asking the view, so it
     * reads 1 until setVolume is first called.
     */
    private double _volume = 1;

    /**
     * Whether playback was running when the activity paused; onResume resumes only when this is
     * true.
     */
    private boolean _playAfterActivityPause;

    private int loadVideoStatus = LOAD_VIDEO_STATUS_UNKNOWN;
    public int getLoadVideoStatus(){
        return loadVideoStatus;
    }

    private VideoSettings _videoSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ExConsts.DEBUGGING){
            Log.i(ExConsts.TAG, "onCreate");
        }
        setContentView(R.layout.com_zalvolio_gvr_video_view);
        // Publishes this instance so AirCommand can call the public control methods such as
        // do_pause and setVolume.
        AirCommand.VR_VIDEO_STARTER = this;

        Bundle extras = getIntent().getExtras();
        // The launching intent must carry a VideoSettings parcel under this key, because every
        // later settings read depends on it.
        _videoSettings = extras.getParcelable(ExConsts.EXTRAS_KEY_VID);

        _videoView = findViewById(R.id.vr_video_view);

        // Each flag counts as enabled only when its setting is positive; zero or a negative value
        // disables it.
        _videoView.setFullscreenButtonEnabled(_videoSettings.getFullscreenButton() > 0);
        _videoView.setStereoModeButtonEnabled(_videoSettings.getStereoMode() > 0);
        _videoView.setTouchTrackingEnabled(_videoSettings.getTouchTracking() > 0);
        _videoView.setTransitionViewEnabled(_videoSettings.getTransitionView() > 0);
        _videoView.setInfoButtonEnabled(_videoSettings.getInfoButton() > 0);

        _videoView.setEventListener(new ActivityEventListener());

        seekBar = findViewById(R.id.vr_seek_bar);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener());

        loadVideoStatus = LOAD_VIDEO_STATUS_UNKNOWN;

        _exitButton = findViewById(R.id.exitButtonVideo);
        _exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                _isBackPressed = true;
                finish();
            }
        });

        // An IOException from opening or closing the stream is swallowed; if it happens before
        // setBackground runs, the button keeps its default background.
        try {
            InputStream is;
            // A path with the "app:/" prefix is read from the APK assets with the prefix removed,
            // e.g. "app:/img/exit.png" opens asset "img/exit.png"; any other path is opened as a
            // local file.
            if(_videoSettings.getImgBtnExit().startsWith("app:/")){
                is = getAssets().open(_videoSettings.getImgBtnExit().replace("app:/", ""));
            }else{
                is = new FileInputStream(new File(_videoSettings.getImgBtnExit()));
            }

            Drawable d = Drawable.createFromStream(is, null);
            is.close();
            _exitButton.setBackground(d);

        } catch (IOException ex) {}

        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (ExConsts.DEBUGGING){
            Log.i(ExConsts.TAG, hashCode() + ".onNewIntent()");
        }
        // Replaces the stored intent so that later getIntent calls see the new one rather than the
        // launching intent.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * An ACTION_VIEW intent supplies the URI in its data and the format and type in its extras;
     * any other intent clears fileUri, which makes the loader task fall back to the settings path.
     */
    private void handleIntent(Intent intent) {
        // Determine if the Intent contains a file to load.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            if (ExConsts.DEBUGGING){
                Log.i(ExConsts.TAG, "ACTION_VIEW Intent received");
            }
            fileUri = intent.getData();
            if (fileUri == null) {
                if (ExConsts.DEBUGGING){
                    Log.w(ExConsts.TAG, "No data uri specified. Use \"-d /path/filename\".");
                }
            } else {
                if (ExConsts.DEBUGGING){
                    Log.i(ExConsts.TAG, "Using file " + fileUri.toString());
                }
            }

            // When these extras are absent, they fall back to FORMAT_DEFAULT and TYPE_MONO.
            videoOptions.inputFormat = intent.getIntExtra("inputFormat", VrVideoView.Options.FORMAT_DEFAULT);
            videoOptions.inputType = intent.getIntExtra("inputType", VrVideoView.Options.TYPE_MONO);
        } else {
            if (ExConsts.DEBUGGING){
                Log.i(ExConsts.TAG, "Intent is not ACTION_VIEW. Using the default video.");
            }
            fileUri = null;

            // Video type 1 selects mono and 2 selects stereo over-under; any other value leaves
            // inputType as it was.
            if (_videoSettings.getVideoType() == 1){
                videoOptions.inputType = VrVideoView.Options.TYPE_MONO;
            }else if (_videoSettings.getVideoType() == 2){
                videoOptions.inputType = VrVideoView.Options.TYPE_STEREO_OVER_UNDER;
            }
        }

        if (backgroundVideoLoaderTask != null) {
            // Cancel any task from a previous intent sent to this activity.
            backgroundVideoLoaderTask.cancel(true);
        }
        backgroundVideoLoaderTask = new VideoLoaderTask();
        // When fileUri is null, the pair sends the task down its settings-path branch.
        backgroundVideoLoaderTask.execute(Pair.create(fileUri, videoOptions));
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The paused flag is stored as the inverse of _playAfterActivityPause rather than as
        // isPaused, because the do_pause call in onPause sets isPaused to true.
        savedInstanceState.putLong(STATE_PROGRESS_TIME, _videoView.getCurrentPosition());
        savedInstanceState.putLong(STATE_VIDEO_DURATION, _videoView.getDuration());
        savedInstanceState.putBoolean(STATE_IS_PAUSED, !_playAfterActivityPause);

        if (ExConsts.DEBUGGING){
            Log.i(ExConsts.TAG, "onSaveInstanceState, _playAfterActivityPause = " + _playAfterActivityPause);
        }

        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        long progressTime = savedInstanceState.getLong(STATE_PROGRESS_TIME);
        _videoView.seekTo(progressTime);
        seekBar.setMax((int) savedInstanceState.getLong(STATE_VIDEO_DURATION));
        seekBar.setProgress((int) progressTime);

        // The restored flag decides whether the video is paused again; if so, do_pause also
        // dispatches PAUSED.
        isPaused = savedInstanceState.getBoolean(STATE_IS_PAUSED);

        if (ExConsts.DEBUGGING){
            Log.i(ExConsts.TAG, "onRestoreInstanceState, _playAfterActivityPause = " + _playAfterActivityPause);
        }

        if (isPaused){
            do_pause();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        _videoView.pauseRendering();

        // Must run before do_pause, because do_pause overwrites isPaused with true; for example, a
        // video that was playing records true here.
        _playAfterActivityPause = !isPaused;
        // Every trip to the background pauses playback and dispatches PAUSED, even when the video
        // was already paused.
        do_pause();

        if (ExConsts.DEBUGGING){
            Log.i(ExConsts.TAG, "onPause, _playAfterActivityPause = " + _playAfterActivityPause);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        _videoView.resumeRendering();

        // Resumes only a video that was playing before onPause, so a video the user paused stays
        // paused.
        if (_playAfterActivityPause){
            do_resume();
        }

        if (ExConsts.DEBUGGING){
            Log.i(ExConsts.TAG, "onResume, isPaused = " + isPaused);
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is detached before shutdown, so that view callbacks stop calling into this
        // activity.
        _videoView.setEventListener(null);
        _videoView.shutdown();
        _exitButton.setOnClickListener(null);

        if (backgroundVideoLoaderTask != null) {
            backgroundVideoLoaderTask.cancel(true);
        }

        // Only a user exit sends NATIVE_WINDOW_CLOSED and clears the AirCommand reference; any
        // other destroy skips both steps.
        if (_isBackPressed){
            MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.NATIVE_WINDOW_CLOSED, "");
            AirCommand.VR_VIDEO_STARTER = null;
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        _isBackPressed = true;
        super.onBackPressed();
    }

    /**
     * Sets the display mode of the view. Allowed values are 1, 2 or 3; any other value is ignored.
     */
    public void setDisplayMode(int displayMode){
        // Only 1, 2 and 3 are forwarded; any other value leaves the view's mode unchanged.
        switch (displayMode) {
            case 1:
                _videoView.setDisplayMode(1);
                break;
            case 2:
                _videoView.setDisplayMode(2);
                break;
            case 3:
                _videoView.setDisplayMode(3);
                break;
        }
    }

    /**
     * Returns the current display mode of the view.
     */
    public int getDisplayMode(){
        return _videoView.getDisplayMode();
    }

    /**
     * Returns yaw and pitch joined by "|||", e.g. "0.5|||-0.1"; it returns "-1|||-1" when the view
     * rejects the request with IllegalArgumentException.
     */
    public String getHeadRotation(){
        /*
        *  @param eulerAngles
        *   A float array of size 2 or 3. Index 0: Yaw. Angle (radians) of where the user is looking left/right. Index 1: Pitch. Angle (radians) of where the user is looking up/down. Index 2: Roll. Present if the array size is 3. This angle supports rare camera tilt. Angle (radians) indicating where the user is tilting left/right.
        * */

        float[] eulerAngles = new float[2];
        eulerAngles[0] = 0f;
        eulerAngles[1] = 0f;

        String msg = "-1|||-1";

        try {
            _videoView.getHeadRotation(eulerAngles);
            msg = eulerAngles[0] + "|||" + eulerAngles[1];

        }catch (IllegalArgumentException ex){
            // Keep the default "-1|||-1" when the rotation can't be read.
        }

        return msg;
    }

    /**
     * Loads the video off the UI thread. It always returns true, even when loading fails; failures
     * are reported through loadVideoStatus and a LOAD_FAILED event instead.
     */
    class VideoLoaderTask extends AsyncTask<Pair<Uri, VrVideoView.Options>, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Pair<Uri, VrVideoView.Options>... fileInformation) {
            // Falls back to the settings path when there is no argument or the first pair or its
            // URI is null.
            if (fileInformation == null || fileInformation.length < 1 || fileInformation[0] == null || fileInformation[0].first == null){
                // Builds fresh options from the video type instead of using the options prepared
                // by handleIntent.
                VrVideoView.Options options = new VrVideoView.Options();
                if (_videoSettings.getVideoType() == 1){
                    options.inputType = VrVideoView.Options.TYPE_MONO;
                }else if (_videoSettings.getVideoType() == 2){
                    options.inputType = VrVideoView.Options.TYPE_STEREO_OVER_UNDER;
                }

                try {

                    if(_videoSettings.getLocationPath().startsWith("app:/")){
                        _videoView.loadVideoFromAsset(_videoSettings.getLocationPath().replace("app:/", ""), options);
                    }else{
                        Uri videoUri;
                        if(_videoSettings.getLocationPath().startsWith("http")){
                            videoUri = Uri.parse(_videoSettings.getLocationPath());
                            _videoView.loadVideo(videoUri, options);
                        }else{
                            videoUri = Uri.fromFile(new File(_videoSettings.getLocationPath()));
                            _videoView.loadVideo(videoUri, options);
                        }
                    }

                } catch (IOException e) {
                    // Only synchronous IOExceptions land here; errors the view reports later
                    // arrive through onLoadError.
                    loadVideoStatus = LOAD_VIDEO_STATUS_ERROR;

                    MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.LOAD_FAILED, "Could not load file: " + e);
                }

            }else{
                // Load the video given by the intent on this background thread.
                Uri uri = fileInformation[0].first;
                // Uses the options that handleIntent filled from the intent extras.
                VrVideoView.Options options = fileInformation[0].second;
                try {
                    _videoView.loadVideo(uri, options);
                } catch (IOException e) {
                    loadVideoStatus = LOAD_VIDEO_STATUS_ERROR;

                    MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.LOAD_FAILED, "Could not load file: " + e);
                }
            }
            return true;

        }
    }

    /**
     * Dispatches PAUSED on every call, even when the video is already paused.
     */
    public void do_pause(){
        isPaused = true;
        _videoView.pauseVideo();

        MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.PAUSED, "");
    }

    public void do_resume(){
        isPaused = false;
        _videoView.playVideo();

        MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.RESUMED, "");
    }

    /**
     * Pauses the video and seeks back to the start.
     * */
    public void do_stop(){
        // Leaves isPaused set to true, so onPause and onResume keep the video stopped at position
        // zero.
        isPaused = true;
        _videoView.pauseVideo();
        _videoView.seekTo(0);

        MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.STOPPED, "");
    }

    /**
     * The cast truncates toward zero, e.g. 1500.9 seeks to 1500, while the event reports the
     * untruncated 1500.9 together with the duration.
     */
    public void do_seekTo(double pos){
        _videoView.seekTo((long)pos);

        MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.POS_UPDATED, pos + "|||" + _videoView.getDuration());
    }

    /**
    * @param value
            The volume level to be set between 0 and 1. The default value is 1.
            The unit of the value is a linear volume scale.
    */
    public void setVolume(double value){
        // The value is passed on as a float without clamping; the range in the comment above is
        // not enforced here.
        _volume = value;
        _videoView.setVolume((float) _volume);
    }

    public double getVolume(){
        return _volume;
    }

    public boolean isPaused(){
        return isPaused;
    }

    /**
     * Listen to and respond to events from the Video view.
     * */
    private class ActivityEventListener extends VrVideoEventListener {
        /**
         * Each callback mirrors a view event into the activity's state or into a status event.
         */
        @Override
        public void onLoadSuccess() {
            loadVideoStatus = LOAD_VIDEO_STATUS_SUCCESS;
            // The maximum is set to the duration so that seek-bar progress maps one to one onto
            // the view's position.
            seekBar.setMax((int) _videoView.getDuration());
            MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.LOAD_SUCCESS, "" + _videoView.getDuration());
        }

        @Override
        public void onLoadError(String errorMessage) {
            loadVideoStatus = LOAD_VIDEO_STATUS_ERROR;
            MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.LOAD_FAILED, errorMessage);
        }

        @Override
        public void onClick() {
            super.onClick();
            MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.DID_TAP, "");
        }

        @Override
        public void onDisplayModeChanged(int newDisplayMode) {
            super.onDisplayModeChanged(newDisplayMode);

            // Stays 0 when the new mode is not 1, 2 or 3.
            int mode=0;

            if (newDisplayMode == 1){
                mode = 1;
            }else if (newDisplayMode == 2){
                mode = 2;
            }else if (newDisplayMode == 3){
                mode = 3;
            }
            MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.DISPLAY_MODE_CHANGED, "" + mode);
        }

        @Override
        public void onNewFrame() {
            // Runs for every rendered frame, so POS_UPDATED is dispatched once per frame.
            seekBar.setProgress((int) _videoView.getCurrentPosition());
            MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.POS_UPDATED, _videoView.getCurrentPosition() + "|||" + _videoView.getDuration());
        }

        @Override
        public void onCompletion() {
            MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.REACHED_END, "");
        }
    }

    /**
     * Listen to the seek bar events and correctly handle the changes the user makes.
     */
    private class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * Whether playback should restart once the user lets go of the seek bar.
         */
        private boolean playAfterChange;
        public SeekBarListener(){
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Captured before do_pause sets isPaused, so it records the state from before the
            // drag.
            playAfterChange = !isPaused;
            do_pause();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks only on release; onProgressChanged is empty, so dragging alone does not move
            // playback.
            _videoView.seekTo(seekBar.getProgress());
            if (playAfterChange){
                do_resume();
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }
    }
}
