/*
 * Answers the isSupported query with a constant true FREObject, without checking the device or the
 * arguments.
 */
package at.dradarel;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class IsSupportedFunction implements FREFunction
{
    @Override
    public FREObject call(FREContext pContext, FREObject[] pArgs)
    {
        // This stays null, and null is returned, only if creating the boolean FREObject throws.
        FREObject result = null;
        
        try
        {
            Log.d(NativeVideoContext.TAG, "IsSupportedFunction::call");
            
            result = FREObject.newObject(true);
        }
        catch (Exception ex)
        {
            Log.e(NativeVideoContext.TAG, "Unhandled Exception!", ex);
        }
        
        return result;
    }
}
