package com.zalvolio.gvr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageButton;

import com.google.vr.sdk.widgets.pano.VrPanoramaEventListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import nativeTestGvr.ExConsts;

/**
 * Shows a panorama using the ImageSettings found under ExConsts.EXTRAS_KEY_IMG and reports
 * loading, taps, mode changes and closing to AIR as status events.
 */
public class MyVrImageView extends Activity {

	private VrPanoramaView _imgView;
    private ImageLoaderTask backgroundImageLoaderTask;
    private ImageSettings _imageSettings;
	private ImageButton _exitButton;

    private boolean isRelaunchingBecauseOfOrientation, isBackPressed;

    private boolean loadImageSuccessful;
    private Uri fileUri;
    private VrPanoramaView.Options panoOptions = new VrPanoramaView.Options();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_zalvolio_gvr_image_view);

        // onDestroy clears VR_IMAGE_STARTER only after back or exit, and img_detach after its
        // finish(). A value that is still set therefore marks this instance as a relaunch, and
        // LOAD_SUCCESS is not sent again. Either way this instance replaces the registration.
        if (AirCommand.VR_IMAGE_STARTER == null) {
            isRelaunchingBecauseOfOrientation = false;
        } else {
            isRelaunchingBecauseOfOrientation = true;
        }
        AirCommand.VR_IMAGE_STARTER = this;


		// The intent must carry the settings extra; without it _imageSettings is null and the
		// calls below throw.
		Bundle extras = getIntent().getExtras();
		_imageSettings = extras.getParcelable(ExConsts.EXTRAS_KEY_IMG);

		_imgView = findViewById(R.id.vr_image_view);

		_imgView.setFullscreenButtonEnabled(_imageSettings.getFullscreenButton() > 0);
		_imgView.setStereoModeButtonEnabled(_imageSettings.getStereoMode() > 0);
		_imgView.setTouchTrackingEnabled(_imageSettings.getTouchTracking() > 0);
		_imgView.setTransitionViewEnabled(_imageSettings.getTransitionView() > 0);
		_imgView.setInfoButtonEnabled(_imageSettings.getInfoButton() > 0);

		_imgView.setEventListener(new ActivityEventListener());

		_exitButton = findViewById(R.id.exitButton);
		_exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Exit is treated like back, so onDestroy reports that the window closed.
				isBackPressed = true;
				finish();
			}
		});
		// An "app:/" prefix means a packaged asset, opened with the prefix removed; any other
		// value is a file path. If an IOException occurs, the button keeps its layout background.
		try {
			InputStream ims;
			if(_imageSettings.getImgBtnExit().startsWith("app:/"))
				ims = getAssets().open(_imageSettings.getImgBtnExit().replace("app:/",""));
            else
				ims = new FileInputStream(new File(_imageSettings.getImgBtnExit()));

            Drawable d = Drawable.createFromStream(ims, null);
			ims.close();

			_exitButton.setBackground(d);
		}
		catch(IOException ex) {
		}

        // Loading the image starts here as well as in onNewIntent.
        handleIntent(getIntent());
    }

    /**
     * Called when the Activity is already running and it's given a new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (ExConsts.DEBUGGING) {
            Log.i(ExConsts.TAG, this.hashCode() + ".onNewIntent()");
        }
        // Save the intent. This allows the getIntent() call in onCreate() to use this new Intent during
        // future invocations.
        setIntent(intent);
        // Load the new image.
        handleIntent(intent);

    }

    /**
     * Load custom images based on the Intent or load the default image.
     */
    private void handleIntent(Intent intent) {

        // Determine if the Intent contains a file to load.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            if (ExConsts.DEBUGGING) {
                Log.i(ExConsts.TAG, "ACTION_VIEW Intent recieved");
            }

            fileUri = intent.getData();
            if (fileUri == null) {
                if (ExConsts.DEBUGGING) {
                    Log.w(ExConsts.TAG, "No data uri specified. Use \"-d /path/filename\".");
                }
            } else {
                if (ExConsts.DEBUGGING) {
                    Log.i(ExConsts.TAG, "Using file " + fileUri.toString());
                }
            }

            // For ACTION_VIEW, the input type comes from the "inputType" extra and defaults to
            // mono.
            panoOptions.inputType = intent.getIntExtra("inputType", VrPanoramaView.Options.TYPE_MONO);
            if (ExConsts.DEBUGGING) {
                Log.i(ExConsts.TAG, "Options.inputType = " + panoOptions.inputType);
            }
        } else {
            if (ExConsts.DEBUGGING) {
                Log.i(ExConsts.TAG, "Intent is not ACTION_VIEW. Using default pano image.");
            }
            fileUri = null;
            // imageType 1 is mono and 2 is stereo over-under. Any other value leaves
            // panoOptions.inputType as it was.
            if(_imageSettings.getImageType() == 1)
                panoOptions.inputType = VrPanoramaView.Options.TYPE_MONO;
            else if(_imageSettings.getImageType() == 2)
                panoOptions.inputType = VrPanoramaView.Options.TYPE_STEREO_OVER_UNDER;
        }

        // Load the bitmap in a background thread to avoid blocking the UI thread.
        if (backgroundImageLoaderTask != null) {
            // Cancel any task from a previous intent sent to this activity.
            backgroundImageLoaderTask.cancel(true);
        }
        // A new task is needed each time because an AsyncTask instance can execute only once.
        backgroundImageLoaderTask = new ImageLoaderTask();
        backgroundImageLoaderTask.execute(Pair.create(fileUri, panoOptions));
    }

    @Override
    protected void onPause() {
        // Rendering pauses before super.onPause() and resumes after super.onResume().
        _imgView.pauseRendering();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        _imgView.resumeRendering();
    }

    @Override
    protected void onDestroy() {
        // Destroy the widget and free memory.
        _imgView.setEventListener(null);
        _imgView.shutdown();

        if (backgroundImageLoaderTask != null) {
            backgroundImageLoaderTask.cancel(true);
        }

        // Only a back press or exit notifies AIR and clears the registration here. A plain
        // finish() does neither; img_detach clears the registration itself.
        if(isBackPressed) {
            MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.NATIVE_WINDOW_CLOSED, "");
            AirCommand.VR_IMAGE_STARTER = null;
        }

        super.onDestroy();
    }

	@Override
	public void onBackPressed() {
		isBackPressed = true;
		super.onBackPressed();
	}

	/**
	 * Only modes 1 to 3 are passed on; any other value is ignored.
	 */
	public void setDisplayMode(int displayMode){
        switch(displayMode){
            case 1:
                _imgView.setDisplayMode(1);
                break;
            case 2:
                _imgView.setDisplayMode(2);
                break;
            case 3:
                _imgView.setDisplayMode(3);
                break;
        }
    }

    public int getDisplayMode(){
        return _imgView.getDisplayMode();
    }

    /**
     * Returns the two angles as "x|||y": for example, {12.5f, -3.0f} gives "12.5|||-3.0". If the
     * widget throws IllegalArgumentException, it returns "-1|||-1".
     */
    public String getHeadRotation() {
        float[] xy = {0.0f, 0.0f};
        String rotation = "-1|||-1";
        try {
            _imgView.getHeadRotation(xy);
            rotation = xy[0] + "|||" + xy[1];
        }catch(IllegalArgumentException ignored){ }
        return rotation;
    }

	/**
     * Listen to the important events from widget.
     */
    private class ActivityEventListener extends VrPanoramaEventListener {
        /**
         * Called by pano widget on the UI thread when it's done loading the image.
         */
        @Override
        public void onLoadSuccess() {
            // LOAD_SUCCESS is sent only on the first launch, not after a relaunch.
            loadImageSuccessful = true;
            if(!isRelaunchingBecauseOfOrientation)
                MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.LOAD_SUCCESS, "");
        }

        /**
         * Called by pano widget on the UI thread on any asynchronous error.
         */
        @Override
        public void onLoadError(String errorMessage) {
            loadImageSuccessful = false;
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
            // Any mode outside 1 to 3 is reported to AIR as 0.
            int mode=0;
            if(newDisplayMode == 1)
                mode = 1;
            else if(newDisplayMode == 2)
                mode = 2;
            else if(newDisplayMode == 3)
                mode = 3;

            MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.DISPLAY_MODE_CHANGED, mode + "");
        }
    }

    /**
     * Helper class to manage threading.
     */
    class ImageLoaderTask extends AsyncTask<Pair<Uri, VrPanoramaView.Options>, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Pair<Uri, VrPanoramaView.Options>... fileInformation) {
            InputStream istr;

            VrPanoramaView.Options panoOptions;
            // With no URI, the image comes from the configured location path, using the same
            // "app:/" rule as the exit button.
            if (fileInformation == null || fileInformation.length < 1 || fileInformation[0] == null || fileInformation[0].first == null) {
                try {
                    if(_imageSettings.getLocationPath().startsWith("app:/"))
                        istr = getAssets().open(_imageSettings.getLocationPath().replace("app:/",""));
                    else
                        istr = new FileInputStream(new File(_imageSettings.getLocationPath()));

                    panoOptions = new VrPanoramaView.Options();
                    if (_imageSettings.getImageType() == 1)
                        panoOptions.inputType = VrPanoramaView.Options.TYPE_MONO;
                    else if (_imageSettings.getImageType() == 2)
                        panoOptions.inputType = VrPanoramaView.Options.TYPE_STEREO_OVER_UNDER;
                } catch (IOException e) {
                    MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.LOAD_FAILED, "Could not decode bitmap: " + e);
                    return false;
                }
            } else {
                // Provide it with a filename.
                try {
                    // The URI path is read directly as a local file.
                    istr = new FileInputStream(new File(fileInformation[0].first.getPath()));
                    panoOptions = fileInformation[0].second;
                } catch (IOException e) {
                    MyExtension.AS3_CONTEXT.dispatchStatusEventAsync(ExConsts.LOAD_FAILED, "Could not load file: " + e);
                    return false;
                }
            }

            Bitmap bm = BitmapFactory.decodeStream(istr);
            // Load the bitmap into the widget, unless onDestroy or a newer intent cancelled this
            // task while it decoded.
            if (!isCancelled())
                _imgView.loadImageFromBitmap(bm, panoOptions);
            try {
                istr.close();
            }catch(IOException e){
                Log.e(ExConsts.TAG, "Could not close input stream: " + e);
            }

            return true;
        }
    }
}
