package com.gs.ane.billing;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.gs.ane.billing.utils.AIR;

/**
 * Extension entry point.
 */
public class BillingExtension implements FREExtension
{
	@Override
	public void initialize()
	{
	}
	@Override
	public FREContext createContext(String extId)
	{
		final BillingExtensionContext context = new BillingExtensionContext();
		// Publishes the new context globally so the helper code can reach it; dispose clears it
		// again.
		AIR.getInstance().setContext(context);
		return context;
	}
	@Override
	public void dispose()
	{
		// nuke global context when the extension is released.
		AIR.getInstance().setContext(null);
	}
}
