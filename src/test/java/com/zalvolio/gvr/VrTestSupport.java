package com.zalvolio.gvr;

import com.adobe.fre.FREObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import airhost.AirHost;

/** The VR extension loaded by the host, with no VR activity left registered by an earlier test. */
public abstract class VrTestSupport {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected AirHost host;

    @Before
    public void loadExtension() {
        AirCommand.VR_IMAGE_STARTER = null;
        AirCommand.VR_VIDEO_STARTER = null;
        host = new AirHost(new MyExtension());
    }

    /** Sends a command with its arguments through the one command function; the result as text. */
    protected String call(Object... params) {
        FREObject result = host.call(MyContext.COMMAND_FUNCTION, params);
        return result == null ? null : result.toString();
    }

    /** The newest status event with this code, or null. */
    protected String lastEvent(String code) {
        for (int i = host.events.size() - 1; i >= 0; i--)
            if (host.events.get(i).startsWith(code + ":"))
                return host.events.get(i);
        return null;
    }
}
