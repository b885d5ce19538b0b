/*
 * Asks the helper to load an avatar from the URI given as the first argument. A null or empty URI
 * instead dispatches LOAD_AVATAR_ERROR at once, and the function always returns null.
 */
package com.gs.ane.googlegames.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.googlegames.events.GameServicesEvent;
import com.gs.ane.googlegames.helper.GameServicesHelper;
import com.gs.ane.googlegames.utils.AIR;
import com.gs.ane.googlegames.utils.FREObjectUtils;

public class LoadAvatarFunction extends BaseFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		super.call(context, args);
		
		String uri = null;
		
		if (args[0] != null)
			uri = FREObjectUtils.getString(args[0]);
		
		// An empty string, like a null one, takes the error branch, so loadAvatar never gets an
		// empty URI.
		if (uri != null && uri.length() != 0) {
			GameServicesHelper.getInstance().loadAvatar(uri);
		}
		else {
			AIR.getInstance().dispatchEvent(GameServicesEvent.LOAD_AVATAR_ERROR, "uri must be non-empty.");
		}
		
		return null;
	}
}
