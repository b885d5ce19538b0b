/*
 * Returns the Facebook SDK version string to ActionScript, or null if the runtime reports that the
 * call came from the wrong thread.
 */
package com.midedor.ane.AirFacebook.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.facebook.FacebookSdk;

public class GetSDKVersionFunction extends BaseFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		super.call(context, args);
		
		FREObject result = null;
		
		try
		{
			result = FREObject.newObject(FacebookSdk.getSdkVersion());
		}
		catch (FREWrongThreadException e)
		{
			e.printStackTrace();
		}
		
		return result;
		
	}
	
}
