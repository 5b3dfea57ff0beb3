/*
 * playVideo reads up to four positional arguments: url, showController, showCloseButton and
 * isTablet. It puts them into Intent extras and starts VideoActivity from the context's host
 * activity. The caller gets true as soon as startActivity returns, and false when no url arrived
 * or the launch threw. The result of playback itself comes later, as the status event that
 * VideoActivity sends.
 */
package at.dradarel;

import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class PlayVideoFunction implements FREFunction
{
    @Override
    public FREObject call(FREContext pContext, FREObject[] pArgs)
    {
        FREObject result = null;
        
        try
        {
            try
            {
                Log.d(NativeVideoContext.TAG, "PlayVideoFunction::call");
                
                String url = null;
                
                // These defaults apply to arguments the caller leaves out: the controller and
                // close button are shown, and the phone layout is used.
                boolean showController = true;
                boolean showCloseButton = true;
                
                boolean isTablet = false;
                
                // Arguments are read in order, so if one fails, for example a first argument that
                // is not a string, reading stops there. Values already read are kept and the rest
                // keep their defaults. Two arguments set url and showController, while
                // showCloseButton stays true and isTablet stays false.
                try
                {
                    if (pArgs.length >= 1)
                    {
                        url = pArgs[0].getAsString();
                    }
                    
                    if (pArgs.length >= 2)
                    {
                        showController = pArgs[1].getAsBool();
                    }
                    
                    if (pArgs.length >= 3)
                    {
                        showCloseButton = pArgs[2].getAsBool();
                    }
                    
                    if (pArgs.length >= 4)
                    {
                        isTablet = pArgs[3].getAsBool();
                    }
                }
                catch (Exception ex)
                {
                    Log.e(NativeVideoContext.TAG, "Unhandled Exception!", ex);
                }
                
                // A missing url, or one whose read threw, is reported as false and starts no
                // activity.
                if (url == null)
                {
                    Log.e(NativeVideoContext.TAG, "PlayVideoFunction::call - No url in pArgs!");
                    
                    result = FREObject.newObject(false);
                }
                else
                {
                    Log.d(NativeVideoContext.TAG, String.format("PlayVideoFunction::call - Start video activity with url: %s", url));
                    
                    // The extra keys must match the names that VideoActivity reads from
                    // getIntent().getExtras().
                    Intent intent = new Intent(pContext.getActivity(), VideoActivity.class);
                    intent.putExtra("URL", url);
                    intent.putExtra("SHOW_CONTROLLER", showController);
                    intent.putExtra("SHOW_CLOSE_BUTTON", showCloseButton);
                    intent.putExtra("IS_TABLET", isTablet);
                    
                    pContext.getActivity().startActivity(intent);
                    
                    result = FREObject.newObject(true);
                }
            }
            catch (Exception ex)
            {
                Log.e(NativeVideoContext.TAG, "Unhandled Exception!", ex);
                
                // This covers exceptions from building the Intent or from startActivity, after
                // which the caller still gets false.
                result = FREObject.newObject(false);
            }
        }
        catch (Exception ex)
        {
            Log.e(NativeVideoContext.TAG, "Unhandled Exception!", ex);
            
            // null is returned only if building the false FREObject in the inner handler also
            // threw.
            result = null;
        }
        
        return result;
    }
}
