/*
 * createContext stores a new MyContext in a static field; dispose releases that context and clears
 * the field.
 */
package com.zalvolio.dependency.gvr.base;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class MyExtension implements FREExtension{

    public static FREContext AS3_CONTEXT;

    @Override

    public FREContext createContext(String contextType) {
        // Each call replaces the previously stored context.
        AS3_CONTEXT = new MyContext();
        return AS3_CONTEXT;
    }

    @Override
    public void dispose() {
        AS3_CONTEXT.dispose();
        AS3_CONTEXT = null;
    }

    @Override
    public void initialize() {

    }
}
