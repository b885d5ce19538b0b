/*
 * Links ActionScript calls and Android activity events to the game services code. The constructor
 * registers this context with AIR's activity wrapper for activity results and state changes.
 * getFunctions maps the names ActionScript calls to function objects, and onActivityResult hands
 * every result to the shared GameServicesHelper. dispose clears the shared AIR context and removes
 * both listeners, so the wrapper stops calling a disposed context.
 */
package com.gs.ane.googlegames;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.GSActivityResultCallback;
import com.adobe.air.GSStateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.gs.ane.googlegames.functions.GetLoadedAvatarFunction;
import com.gs.ane.googlegames.functions.GetSDKVersionFunction;
import com.gs.ane.googlegames.functions.InitFunction;
import com.gs.ane.googlegames.functions.IsAuthenticatedFunction;
import com.gs.ane.googlegames.functions.IsSupportedFunction;
import com.gs.ane.googlegames.functions.LoadAvatarFunction;
import com.gs.ane.googlegames.functions.LoadScoreFunction;
import com.gs.ane.googlegames.functions.ReportScoreFunction;
import com.gs.ane.googlegames.functions.ShowAchievementsUIFunction;
import com.gs.ane.googlegames.functions.ShowLeaderboardsUIFunction;
import com.gs.ane.googlegames.functions.SignInFunction;
import com.gs.ane.googlegames.functions.SignOutFunction;
import com.gs.ane.googlegames.functions.SilentSignInFunction;
import com.gs.ane.googlegames.functions.UnlockAchievementFunction;
import com.gs.ane.googlegames.helper.GameServicesHelper;
import com.gs.ane.googlegames.utils.AIR;

import java.util.HashMap;
import java.util.Map;

/**
 * GameServicesExtensionContext class is responsible for handling the functions
 * in actionscript
 */

public class GameServicesExtensionContext extends FREContext implements GSActivityResultCallback, GSStateChangeCallback {

	/**
	 * Set to null by dispose, so a second dispose skips the listener removal.
	 */
	private AndroidActivityWrapper aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();

	/**
	 * From here until dispose, this context gets every activity result and state change the
	 * wrapper reports.
	 */
	public GameServicesExtensionContext() {
		aaw.addActivityResultListener(this);
		aaw.addActivityStateChangeListner(this);
	}

	@Override
	public Map<String, FREFunction> getFunctions() {

		// A fresh map is built on each call; the keys are the exact names ActionScript uses, and
		// some differ from their class names.
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();

		functions.put("isSupported", new IsSupportedFunction());
		functions.put("getSDKVersion", new GetSDKVersionFunction());
		functions.put("init", new InitFunction());
		functions.put("isAuthenticated", new IsAuthenticatedFunction());
		functions.put("silentSignIn", new SilentSignInFunction());
		functions.put("signIn", new SignInFunction());
		functions.put("signOut", new SignOutFunction());
		functions.put("unlockAchievement", new UnlockAchievementFunction());
		functions.put("showAchievementsUI", new ShowAchievementsUIFunction());
		functions.put("reportScore", new ReportScoreFunction());
		functions.put("showLeaderboardsUI", new ShowLeaderboardsUIFunction());
		// ActionScript calls this as loadScoreTest, not loadScore.
		functions.put("loadScoreTest", new LoadScoreFunction());
		functions.put("loadAvatar", new LoadAvatarFunction());
		// ActionScript calls this as getAvatar, and it returns the avatar that loadAvatar stored
		// earlier.
		functions.put("getAvatar", new GetLoadedAvatarFunction());

		return functions;
	}

	/**
	 * Every request code is passed on unfiltered, so the helper must ignore results that are not
	 * its own.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		GameServicesHelper.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	public void onActivityStateChanged(AndroidActivityWrapper.ActivityState type) {
		switch (type) {
			default:
				break;
		}
	}

	public void onConfigurationChanged(Configuration configuration) {}

	@Override
	public void dispose() {
		// Until a later createContext or function call sets a new context, AIR calls that need one
		// will find null.
		AIR.getInstance().setContext(null);
		
		if (aaw != null) {
			aaw.removeActivityResultListener(this);
			aaw.removeActivityStateChangeListner(this);
			aaw = null;
		}
	}

}
