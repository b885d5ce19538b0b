/*
 * Names of the events sent to the app when a rating-dialog button is chosen.
 */
package com.gs.ane.ratebox.events;

public class RateEvent {

	public static final String YES_SELECTED		= "yes";
	public static final String LATER_SELECTED	= "later";
	public static final String NEVER_SELECTED	= "never";
	
}
