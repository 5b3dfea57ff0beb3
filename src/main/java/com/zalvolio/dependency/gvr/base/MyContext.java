package com.zalvolio.dependency.gvr.base;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the one command function under the same name as the VR extension's context.
 */
public class MyContext extends FREContext {

    @Override
    public Map<String, FREFunction> getFunctions() {
        Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
        functions.put(com.zalvolio.gvr.MyContext.COMMAND_FUNCTION, new AirCommand());
        return functions;
    }

    @Override
    public void dispose() {
    }
}
