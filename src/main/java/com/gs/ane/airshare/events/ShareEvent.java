/*
 * Event code strings for share outcomes, sent to the runtime as status event codes.
 */
package com.gs.ane.airshare.events;

public class ShareEvent {
    public static final String SHARE_ERROR = "ShareEvent::error";
    public static final String SHARE_COMPLETE = "ShareEvent::complete";
    public static final String SHARE_CANCEL = "ShareEvent::cancel";
}
