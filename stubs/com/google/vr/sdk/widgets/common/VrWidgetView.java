// Stand-in for the VR widget library (a renderer that no reachable registry serves): the base that
// the panorama and the video widget share. It renders nothing; it keeps the five button and
// tracking flags and the display mode, reports mode changes and taps to its listener, and answers
// the head rotation, which stays where the view is since there is no head tracker.
package com.google.vr.sdk.widgets.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;

public abstract class VrWidgetView<L extends VrEventListener> extends FrameLayout {

    /** Display modes: in the layout, fullscreen mono, fullscreen stereo. */
    public static final int DISPLAY_MODE_EMBEDDED = 1;
    public static final int DISPLAY_MODE_FULLSCREEN_MONO = 2;
    public static final int DISPLAY_MODE_FULLSCREEN_STEREO = 3;

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected L eventListener;
    private int _displayMode = DISPLAY_MODE_EMBEDDED;
    private boolean _fullscreenButtonEnabled, _stereoModeButtonEnabled, _touchTrackingEnabled, _transitionViewEnabled, _infoButtonEnabled;

    public VrWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventListener != null)
                    eventListener.onClick();
            }
        });
    }

    public void setEventListener(L listener) {
        eventListener = listener;
    }

    public void setDisplayMode(int displayMode) {
        if (displayMode == _displayMode)
            return;
        _displayMode = displayMode;
        if (eventListener != null)
            eventListener.onDisplayModeChanged(displayMode);
    }

    public int getDisplayMode() {
        return _displayMode;
    }

    /** Fills yaw and pitch, and roll for an array of three. */
    public void getHeadRotation(float[] eulerAngles) {
        if (eulerAngles.length != 2 && eulerAngles.length != 3)
            throw new IllegalArgumentException("The array must have two or three elements, not " + eulerAngles.length);
        Arrays.fill(eulerAngles, 0f);
    }

    public void setFullscreenButtonEnabled(boolean enabled) {
        _fullscreenButtonEnabled = enabled;
    }

    public boolean isFullscreenButtonEnabled() {
        return _fullscreenButtonEnabled;
    }

    public void setStereoModeButtonEnabled(boolean enabled) {
        _stereoModeButtonEnabled = enabled;
    }

    public boolean isStereoModeButtonEnabled() {
        return _stereoModeButtonEnabled;
    }

    public void setTouchTrackingEnabled(boolean enabled) {
        _touchTrackingEnabled = enabled;
    }

    public boolean isTouchTrackingEnabled() {
        return _touchTrackingEnabled;
    }

    public void setTransitionViewEnabled(boolean enabled) {
        _transitionViewEnabled = enabled;
    }

    public boolean isTransitionViewEnabled() {
        return _transitionViewEnabled;
    }

    public void setInfoButtonEnabled(boolean enabled) {
        _infoButtonEnabled = enabled;
    }

    public boolean isInfoButtonEnabled() {
        return _infoButtonEnabled;
    }

    public abstract void pauseRendering();

    public abstract void resumeRendering();

    public abstract void shutdown();
}
