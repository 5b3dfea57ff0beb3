/*
 * An FREFunction whose call method ignores both the context and the argument array.
 */
package com.zalvolio.dependency.gvr.base;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class AirCommand implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        // Every call returns null.
        return null;
    }
}
