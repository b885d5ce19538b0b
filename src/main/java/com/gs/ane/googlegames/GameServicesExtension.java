/*
 * Extension entry point: each createContext builds a new context and stores it as the shared AIR
 * context, and dispose clears that shared reference again.
 */
package com.gs.ane.googlegames;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.gs.ane.googlegames.utils.AIR;

/**
 * Extension's main class. Creates Context class and destroy it.
 * 
 */

public class GameServicesExtension implements FREExtension {

	@Override
	public void initialize() {}

	public FREContext createContext(String extId) {
		GameServicesExtensionContext gsec = new GameServicesExtensionContext();
		// Registering here lets code that goes through AIR reach the context before any exported
		// function has run.
		AIR.getInstance().setContext(gsec);
		return gsec;
	}

	@Override
	public void dispose() {
		AIR.getInstance().setContext(null);
	}
}
