// Stand-in for the VR widget library (a renderer that no reachable registry serves): the panorama
// widget. It draws nothing; it takes the bitmap it is given and reports, on the main thread, a
// success for a bitmap and an error for none.
package com.google.vr.sdk.widgets.pano;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.google.vr.sdk.widgets.common.VrWidgetView;

public class VrPanoramaView extends VrWidgetView<VrPanoramaEventListener> {

    public static class Options {
        public static final int TYPE_MONO = 1;
        public static final int TYPE_STEREO_OVER_UNDER = 2;

        public int inputType = TYPE_MONO;
    }

    private int _inputType;

    public VrPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** May be called from any thread, like the real widget's. */
    public void loadImageFromBitmap(final Bitmap bitmap, final Options options) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                _inputType = options == null ? Options.TYPE_MONO : options.inputType;
                if (eventListener == null)
                    return;
                if (bitmap != null)
                    eventListener.onLoadSuccess();
                else
                    eventListener.onLoadError("No bitmap to show");
            }
        });
    }

    /** The input type of the image that is shown. */
    public int getInputType() {
        return _inputType;
    }

    @Override
    public void pauseRendering() {
    }

    @Override
    public void resumeRendering() {
    }

    @Override
    public void shutdown() {
    }
}
