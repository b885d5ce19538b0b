/*
 * Event code strings used as status event codes sent to ActionScript, for sign-in outcomes and
 * avatar loading results.
 */
package com.gs.ane.googlegames.events;

public class GameServicesEvent {

	public static final String AUTH_SUCCESS = "authSuccess";
	public static final String AUTH_ERROR = "authError";
	public static final String AUTH_CANCELED = "authCanceled";
	public static final String LOAD_AVATAR_ERROR = "loadAvatarError";
	public static final String LOAD_AVATAR_SUCCESS = "loadAvatarSuccess";

}
