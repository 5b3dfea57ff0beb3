/*
 * Creates one MyContext per call and stores it statically, so activities can dispatch status
 * events; dispose clears it.
 */
package com.zalvolio.gvr;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class MyExtension implements FREExtension {
	public static FREContext AS3_CONTEXT;

	@Override
	public FREContext createContext(String contextType) {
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
