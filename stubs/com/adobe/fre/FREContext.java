// Stand-in for the AIR runtime's Java API (no registry serves it): the context through which an
// extension's functions reach the AIR app's activity and send status events back to ActionScript.
// The host's side (the example and the tests) gives the activity and reads the events.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext {

    /** What ActionScript would receive as a StatusEvent: the host's side of dispatchStatusEventAsync. */
    public interface StatusEventListener {
        void onStatusEvent(FREContext context, String code, String level);
    }

    private static StatusEventListener _statusEventListener;

    private Activity _activity;

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return _activity;
    }

    /** The host's side: the AIR app's activity that this context runs in. */
    public void setActivity(Activity activity) {
        _activity = activity;
    }

    /** Resolves "type.name", for example "drawable.close_button"; 0 where there is no such resource. */
    public int getResourceId(String typeAndName) {
        int dot = typeAndName.indexOf('.');
        return _activity.getResources().getIdentifier(typeAndName.substring(dot + 1), typeAndName.substring(0, dot), _activity.getPackageName());
    }

    /** Hands the event, in order, to the host's listener; without one it goes nowhere. */
    public void dispatchStatusEventAsync(String code, String level) {
        synchronized (FREContext.class) {
            if (_statusEventListener != null)
                _statusEventListener.onStatusEvent(this, code, level);
        }
    }

    /** The host's side: where every context's status events go. */
    public static void setStatusEventListener(StatusEventListener listener) {
        synchronized (FREContext.class) {
            _statusEventListener = listener;
        }
    }
}
