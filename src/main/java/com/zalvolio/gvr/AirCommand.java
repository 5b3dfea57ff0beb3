/*
 * Dispatches commands sent by name from ActionScript to the VR image and video screens, with
 * params[0] naming a value of the commands enum and later params carrying arguments. The settings
 * commands fill a held settings object. The attach commands put that object into an intent and
 * start the matching activity. Other commands reach a running screen through the static
 * VR_IMAGE_STARTER or VR_VIDEO_STARTER fields. Settings should come before attach, and the attach
 * commands are refused while the test dialog is open and not yet answered.
 */
package com.zalvolio.gvr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.zalvolio.Conversions;

import nativeTestGvr.ExConsts;

public class AirCommand implements FREFunction {

	/**
	 * Taken from the FRE context on the first call and kept after that; it owns the dialog and
	 * starts the activities.
	 */
	private Activity _activity;

	/**
	 * Each VR activity registers itself here from its own code, and img_detach and detach clear it.
	 * A null value means no such screen is registered, and the commands that need it do nothing or
	 * return a default.
	 */
	public static Activity VR_IMAGE_STARTER;
	public static Activity VR_VIDEO_STARTER;
	/**
	 * Each intent is created on the first matching attach and reused afterwards.
	 */
	private Intent _vrImageIntent;
	private Intent _vrVideoIntent;
	/**
	 * Both are false until the dialog is shown, so attach goes ahead. Once shown, attach waits
	 * until OK sets isDialogClicked.
	 */
	private boolean isDialogCalled=false, isDialogClicked=false;
	private VideoSettings _videoSettings;
	/**
	 * Only one instance is held, and each img_settings call overwrites its fields; before the
	 * first call its strings are null and its ints are 0.
	 */
	private ImageSettings _imageSettings;

	public AirCommand(){
		_videoSettings = new VideoSettings();
		_imageSettings = new ImageSettings();
	}
	
	/**
	 * The dialog can't be cancelled, so only the OK button sets isDialogClicked and unblocks the
	 * attach commands.
	 */
	private void showTestVersionDialog() {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(_activity);

		dialogBuilder.setTitle("ANE DEMO VERSION");
		dialogBuilder.setMessage("You are using a demo version of this extension! www.myFlashLabs.com");
		dialogBuilder.setCancelable(false);

		dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Sets the dialog box not visible
				dialog.dismiss();
				isDialogClicked = true;
			}
		});

		AlertDialog myAlert = dialogBuilder.create();
		myAlert.show();
		isDialogCalled = true;
	}
	
	@Override
	public FREObject call(FREContext context, FREObject[] params) {
		FREObject freObject = null;

		String commandName = Conversions.AirToJava_String(params[0]);

		// Cached once, so the activities of later contexts are not used.
		if (_activity == null)
			_activity = context.getActivity();

		// valueOf is case-sensitive and throws IllegalArgumentException for a name that matches no
		// constant.
		switch (commands.valueOf(commandName)) {
			case isTestVersion:
				showTestVersionDialog();
				break;
			case setDisplayMode:
				// The image screen is checked first, so if both are registered only the image
				// screen gets the mode.
				if (VR_IMAGE_STARTER != null)
					((MyVrImageView) VR_IMAGE_STARTER).setDisplayMode(Conversions.AirToJava_Integer(params[1]));
				else if (VR_VIDEO_STARTER != null)
					((MyVrVideoView) VR_VIDEO_STARTER).setDisplayMode(Conversions.AirToJava_Integer(params[1]));
				break;
				case getDisplayMode:
				if (VR_IMAGE_STARTER != null)
					freObject = Conversions.JavaToAir_Integer(((MyVrImageView) VR_IMAGE_STARTER).getDisplayMode());
				else if (VR_VIDEO_STARTER != null)
					freObject = Conversions.JavaToAir_Integer(((MyVrVideoView) VR_VIDEO_STARTER).getDisplayMode());
				else
					freObject = Conversions.JavaToAir_Integer(-1);
				break;
			case getHeadRotation:
				// The image screen returns "x|||y", or "-1|||-1" if reading fails. With no screen
				// registered, the result stays null.
				if (VR_IMAGE_STARTER != null)
					freObject = Conversions.JavaToAir_String(((MyVrImageView) VR_IMAGE_STARTER).getHeadRotation());
				else if (VR_VIDEO_STARTER != null)
					freObject = Conversions.JavaToAir_String(((MyVrVideoView) VR_VIDEO_STARTER).getHeadRotation());
				break;
			// Expects params[1..9] in this order: exit-button image path, stereo, location path,
			// location type, image type, touch tracking, fullscreen, transition view and info
			// button. The booleans are stored as 1 or 0.
			case img_settings:
				_imageSettings.setImgBtnExit(Conversions.AirToJava_String(params[1]));
				_imageSettings.setStereoMode(Conversions.AirToJava_Boolean(params[2]) ? 1 : 0);
				_imageSettings.setLocationPath(Conversions.AirToJava_String(params[3]));
				_imageSettings.setLocationType(Conversions.AirToJava_Integer(params[4]));
				_imageSettings.setImageType(Conversions.AirToJava_Integer(params[5]));
				_imageSettings.setTouchTracking(Conversions.AirToJava_Boolean(params[6]) ? 1 : 0);
				_imageSettings.setFullscreenButton(Conversions.AirToJava_Boolean(params[7]) ? 1 : 0);
				_imageSettings.setTransitionView(Conversions.AirToJava_Boolean(params[8]) ? 1 : 0);
				_imageSettings.setInfoButton(Conversions.AirToJava_Boolean(params[9]) ? 1 : 0);
				break;
			case img_attach:
				// Returns null without starting anything while the dialog is shown but not
				// clicked.
				if(isDialogCalled)
				{
					if(!isDialogClicked)
					{
						return freObject;
					}
				}
				// replaceExtras(null) removes the previous attach's extras before the current
				// settings are added.
				if (_vrImageIntent == null)
					_vrImageIntent = new Intent(_activity, MyVrImageView.class);
				else
					_vrImageIntent.replaceExtras((Bundle) null);

				_vrImageIntent.putExtra(ExConsts.EXTRAS_KEY_IMG, _imageSettings);
				// The started image activity registers itself in VR_IMAGE_STARTER from its
				// onCreate.
				_activity.startActivity(_vrImageIntent);
				break;
			case img_detach:
				if(VR_IMAGE_STARTER != null)
					VR_IMAGE_STARTER.finish();
				// Cleared here because the activity's onDestroy clears the registration only after
				// back or exit, not after finish().
				VR_IMAGE_STARTER = null;
				break;
			// Same parameter layout as img_settings, except that params[5] is the video type.
			case settings:
				_videoSettings.setImgBtnExit(Conversions.AirToJava_String(params[1]));
				_videoSettings.setStereoMode(Conversions.AirToJava_Boolean(params[2]) ? 1 : 0);
				_videoSettings.setLocationPath(Conversions.AirToJava_String(params[3]));
				_videoSettings.setLocationType(Conversions.AirToJava_Integer(params[4]));
				_videoSettings.setVideoType(Conversions.AirToJava_Integer(params[5]));
				_videoSettings.setTouchTracking(Conversions.AirToJava_Boolean(params[6]) ? 1 : 0);
				_videoSettings.setFullscreenButton(Conversions.AirToJava_Boolean(params[7]) ? 1 : 0);
				_videoSettings.setTransitionView(Conversions.AirToJava_Boolean(params[8]) ? 1 : 0);
				_videoSettings.setInfoButton(Conversions.AirToJava_Boolean(params[9]) ? 1 : 0);
				break;
			case attach:
				if(isDialogCalled)
				{
					if(!isDialogClicked)
					{
						return freObject;
					}
				}
				if (_vrVideoIntent == null)
					_vrVideoIntent = new Intent(_activity, MyVrVideoView.class);
				else
					_vrVideoIntent.replaceExtras((Bundle) null);

				_vrVideoIntent.putExtra(ExConsts.EXTRAS_KEY_VID, _videoSettings);
				_activity.startActivity(_vrVideoIntent);
				break;
			case detach:
			if(VR_VIDEO_STARTER != null)
				VR_VIDEO_STARTER.finish();
			VR_VIDEO_STARTER = null;
				break;
			case do_pause:
				if(VR_VIDEO_STARTER != null)
					((MyVrVideoView) VR_VIDEO_STARTER).do_pause();
				break;
			case do_resume:
				if(VR_VIDEO_STARTER != null)
					((MyVrVideoView) VR_VIDEO_STARTER).do_resume();
				break;
			case do_stop:
				if(VR_VIDEO_STARTER != null)
					((MyVrVideoView) VR_VIDEO_STARTER).do_stop();
				break;
			case do_seekTo:
				if(VR_VIDEO_STARTER != null)
					((MyVrVideoView) VR_VIDEO_STARTER).do_seekTo(Conversions.AirToJava_Double(params[1]));
				break;
			case isPaused:
				if(VR_VIDEO_STARTER != null)
					freObject = Conversions.JavaToAir_Boolean(((MyVrVideoView) VR_VIDEO_STARTER).isPaused());
				else
					freObject = Conversions.JavaToAir_Boolean(true);
				break;
			case setVolume:
				if(VR_VIDEO_STARTER != null)
					((MyVrVideoView) VR_VIDEO_STARTER).setVolume(Conversions.AirToJava_Double(params[1]));
				break;
			case getVolume:
				if(VR_VIDEO_STARTER != null)
					freObject = Conversions.JavaToAir_Double(((MyVrVideoView) VR_VIDEO_STARTER).getVolume());
				else
					freObject = Conversions.JavaToAir_Double(0);
				break;
		}

		return freObject;
	}
	
	/**
	 * The constant names must match the command strings exactly, because call looks them up with
	 * valueOf.
	 */
	private enum commands {
		isTestVersion, test, //generals
		setDisplayMode, getDisplayMode, getHeadRotation, //common
		settings, attach, detach, do_pause, do_resume, do_stop, do_seekTo, isPaused, setVolume, getVolume, getPlayableDuration, //video
		img_settings, img_attach, img_detach //image
	}

}
