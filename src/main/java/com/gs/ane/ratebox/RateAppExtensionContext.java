/*
 * Extension context that maps the names called from the ActionScript side to their native function
 * objects. The map is rebuilt on each getFunctions call. Disposing the context clears the shared
 * AIR holder, so later helper calls find no context. BaseFunction stores the context again on each
 * call.
 */
package com.gs.ane.ratebox;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.gs.ane.ratebox.functions.CreateFunction;
import com.gs.ane.ratebox.functions.DebugResetFunction;
import com.gs.ane.ratebox.functions.FireEventFunction;
import com.gs.ane.ratebox.functions.IsSupportedFunction;
import com.gs.ane.ratebox.functions.OnLaunchFunction;
import com.gs.ane.ratebox.functions.ShouldShowUIFunction;
import com.gs.ane.ratebox.functions.ShowUIFunction;
import com.gs.ane.ratebox.utils.AIR;

import java.util.HashMap;
import java.util.Map;

public class RateAppExtensionContext extends FREContext {

	@Override
	public Map<String, FREFunction> getFunctions() {
		// register functions
		Map<String,  FREFunction> functions = new HashMap<String, FREFunction>();
		
		// The keys must match the names the ActionScript side calls exactly.
		functions.put("isSupported", new IsSupportedFunction());
		functions.put("create", new CreateFunction());
		functions.put("onLaunch", new OnLaunchFunction());
		functions.put("fireEvent", new FireEventFunction());
		functions.put("shouldShowUI", new ShouldShowUIFunction());
		functions.put("showUI", new ShowUIFunction());
		functions.put("debugReset", new DebugResetFunction());
		
		return functions;
	}
	
	@Override
	public void dispose() {
		AIR.getInstance().setContext(null);
	}

}
