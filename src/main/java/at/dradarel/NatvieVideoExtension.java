/*
 * createContext returns a new NativeVideoContext for any context type string, and in doing so
 * replaces NativeVideoContext.instance. initialize and dispose only write log lines.
 */
package at.dradarel;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class NatvieVideoExtension implements FREExtension
{
    @Override
    public FREContext createContext(String pContextType)
    {
        Log.d(NativeVideoContext.TAG, "NativeVideoExtension::createContext");
        
        return new NativeVideoContext();
    }
    
    @Override
    public void dispose()
    {
        Log.d(NativeVideoContext.TAG, "NativeVideoExtension::dispose");
    }
    
    @Override
    public void initialize()
    {
        Log.d(NativeVideoContext.TAG, "NativeVideoExtension::initialize");
    }
}
