package at.dradarel.nativevideoextension;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
