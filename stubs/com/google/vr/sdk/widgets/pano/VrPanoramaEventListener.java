// Stand-in for the VR widget library (a renderer that no reachable registry serves): the panorama
// widget's events.
package com.google.vr.sdk.widgets.pano;

import com.google.vr.sdk.widgets.common.VrEventListener;

public class VrPanoramaEventListener extends VrEventListener {
}
