/*
 * Opens panoramas through the img_settings and img_attach commands and checks what the panorama
 * screen shows and reports. attach sends the positional settings, starts MyVrImageView and returns
 * the launched screen, whose view options, exit button drawable and input type the tests inspect.
 * The status events are checked in order: a load result first, then taps or NATIVE_WINDOW_CLOSED.
 * The tests also check that closing clears AirCommand.VR_IMAGE_STARTER.
 */
package com.zalvolio.gvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.widget.ImageButton;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PanoramaViewerTest extends VrTestSupport {

    private MyVrImageView attach(String exitImage, String locationPath, int imageType) {
        // The exit image comes first, the panorama path third and the image type fifth; the other
        // flags are the same in every test here.
        call("img_settings", exitImage, true, locationPath, 1, imageType, true, false, true, false);
        call("img_attach");
        return host.launched(MyVrImageView.class).get();
    }

    private String imageFile() throws Exception {
        File file = folder.newFile("pano.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a real 16x8 PNG so that decoding succeeds and LOAD_SUCCESS follows.
            Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void attachShowsThePanoramaWithTheSettingsAndReportsLoadAndTaps() throws Exception {
        // An exit image path that does not exist still gives the screen the built-in close_button
        // drawable, as checked below.
        MyVrImageView activity = attach("/no/such/exit.png", imageFile(), 1);

        assertSame(activity, AirCommand.VR_IMAGE_STARTER);
        assertEquals(Collections.singletonList("LOAD_SUCCESS:"), host.events);
        VrPanoramaView view = activity.findViewById(R.id.vr_image_view);
        assertTrue(view.isStereoModeButtonEnabled());
        assertTrue(view.isTouchTrackingEnabled());
        assertTrue(!view.isFullscreenButtonEnabled() && view.isTransitionViewEnabled() && !view.isInfoButtonEnabled());
        // Image type 1 maps to TYPE_MONO here, and type 2 maps to TYPE_STEREO_OVER_UNDER in the
        // next test.
        assertEquals(VrPanoramaView.Options.TYPE_MONO, view.getInputType());
        ImageButton exit = activity.findViewById(R.id.exitButton);
        assertEquals(R.drawable.close_button, shadowOf(exit.getBackground()).getCreatedFromResId());

        view.performClick();
        // The tap is the second event, after the load result.
        assertEquals("DID_TAP:", host.events.get(1));
    }

    @Test
    public void appAssetsGiveTheExitImageAndAStereoPanorama() {
        MyVrImageView activity = attach("app:/exit.png", "app:/pano.png", 2);

        assertEquals(Collections.singletonList("LOAD_SUCCESS:"), host.events);
        VrPanoramaView view = activity.findViewById(R.id.vr_image_view);
        assertEquals(VrPanoramaView.Options.TYPE_STEREO_OVER_UNDER, view.getInputType());
        ImageButton exit = activity.findViewById(R.id.exitButton);
        // An app:/ exit image replaces the built-in drawable.
        assertNotEquals(R.drawable.close_button, shadowOf(exit.getBackground()).getCreatedFromResId());
    }

    @Test
    public void aMissingPanoramaReportsLoadFailed() {
        attach("app:/exit.png", folder.getRoot() + "/missing.png", 1);

        assertEquals(1, host.events.size());
        // Only the prefix is checked, because the exception message follows it; the event itself
        // is passed as the assertion message.
        assertTrue(host.events.get(0), host.events.get(0).startsWith("LOAD_FAILED:Could not decode bitmap: java.io.FileNotFoundException"));
    }

    @Test
    public void exitButtonAndBackCloseWithTheEventAndClearTheRegistration() throws Exception {
        String path = imageFile();
        ((ImageButton) attach("app:/exit.png", path, 1).findViewById(R.id.exitButton)).performClick();
        host.run();
        // Indices 1 and 3 because each attach first adds its own LOAD_SUCCESS.
        assertEquals("NATIVE_WINDOW_CLOSED:", host.events.get(1));
        assertNull(AirCommand.VR_IMAGE_STARTER);

        attach("app:/exit.png", path, 1).onBackPressed();
        host.run();
        assertEquals("NATIVE_WINDOW_CLOSED:", host.events.get(3));
        assertNull(AirCommand.VR_IMAGE_STARTER);
    }
}
