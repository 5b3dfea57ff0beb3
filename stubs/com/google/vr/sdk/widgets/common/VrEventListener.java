// Stand-in for the VR widget library (a renderer that no reachable registry serves): the events
// that every VR widget reports, each on the main thread. Subclasses override what they need.
package com.google.vr.sdk.widgets.common;

public class VrEventListener {

    public void onLoadSuccess() {
    }

    public void onLoadError(String errorMessage) {
    }

    public void onClick() {
    }

    public void onDisplayModeChanged(int newDisplayMode) {
    }
}
