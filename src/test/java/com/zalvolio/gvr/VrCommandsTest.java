/*
 * Drives the VR extension through its one command function, with the command name as the first
 * argument. Opening a screen takes a settings call and then an attach call, for both panorama and
 * video. After that, setDisplayMode, getDisplayMode and getHeadRotation act on the open panorama,
 * or on the video when no panorama is open. The tests also cover the demo notice, which blocks
 * attaching until OK is pressed, reopening and recreating screens, the answers when nothing is
 * open, and command names without a case.
 */
package com.zalvolio.gvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.google.vr.sdk.widgets.common.VrWidgetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.Collections;

import airhost.AirHost;

@RunWith(RobolectricTestRunner.class)
public class VrCommandsTest extends VrTestSupport {

    private static final String COMMAND = MyContext.COMMAND_FUNCTION;

    private MyVrImageView openPanorama() {
        call("img_settings", "app:/exit.png", false, "app:/pano.png", 1, 1, false, false, false, false);
        call("img_attach");
        return host.launched(MyVrImageView.class).get();
    }

    private MyVrVideoView openVideo() {
        // Every source is reported as 2.5 s of media, so the video player can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2500, 0));
        call("settings", "app:/exit.png", false, "app:/clip.mp4", 1, 1, false, false, false, false);
        call("attach");
        return host.launched(MyVrVideoView.class).get();
    }

    @Test
    public void bothExtensionsRegisterTheCommandFunctionAndDisposeTheirContext() {
        // The extension keeps the context the host created in a static field, and dispose clears
        // it below.
        assertSame(MyExtension.AS3_CONTEXT, host.context);
        assertEquals(Collections.singleton(COMMAND), host.functions.keySet());
        assertTrue(host.functions.get(COMMAND) instanceof AirCommand);
        new MyExtension().dispose();
        assertNull(MyExtension.AS3_CONTEXT);

        AirHost dependency = new AirHost(new com.zalvolio.dependency.gvr.base.MyExtension());
        assertSame(com.zalvolio.dependency.gvr.base.MyExtension.AS3_CONTEXT, dependency.context);
        assertEquals(Collections.singleton(COMMAND), dependency.functions.keySet());
        // The dependency extension's command function answers null to isTestVersion.
        assertNull(dependency.call(COMMAND, "isTestVersion"));
        new com.zalvolio.dependency.gvr.base.MyExtension().dispose();
        assertNull(com.zalvolio.dependency.gvr.base.MyExtension.AS3_CONTEXT);
    }

    @Test
    public void theDemoNoticeBlocksAttachingUntilOkIsPressed() {
        call("isTestVersion");
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ANE DEMO VERSION", shadowOf(notice).getTitle().toString());
        assertTrue(shadowOf(notice).getMessage().toString().startsWith("You are using a demo version"));
        // Not cancelable, so only the OK button dismisses the notice.
        assertFalse(shadowOf(notice).isCancelable());

        // While the notice shows, both attach commands answer null and start no activity.
        assertNull(call("img_attach"));
        assertNull(call("attach"));
        assertNull(shadowOf(host.app.get()).getNextStartedActivity());
        assertNull(host.launched(MyVrImageView.class));

        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.run();
        assertFalse(notice.isShowing());
        openPanorama();
        openVideo();
        assertTrue(host.launched(MyVrImageView.class) != null && host.launched(MyVrVideoView.class) != null);
    }

    @Test
    public void displayModeAndHeadRotationActOnThePanorama() {
        VrWidgetView<?> view = openPanorama().findViewById(R.id.vr_image_view);

        call("setDisplayMode", 2);
        assertEquals(2, view.getDisplayMode());
        // The event carries the new mode as its level.
        assertEquals("DISPLAY_MODE_CHANGED:2", host.events.get(host.events.size() - 1));
        call("setDisplayMode", 7);
        // The out-of-range 7 left the mode at 2.
        assertEquals("2", call("getDisplayMode"));
        // Head rotation is answered as two numbers joined by "|||".
        assertEquals("0.0|||0.0", call("getHeadRotation"));
    }

    @Test
    public void displayModeAndHeadRotationActOnTheVideoWhenNoPanoramaIsOpen() {
        VrWidgetView<?> view = openVideo().findViewById(R.id.vr_video_view);

        call("setDisplayMode", 3);
        assertEquals(3, view.getDisplayMode());
        assertEquals("3", call("getDisplayMode"));
        assertEquals("0.0|||0.0", call("getHeadRotation"));
    }

    @Test
    public void commandsReachTheScreenThatIsOpenAfterARotationAndADetach() {
        MyVrImageView first = openPanorama();
        call("img_detach");
        assertTrue(first.isDestroyed());
        MyVrImageView second = openPanorama();
        // Reopening after a detach loads again, giving a second LOAD_SUCCESS.
        assertEquals(Collections.nCopies(2, "LOAD_SUCCESS:"), host.events);
        call("img_detach");
        assertTrue(second.isDestroyed());

        openPanorama();
        // The recreated activity loads again, which gives the third LOAD_SUCCESS, and it still
        // receives setDisplayMode afterwards.
        host.launched(MyVrImageView.class).recreate();
        host.run();
        call("setDisplayMode", 2);
        assertEquals(Arrays.asList("LOAD_SUCCESS:", "LOAD_SUCCESS:", "LOAD_SUCCESS:", "DISPLAY_MODE_CHANGED:2"), host.events);
        call("img_detach");
        assertNull(host.launched(MyVrImageView.class));

        VrWidgetView<?> video = openVideo().findViewById(R.id.vr_video_view);
        call("setDisplayMode", 3);
        assertEquals(3, video.getDisplayMode());
        call("detach");
        // After the video is detached nothing is open, so the mode reads -1.
        assertEquals("-1", call("getDisplayMode"));
    }

    @Test
    public void withNothingOpenDisplayModeIsMinusOneAndHeadRotationNull() {
        call("setDisplayMode", 2);
        assertEquals("-1", call("getDisplayMode"));
        assertNull(call("getHeadRotation"));
        // With nothing open, setDisplayMode sends no event.
        assertTrue(host.events.isEmpty());
    }

    @Test
    public void listedCommandsWithoutACaseAnswerNullAndUnknownOnesFail() {
        assertNull(call("test"));
        assertNull(call("getPlayableDuration"));
        // A name with no command at all throws IllegalArgumentException, while a listed command
        // with no case answers null.
        assertThrows(IllegalArgumentException.class, () -> call("noSuchCommand"));
    }
}
