/*
 * Wraps the result of GameServicesHelper.isSupported, checked against the host activity's
 * application context, in an FREObject returned to the runtime.
 */
package com.gs.ane.googlegames.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.gs.ane.googlegames.helper.GameServicesHelper;

public class IsSupportedFunction extends BaseFunction
{

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		super.call(context, args);
		FREObject isSupported = null;
		try
		{
			isSupported = FREObject.newObject(GameServicesHelper.isSupported(context.getActivity().getApplicationContext()));
		}
		catch (FREWrongThreadException e)
		{
			e.printStackTrace();
		}
		// Still null if FREObject.newObject threw FREWrongThreadException.
		return isSupported;

	}
}
