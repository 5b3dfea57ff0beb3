/*
 * Returns the device's Android SDK level, Build.VERSION.SDK_INT, to the ActionScript caller as an
 * integer FREObject and ignores any arguments.
 */
package at.dradarel;

import android.os.Build;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class GetAndroidAPILevelFunction implements FREFunction
{
    @Override
    public FREObject call(FREContext pContext, FREObject[] pArgs)
    {
        // This stays null, and null is what the caller gets, only if wrapping the int throws.
        FREObject result = null;
        
        try
        {
            Log.d(NativeVideoContext.TAG, "GetAndroidAPILevelFunction::call");
            
            result = FREObject.newObject(Build.VERSION.SDK_INT);
        }
        catch (Exception ex)
        {
            Log.e(NativeVideoContext.TAG, "Unhandled Exception!", ex);
        }
        
        return result;
    }
}
