/*
 * Bridges the AIR runtime to the billing helper. It exposes five named functions to ActionScript
 * and registers itself with the shared activity wrapper, so activity results and destruction reach
 * BillingHelper. Each function call sets this context as the global AIR context before acting.
 * Construction adds this context as a listener, and dispose removes it.
 */
package com.gs.ane.billing;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.BillingActivityResultCallback;
import com.adobe.air.BillingStateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.gs.ane.billing.functions.BuyNowFunction;
import com.gs.ane.billing.functions.ConsumeFunction;
import com.gs.ane.billing.functions.InitFunction;
import com.gs.ane.billing.functions.IsSupportedFunction;
import com.gs.ane.billing.functions.LoadInventoryFunction;
import com.gs.ane.billing.helper.BillingHelper;
import com.gs.ane.billing.utils.AIR;

import java.util.HashMap;
import java.util.Map;

/**
 * Extension context class to manage the billing code.
 */
public class BillingExtensionContext extends FREContext implements BillingActivityResultCallback, BillingStateChangeCallback
{
	/**
	 * Fetched once at construction and set to null in dispose, so a second dispose skips the
	 * listener removal.
	 */
	private AndroidActivityWrapper aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();

	public BillingExtensionContext()
	{
		aaw.addActivityResultListener(this);
		aaw.addActivityStateChangeListner(this);
	}

	@Override
	public Map<String, FREFunction> getFunctions()
	{
		final Map<String, FREFunction> functions = new HashMap<String, FREFunction>();

		// These keys are the names the ActionScript side calls, so renaming one breaks the
		// matching call.
		functions.put("isSupported", new IsSupportedFunction());
		functions.put("init", new InitFunction());
		functions.put("loadInventory", new LoadInventoryFunction() );
		functions.put("buyNow", new BuyNowFunction() );
		functions.put("consume", new ConsumeFunction() );

		return functions;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Every result is forwarded; BillingHelper acts only on results whose request code matches
		// its purchase flow.
		BillingHelper.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onActivityStateChanged(AndroidActivityWrapper.ActivityState state)
	{
		switch (state)
		{
		// Only destruction stops the checkout; every other state change leaves it running.
		case DESTROYED:
			BillingHelper.getInstance().onDestroy();
			break;
		default:
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration configuration)
	{
	}

	@Override
	public void dispose()
	{
		// Clears the global context that the extension and each function call set.
		AIR.getInstance().setContext(null);
		if (aaw != null)
		{
			aaw.removeActivityResultListener(this);
			aaw.removeActivityStateChangeListner(this);
			aaw = null;
		}
	}
}
