package nativeTestGvr;

/**
 * Constants shared by the VR extension: logging, intent extras keys and the codes of the status
 * events sent to AIR.
 */
public class ExConsts {

	public static final boolean DEBUGGING = false;
	public static final String TAG = "GVR";

	public static final String EXTRAS_KEY_IMG = "com.zalvolio.gvr.IMAGE_SETTINGS";
	public static final String EXTRAS_KEY_VID = "com.zalvolio.gvr.VIDEO_SETTINGS";

	public static final String LOAD_SUCCESS = "LOAD_SUCCESS";
	public static final String LOAD_FAILED = "LOAD_FAILED";
	public static final String DID_TAP = "DID_TAP";
	public static final String DISPLAY_MODE_CHANGED = "DISPLAY_MODE_CHANGED";
	public static final String NATIVE_WINDOW_CLOSED = "NATIVE_WINDOW_CLOSED";
	public static final String PAUSED = "PAUSED";
	public static final String RESUMED = "RESUMED";
	public static final String STOPPED = "STOPPED";
	public static final String POS_UPDATED = "POS_UPDATED";
	public static final String REACHED_END = "REACHED_END";
}
