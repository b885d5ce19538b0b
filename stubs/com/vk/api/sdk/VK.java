// Stand-in for the VK SDK (com.vk.api.sdk.VK) and VK's API server, as AirVKHelper.kt and
// AirVKLoginActivity.kt call them. The token lives in the configured storage; the "server" answers
// users.get and friends.getAppUsers from that token and the friends a test adds with addFriend.
package com.vk.api.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthenticationResult;
import com.vk.api.sdk.auth.VKScope;
import com.vk.api.sdk.exceptions.VKAuthException;
import com.vk.api.sdk.requests.VKRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class VK {
    /** The action of VK's login screen, started for result with client_id, scope and lang. */
    public static final String ACTION_LOGIN = "com.vk.api.sdk.action.LOGIN";

    private static VKApiConfig config;
    private static final List<VKTokenExpiredHandler> expiredHandlers = new ArrayList<VKTokenExpiredHandler>();
    private static final Set<Long> friends = new LinkedHashSet<Long>();

    public static void setConfig(VKApiConfig apiConfig) {
        config = apiConfig;
    }

    public static void addTokenExpiredHandler(VKTokenExpiredHandler handler) {
        expiredHandlers.add(handler);
    }

    public static boolean isLoggedIn() {
        VKAccessToken token = VKAccessToken.restore(config.storage);
        return token != null && token.isValid();
    }

    public static void logout() {
        VKAccessToken.remove(config.storage);
    }

    public static long getUserId() {
        return VKAccessToken.restore(config.storage).getUserId();
    }

    /** The server's side: makes the user with this id a friend who uses the app. */
    public static void addFriend(long userId) {
        friends.add(userId);
    }

    public static ActivityResultLauncher<Collection<VKScope>> login(ComponentActivity activity,
            ActivityResultCallback<VKAuthenticationResult> callback) {
        return activity.registerForActivityResult(new ActivityResultContract<Collection<VKScope>, VKAuthenticationResult>() {
            @Override
            public Intent createIntent(Context context, Collection<VKScope> scopes) {
                StringBuilder scope = new StringBuilder();
                for (VKScope s : scopes) {
                    scope.append(scope.length() == 0 ? "" : ",").append(s.name().toLowerCase());
                }
                // The stub's login screen is only this action and its extras, while the VK SDK
                // itself sends the user to the VK app or a web page to log in.
                return new Intent(ACTION_LOGIN)
                        .putExtra("client_id", config.appId)
                        .putExtra("scope", scope.toString())
                        .putExtra("lang", config.langProvider.get());
            }

            @Override
            public VKAuthenticationResult parseResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    return new VKAuthenticationResult.Failed(new VKAuthException("User canceled login"));
                }
                if (resultCode != Activity.RESULT_OK || data == null
                        || data.getStringExtra("access_token") == null || data.getStringExtra("user_id") == null) {
                    return new VKAuthenticationResult.Failed(new VKAuthException("Login failed: no access_token"));
                }
                String expiresIn = data.getStringExtra("expires_in");
                new VKAccessToken(data.getStringExtra("access_token"), Long.parseLong(data.getStringExtra("user_id")),
                        expiresIn == null ? 0 : Integer.parseInt(expiresIn), System.currentTimeMillis()).store(config.storage);
                return new VKAuthenticationResult.Success();
            }
        }, callback);
    }

    @SuppressWarnings("unchecked")
    public static <T> void execute(VKRequest<T> request, VKApiCallback<T> callback) {
        VKAccessToken token = VKAccessToken.restore(config.storage);
        if (token == null) {
            callback.fail(new Exception("User authorization failed: no access_token passed"));
            return;
        }
        if (!token.isValid()) {
            for (VKTokenExpiredHandler handler : expiredHandlers) {
                handler.onTokenExpired();
            }
            callback.fail(new Exception("User authorization failed: access_token has expired"));
            return;
        }
        try {
            JSONArray response = new JSONArray();
            if ("users.get".equals(request.method)) {
                String ids = request.params.get("user_ids");
                if (ids == null || ids.isEmpty()) {
                    ids = String.valueOf(token.getUserId());
                }
                for (String id : ids.split(",")) {
                    response.put(new JSONObject().put("id", Long.parseLong(id)));
                }
            } else if ("friends.getAppUsers".equals(request.method)) {
                for (Long id : friends) {
                    response.put(id);
                }
            } else {
                callback.fail(new Exception("Unknown method passed: " + request.method));
                return;
            }
            callback.success((T) new JSONObject().put("response", response));
        } catch (Exception e) {
            callback.fail(e);
        }
    }
}
