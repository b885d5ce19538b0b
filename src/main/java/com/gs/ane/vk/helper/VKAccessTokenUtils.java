/*
 * Turns a VK access token into a JSON string for handing to ActionScript.
 */
package com.gs.ane.vk.helper;

import com.vk.api.sdk.auth.VKAccessToken;

import org.json.JSONException;
import org.json.JSONObject;

public class VKAccessTokenUtils {
    /**
     * The token's fields under VK's own names; "{}" for no token.
     */
    public static String toJSON(VKAccessToken token) {
        JSONObject json = new JSONObject();
        if (token == null) {
            return json.toString();
        }
        // A JSONException is only printed, and the fields put before the failure stay in the
        // returned string.
        try {
            json.put("access_token", token.getAccessToken());
            json.put("user_id", token.getUserId());
            json.put("expires_in", token.getExpiresIn());
            json.put("created", token.getCreated());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
