/*
 * Drives the video extension end to end through AirHost and checks the state of the player screen.
 * playVideo takes the URL, two flags and the tablet flag; the third argument decides whether the
 * close button is shown. The tests find the CustomVideoView and ImageButton in the activity's
 * layout and fire the player's callbacks through Robolectric's shadow listeners. They then check
 * the single PLAYBACK_DID_FINISH event with OK, ERROR or CANCELED, and advance the main looper to
 * exercise the watchdog's stall and start timeouts.
 */
package at.dradarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import airhost.AirHost;

@RunWith(RobolectricTestRunner.class)
public class NativeVideoExtensionTest {

    private AirHost host;

    @Before
    public void setUp() {
        // A fresh host per test, so events and launched activities start empty.
        host = new AirHost(new NatvieVideoExtension());
    }

    private VideoActivity play(Object... args) throws Exception {
        // host.call has already run the host until idle, so the activity that playVideo started is
        // launched by now.
        assertTrue(host.call("playVideo", args).getAsBool());
        // launched returns the newest open VideoActivity, so a second play in one test gets the
        // new screen.
        return host.launched(VideoActivity.class).get();
    }

    private static <T extends View> T find(VideoActivity activity, Class<T> type) {
        // The first child of the content frame is taken as the container; only its direct children
        // are searched, and null means no child of that type.
        ViewGroup container = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < container.getChildCount(); i++)
            if (type.isInstance(container.getChildAt(i)))
                return type.cast(container.getChildAt(i));
        return null;
    }

    @Test
    public void contextRegistersTheFunctionsAndAnswersSupportAndApiLevel() throws Exception {
        assertEquals(new HashSet<>(Arrays.asList("isSupported", "getAndroidAPILevel", "playVideo")), host.functions.keySet());
        assertTrue(host.call("isSupported").getAsBool());
        // The expected 35 must match the SDK level the runner emulates.
        assertEquals(35, host.call("getAndroidAPILevel").getAsInt());
    }

    @Test
    public void playVideoStartsTheFullscreenPlayerWithTheExtras() throws Exception {
        VideoActivity activity = play("/sdcard/clip.mp4", true, true, true);

        assertEquals("/sdcard/clip.mp4", activity.getIntent().getStringExtra("URL"));
        assertTrue(activity.getIntent().getBooleanExtra("IS_TABLET", false));
        CustomVideoView video = find(activity, CustomVideoView.class);
        assertEquals("/sdcard/clip.mp4", shadowOf(video).getVideoPath());
        // Still preparing because the shadow never prepares on its own; START shows that start()
        // already reached VideoView, which is the pending start that CustomVideoView replays.
        assertEquals(CustomVideoView.STATE_PREPARING, video.getCurrentState());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void playVideoWithoutAUrlAnswersFalseAndStartsNothing() throws Exception {
        assertFalse(host.call("playVideo").getAsBool());
        // An integer in the URL's place is refused just like a missing argument.
        assertFalse(host.call("playVideo", 7, true).getAsBool());
        assertNull(host.launched(VideoActivity.class));
        assertNull(shadowOf(host.app.get()).getNextStartedActivity());
    }

    @Test
    public void httpUrlsGoToTheViewAsUriAndTheControllerOnlyWhenAsked() throws Exception {
        VideoActivity activity = play("http://example.test/clip.mp4", false, false);

        CustomVideoView video = find(activity, CustomVideoView.class);
        assertEquals("http://example.test/clip.mp4", shadowOf(video).getVideoURIString());
        // An http URL goes through setVideoURI, so no path is recorded.
        assertNull(shadowOf(video).getVideoPath());
        assertNull(find(activity, ImageButton.class));
    }

    @Test
    public void closeButtonIsCloseAtTheRightOnTabletsAndBackAtTheTopLeftOtherwise() throws Exception {
        ImageButton tablet = find(play("/sdcard/clip.mp4", true, true, true), ImageButton.class);
        assertEquals(air.de.fahren_lernen.app.R.drawable.close_button, shadowOf(tablet.getBackground()).getCreatedFromResId());
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) tablet.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_RIGHT));

        ImageButton phone = find(play("/sdcard/clip.mp4", true, true, false), ImageButton.class);
        assertEquals(air.de.fahren_lernen.app.R.drawable.back_button, shadowOf(phone.getBackground()).getCreatedFromResId());
        // 0 means the right-align rule is not set, so the phone button sits at the default top
        // left.
        assertEquals(0, ((RelativeLayout.LayoutParams) phone.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
    }

    private CustomVideoView prepared(VideoActivity activity) {
        CustomVideoView video = find(activity, CustomVideoView.class);
        // The shadow returns the listener VideoView holds, which is CustomVideoView's wrapper, so
        // this runs the state update and then the activity's listener.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        return video;
    }

    @Test
    public void completionReportsOkOnceAndClosesThePlayer() throws Exception {
        VideoActivity activity = play("/sdcard/clip.mp4", true, true);
        CustomVideoView video = prepared(activity);
        // Playing because play() requested start before preparing and the prepared callback
        // replayed it.
        assertEquals(CustomVideoView.STATE_PLAYING, video.getCurrentState());

        shadowOf(video).getOnCompletionListener().onCompletion(null);
        // Runs the host so that the finishing activity is closed and destroyed.
        host.run();

        assertTrue(activity.isDestroyed());
        assertEquals(Collections.singletonList("PLAYBACK_DID_FINISH:OK"), host.events);
    }

    @Test
    public void playerErrorReportsError() throws Exception {
        VideoActivity activity = play("/sdcard/clip.mp4", true, true);
        // Error -1004 is passed; the assertion requires the activity's listener to claim the error
        // by returning true.
        assertTrue(shadowOf(find(activity, CustomVideoView.class)).getOnErrorListener().onError(null, 1, -1004));
        host.run();

        assertTrue(activity.isDestroyed());
        assertEquals(Collections.singletonList("PLAYBACK_DID_FINISH:ERROR"), host.events);
    }

    @Test
    public void closeButtonReportsCanceled() throws Exception {
        VideoActivity activity = play("/sdcard/clip.mp4", true, true);
        find(activity, ImageButton.class).performClick();
        host.run();

        assertTrue(activity.isDestroyed());
        assertEquals(Collections.singletonList("PLAYBACK_DID_FINISH:CANCELED"), host.events);
    }

    @Test
    public void leavingReportsCanceledOnceWhetherThePlayerIsComeBackToOrLeftToTheWatchdog() throws Exception {
        play("/sdcard/clip.mp4", true, true);
        ActivityController<VideoActivity> controller = host.launched(VideoActivity.class);

        // Leaving the screen reports CANCELED at once, before any watchdog time passes.
        controller.pause().stop();
        assertEquals(Collections.singletonList("PLAYBACK_DID_FINISH:CANCELED"), host.events);

        // Coming back after the cancel makes the activity finish itself without a second event.
        controller.restart();
        assertTrue(controller.get().isFinishing());
        assertEquals(Collections.singletonList("PLAYBACK_DID_FINISH:CANCELED"), host.events);
        host.run();
        host.events.clear();

        play("/sdcard/clip.mp4", true, true);
        host.launched(VideoActivity.class).pause().stop();
        // A minute with the player stopped still leaves exactly one CANCELED, so the watchdog adds
        // nothing after leaving.
        host.advance(60000);
        assertEquals(Collections.singletonList("PLAYBACK_DID_FINISH:CANCELED"), host.events);
    }

    @Test
    public void backIsSwallowedOnlyWithoutACloseButton() throws Exception {
        VideoActivity withoutClose = play("/sdcard/clip.mp4", true, false);
        pressBack(withoutClose);
        // Without a close button, back does not finish the player.
        assertFalse(withoutClose.isFinishing());

        VideoActivity withClose = play("/sdcard/clip.mp4", true, true);
        pressBack(withClose);
        assertTrue(withClose.isFinishing());
    }

    private static void pressBack(VideoActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void watchdogClosesWithErrorAfterTwentySecondsOfStallButNotWhilePositionsMove() throws Exception {
        CustomVideoView video = prepared(play("/sdcard/clip.mp4", true, true));
        // Sixty half-second steps, each with a new position, cover 30 s without an event, so any
        // change in position resets the stall count.
        for (int position = 500; position <= 30000; position += 500) {
            video.seekTo(position);
            host.advance(500);
        }
        assertTrue(host.events.isEmpty());

        // After the last seek the position stays at 30000: 39 more steps (19.5 s) stay silent, and
        // the 40th step, at 20 s of stall, closes with ERROR.
        host.advance(39 * 500);
        assertTrue(host.events.isEmpty());
        host.advance(500);
        assertEquals(Collections.singletonList("PLAYBACK_DID_FINISH:ERROR"), host.events);
    }

    @Test
    public void watchdogNeverCountsAPauseButGivesAPlayerThatDoesNotStartThreeSeconds() throws Exception {
        CustomVideoView paused = prepared(play("/sdcard/clip.mp4", true, true));
        paused.pause();
        assertEquals(CustomVideoView.STATE_PAUSED, paused.getCurrentState());
        // A paused player stays silent for a minute, so a pause is never counted as a stall.
        host.advance(60000);
        assertTrue(host.events.isEmpty());
        // Destroying the first player keeps its watchdog from reporting into the second half.
        host.launched(VideoActivity.class).pause().stop().destroy();
        host.events.clear();

        VideoActivity activity = play("/sdcard/clip.mp4", true, true);
        CustomVideoView video = find(activity, CustomVideoView.class);
        // Pausing before prepared clears the pending start, so the prepared callback leaves the
        // state at PREPARED.
        video.pause();
        prepared(activity);
        assertEquals(CustomVideoView.STATE_PREPARED, video.getCurrentState());
        // Five steps (2.5 s) at prepared stay silent, and the sixth, at 3 s, reports ERROR.
        host.advance(5 * 500);
        assertTrue(host.events.isEmpty());
        host.advance(500);
        assertEquals(Collections.singletonList("PLAYBACK_DID_FINISH:ERROR"), host.events);
    }
}
