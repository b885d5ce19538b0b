package com.gs;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * Fake extension class that creates no context.
 */
public class DummyExtension implements FREExtension
{
	@Override
	public FREContext createContext(String extId)
	{
		// Returning null means this extension never creates a context.
		return null;
	}

	@Override
	public void dispose()
	{
	}

	@Override
	public void initialize()
	{
	}
}
