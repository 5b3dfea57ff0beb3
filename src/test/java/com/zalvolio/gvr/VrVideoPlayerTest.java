/*
 * Robolectric tests that drive MyVrVideoView only through the extension's command function and
 * check the status events it sends back. Each test starts from the loaded extension with no
 * registered activity, and a record is kept of every ShadowMediaPlayer that gets created.
 * videoFile makes a temporary file that Robolectric's player accepts, with a chosen duration.
 * attach sends "settings" with that path and then "attach", and returns the launched activity.
 * Time moves only through host.advance and host.run, so frame and completion callbacks fire at
 * known points.
 */
package com.zalvolio.gvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.google.vr.sdk.widgets.video.VrVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VrVideoPlayerTest extends VrTestSupport {

    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void recordPlayers() {
        // Each shadow is kept in creation order, so players.get(0) is the first video's player and
        // the test can read the volume that actually reached it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** A video file that Robolectric's player knows, as a device would, with the given duration. */
    private String videoFile(int durationMs) throws Exception {
        File file = folder.newFile();
        // ShadowMediaPlayer fails setDataSource for a source it has no media info for, so the file
        // must be registered under the same content Uri the player will be given.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host.app.get(), Uri.fromFile(file)), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return file.getPath();
    }

    private MyVrVideoView attach(String locationPath) {
        // Settings go first, then attach launches the activity; the returned controller's activity
        // is the one the host started for MyVrVideoView.
        call("settings", "app:/exit.png", false, locationPath, 1, 1, true, true, false, false);
        call("attach");
        return host.launched(MyVrVideoView.class).get();
    }

    @Test
    public void attachPlaysTheVideoAndTheCommandsSteerIt() throws Exception {
        MyVrVideoView activity = attach(videoFile(10000));

        assertSame(activity, AirCommand.VR_VIDEO_STARTER);
        assertEquals("LOAD_SUCCESS:10000", host.events.get(0));
        VrVideoView view = activity.findViewById(R.id.vr_video_view);
        assertTrue(view.isTouchTrackingEnabled() && view.isFullscreenButtonEnabled() && !view.isStereoModeButtonEnabled());
        assertEquals(10000, ((SeekBar) activity.findViewById(R.id.vr_seek_bar)).getMax());

        host.advance(1000);
        String frame = lastEvent("POS_UPDATED");
        // Frames come every 16 ms, so the last frame before 1000 ms reports a position from 980 to
        // 999, followed by the 10000 ms duration.
        assertTrue(frame, frame.matches("POS_UPDATED:9[89]\\d\\|\\|\\|10000"));

        call("do_seekTo", 4000);
        // The seek reports its position at once, formatted as a double (4000.0), without waiting
        // for the next frame.
        assertEquals("POS_UPDATED:4000.0|||10000", lastEvent("POS_UPDATED"));

        call("do_pause");
        assertEquals("PAUSED:", lastEvent("PAUSED"));
        assertEquals("true", call("isPaused"));
        int eventsWhilePaused = host.events.size();
        // Pausing removes the frame callback, so two seconds pass with no new events and the
        // position stays at 4000.
        host.advance(2000);
        assertEquals(eventsWhilePaused, host.events.size());
        assertEquals(4000, view.getCurrentPosition());

        call("do_resume");
        assertEquals("false", call("isPaused"));
        assertEquals("RESUMED:", lastEvent("RESUMED"));
        // Playback resumes at 4000, so 6000 more ms reach the 10000 ms end; completion stops the
        // frames, which leaves REACHED_END as the final event.
        host.advance(6000);
        assertEquals("REACHED_END:", host.events.get(host.events.size() - 1));
    }

    @Test
    public void anAppAssetIsLoadedFromThePackage() {
        // Every source gets a 2500 ms duration here, so the packaged asset loads without any
        // registered file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2500, 0));
        attach("app:/clip.mp4");

        assertEquals("LOAD_SUCCESS:2500", host.events.get(0));
    }

    @Test
    public void aVideoThatCannotBeOpenedReportsLoadFailed() {
        // The file was never registered, so the shadow player rejects it; VrVideoView wraps that
        // in an IOException, which appears in the LOAD_FAILED text.
        MyVrVideoView activity = attach(folder.getRoot() + "/missing.mp4");

        assertTrue(host.events.get(0), host.events.get(0).startsWith("LOAD_FAILED:Could not load file: java.io.IOException"));
        assertEquals(MyVrVideoView.LOAD_VIDEO_STATUS_ERROR, activity.getLoadVideoStatus());
    }

    @Test
    public void withNoVideoOpenTheCommandsDoNothing() throws Exception {
        // With no activity, isPaused answers "true" and getVolume answers "0.0", and the following
        // commands must neither throw nor send events.
        assertEquals("true", call("isPaused"));
        assertEquals("0.0", call("getVolume"));
        call("do_pause");
        call("do_resume");
        call("do_stop");
        call("do_seekTo", 100);
        call("setVolume", 0.5);
        call("detach");
        assertTrue(host.events.isEmpty());
    }

    @Test
    public void stopSeeksToTheStartAndVolumeReachesThePlayer() throws Exception {
        MyVrVideoView activity = attach(videoFile(10000));
        host.advance(3000);

        call("do_stop");
        assertEquals("STOPPED:", lastEvent("STOPPED"));
        assertEquals("true", call("isPaused"));
        assertEquals(0, ((VrVideoView) activity.findViewById(R.id.vr_video_view)).getCurrentPosition());

        call("setVolume", 0.25);
        assertEquals("0.25", call("getVolume"));
        // The volume set through the command must reach the MediaPlayer itself, not only the value
        // that getVolume returns.
        assertEquals(0.25f, players.get(0).getLeftVolume(), 0f);
    }

    @Test
    public void leavingAndComingBackKeepsTheUsersPause() throws Exception {
        attach(videoFile(10000));
        ActivityController<MyVrVideoView> controller = host.launched(MyVrVideoView.class);

        // A pause and resume from the lifecycle alone must not leave the video paused; only a
        // pause from do_pause survives it.
        controller.pause().resume();
        assertEquals("false", call("isPaused"));

        call("do_pause");
        controller.pause().resume();
        assertEquals("true", call("isPaused"));
    }

    @Test
    public void aRecreatedPlayerRestoresPositionAndPause() throws Exception {
        attach(videoFile(10000));
        host.advance(3000);
        call("do_pause");

        ActivityController<MyVrVideoView> controller = host.launched(MyVrVideoView.class);
        controller.recreate();
        // run drains the posted tasks, so the new player prepares and applies the saved position
        // and pause before the checks.
        host.run();

        MyVrVideoView recreated = controller.get();
        assertSame(recreated, AirCommand.VR_VIDEO_STARTER);
        assertTrue(recreated.isPaused());
        assertEquals(3000, ((VrVideoView) recreated.findViewById(R.id.vr_video_view)).getCurrentPosition());
    }

    @Test
    public void aDragOnTheSeekBarPausesSeeksOnReleaseAndResumes() throws Exception {
        MyVrVideoView activity = attach(videoFile(10000));
        SeekBar seekBar = activity.findViewById(R.id.vr_seek_bar);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();

        // Starting a drag pauses at once; releasing it seeks to the bar's 7000 and plays again
        // once the posted work has run.
        listener.onStartTrackingTouch(seekBar);
        assertTrue(activity.isPaused());
        seekBar.setProgress(7000);
        listener.onStopTrackingTouch(seekBar);
        host.run();

        assertFalse(activity.isPaused());
        assertEquals(7000, ((VrVideoView) activity.findViewById(R.id.vr_video_view)).getCurrentPosition());
    }

    @Test
    public void exitAndBackCloseWithTheEventAndDetachCloses() throws Exception {
        String path = videoFile(10000);
        ((ImageButton) attach(path).findViewById(R.id.exitButtonVideo)).performClick();
        host.run();
        assertEquals("NATIVE_WINDOW_CLOSED:", lastEvent("NATIVE_WINDOW_CLOSED"));
        assertNull(AirCommand.VR_VIDEO_STARTER);

        attach(path).onBackPressed();
        host.run();
        assertNull(AirCommand.VR_VIDEO_STARTER);
        // The events are cleared so that the check below sees only what detach sends.
        host.events.clear();

        MyVrVideoView detached = attach(path);
        call("detach");
        assertTrue(detached.isDestroyed());
        // Detach destroys the activity without sending the closed event.
        assertNull(lastEvent("NATIVE_WINDOW_CLOSED"));
    }
}
