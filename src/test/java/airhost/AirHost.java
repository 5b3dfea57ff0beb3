package airhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays the AIR runtime's part and the Android host's part, for the tests and the example: loads an
 * extension, gives its context the AIR app's activity, calls its functions by name, launches the
 * activities that they start, closes those that finish and keeps the status events that come back
 * as "CODE:level".
 */
public class AirHost {

    public final List<String> events = new CopyOnWriteArrayList<>();
    public final ActivityController<Activity> app;
    public final FREContext context;
    public final Map<String, FREFunction> functions;
    private final List<ActivityController<? extends Activity>> _launched = new ArrayList<>();
    private final PausedExecutorService _background = new PausedExecutorService();

    public AirHost(FREExtension extension) {
        ShadowPausedAsyncTask.overrideExecutor(_background);
        FREContext.setStatusEventListener((context, code, level) -> events.add(code + ":" + level));
        app = Robolectric.buildActivity(Activity.class).setup();
        extension.initialize();
        context = extension.createContext("");
        context.setActivity(app.get());
        functions = context.getFunctions();
    }

    /** Calls a function with Boolean, Integer, Double or String arguments, then runs the host until idle. */
    public FREObject call(String name, Object... args) {
        FREObject[] params = new FREObject[args.length];
        for (int i = 0; i < args.length; i++)
            params[i] = toFREObject(args[i]);
        FREObject result = functions.get(name).call(context, params);
        run();
        return result;
    }

    public static FREObject toFREObject(Object value) {
        if (value instanceof Boolean)
            return FREObject.newObject((Boolean) value);
        if (value instanceof Integer)
            return FREObject.newObject((Integer) value);
        if (value instanceof Double)
            return FREObject.newObject((Double) value);
        return FREObject.newObject((String) value);
    }

    /** Runs background tasks and the main looper, launches started activities and closes finished ones, until idle. */
    public void run() {
        boolean busy = true;
        while (busy) {
            busy = _background.runAll() > 0;
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app.get()).getNextStartedActivity();
            if (started != null) {
                launch(started);
                busy = true;
            }
            for (ActivityController<? extends Activity> controller : new ArrayList<>(_launched)) {
                if (controller.get().isFinishing()) {
                    _launched.remove(controller);
                    controller.close();
                    busy = true;
                }
            }
        }
    }

    /** Lets the given time pass on the main looper, running the host as it goes. */
    public void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        run();
    }

    private void launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            _launched.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The newest open activity of the given type, or null. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> ActivityController<T> launched(Class<T> type) {
        for (int i = _launched.size() - 1; i >= 0; i--)
            if (type.isInstance(_launched.get(i).get()))
                return (ActivityController<T>) _launched.get(i);
        return null;
    }
}
