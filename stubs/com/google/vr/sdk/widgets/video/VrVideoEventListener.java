// Stand-in for the VR widget library (a renderer that no reachable registry serves): the video
// widget's events.
package com.google.vr.sdk.widgets.video;

import com.google.vr.sdk.widgets.common.VrEventListener;

public class VrVideoEventListener extends VrEventListener {

    /** Called for every frame that is rendered while the video plays. */
    public void onNewFrame() {
    }

    public void onCompletion() {
    }
}
