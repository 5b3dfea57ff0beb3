/*
 * Each new context stores itself in a static field, which VideoActivity reads to look up drawable
 * resource ids and to send finish events. getFunctions builds a fresh map on each call that binds
 * the names isSupported, getAndroidAPILevel and playVideo to new FREFunction objects.
 */
package at.dradarel;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class NativeVideoContext extends FREContext
{
    public static final String TAG = "NativeVideoExtension";
    public static NativeVideoContext instance = null;
    
    public NativeVideoContext()
    {
        // A later context replaces this one, so readers of instance see whichever context was
        // constructed last.
        instance = this;
    }
    
    @Override
    public void dispose()
    {
        Log.d(TAG, "NativeVideoContext::dispose");
    }
    
    @Override
    public Map<String, FREFunction> getFunctions()
    {
        Log.d(TAG, "NativeVideoContext::getFunctions");
        
        Map<String, FREFunction> functions = new HashMap<String, FREFunction>();

        functions.put("isSupported", new IsSupportedFunction());
        functions.put("getAndroidAPILevel", new GetAndroidAPILevelFunction());
        functions.put("playVideo", new PlayVideoFunction());
        
        return functions;
    }
}
