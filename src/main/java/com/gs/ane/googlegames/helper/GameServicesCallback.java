package com.gs.ane.googlegames.helper;

import android.app.Activity;

public interface GameServicesCallback
{
	Activity getActivity();
	void log(String txt);
	/**
	 * Name is one of authSuccess, authError, authCanceled, loadAvatarSuccess or loadAvatarError.
	 */
	void dispatchEvent(String name, String value);
}
