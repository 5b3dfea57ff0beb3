package com.zalvolio.gvr;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the one function through which AIR sends every command; params[0] names the command.
 */
public class MyContext extends FREContext {

	public static final String COMMAND_FUNCTION = "command";

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put(COMMAND_FUNCTION, new AirCommand());
		return functions;
	}

	@Override
	public void dispose() {
	}
}
