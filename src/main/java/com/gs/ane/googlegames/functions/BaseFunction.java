/*
 * Base of every exported function: each call first stores the calling context in the shared AIR
 * instance, then returns null.
 */
package com.gs.ane.googlegames.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gs.ane.googlegames.GameServicesExtensionContext;
import com.gs.ane.googlegames.utils.AIR;

public class BaseFunction implements FREFunction {
	public FREObject call(FREContext context, FREObject[] args) {
		AIR.getInstance().setContext((GameServicesExtensionContext)context);
		return null;
	}
}
