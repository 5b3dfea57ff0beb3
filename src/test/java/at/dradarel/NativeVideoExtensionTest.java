package at.dradarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import airhost.AirHost;

@RunWith(RobolectricTestRunner.class)
public class NativeVideoExtensionTest {

    @Test
    public void sanity() throws Exception {
        AirHost host = new AirHost(new NatvieVideoExtension());
        assertEquals(true, host.call("isSupported").getAsBool());
        assertEquals(35, host.call("getAndroidAPILevel").getAsInt());
        assertEquals(true, host.call("playVideo", "/sdcard/clip.mp4", true, true, false).getAsBool());
        VideoActivity activity = host.launched(VideoActivity.class).get();
        assertNotNull(activity);
        System.out.println(host.events);
    }
}
