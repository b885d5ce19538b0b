/*
 * Status event codes for VK authorization, request and token-update outcomes; a receiver matches
 * on these string values, so changing one changes that contract.
 */
package com.gs.ane.vk.events;

public class AIRVKEvent {
    public static final String VK_AUTH_SUCCESS = "vkAuthSuccess";
    public static final String VK_AUTH_CANCELED = "vkAuthCanceled";
    public static final String VK_AUTH_ERROR = "vkAuthError";
    public static final String VK_REQUEST_SUCCESS = "vkRequestSuccess";
    public static final String VK_REQUEST_ERROR = "vkRequestError";
    public static final String VK_TOKEN_UPDATE = "vkTokenUpdate";

}
