/*
 * Connects a host, reached through a VKCallback, to the VK Android SDK: it configures the SDK,
 * starts login and API requests, and reports their outcomes back as named events with string
 * payloads. One shared instance holds the callback, an auth callback built on first use and one
 * preferences storage object. init must succeed first with a non-null callback, because login,
 * getToken, log and executeRequest use that callback without checking it. Login results come in
 * through onActivityResult, which passes only RC_VK_LOGIN on to the SDK. Token state is pushed as
 * vkTokenUpdate events at init and when the token expires.
 */
package com.gs.ane.vk.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import androidx.core.os.ConfigurationCompat;

import com.vk.api.sdk.VK;
import com.vk.api.sdk.VKApiCallback;
import com.vk.api.sdk.VKApiConfig;
import com.vk.api.sdk.VKDefaultValidationHandler;
import com.vk.api.sdk.VKOkHttpProvider;
import com.vk.api.sdk.VKPreferencesKeyValueStorage;
import com.vk.api.sdk.VKTokenExpiredHandler;
import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthCallback;
import com.vk.api.sdk.auth.VKScope;
import com.vk.api.sdk.requests.VKRequest;
import com.vk.api.sdk.utils.ApiMethodPriorityBackoff;
import com.vk.api.sdk.utils.log.DefaultApiLogger;
import com.vk.api.sdk.utils.log.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

@SuppressWarnings("unused")
public final class VKHelper {

    /**
     * Request code that onActivityResult accepts; results with any other code are ignored.
     */
    public static final int RC_VK_LOGIN = 282;
    public static final String TAG = "VKANE";

    /**
     * Created on the first getInstance call; the token-expired handler reaches the host callback
     * through it.
     */
    private static VKHelper mInstance;

    /**
     * Set by the first successful init; once it is non-null, later init calls return early.
     */
    private VKCallback mCallback = null;
    /**
     * Built on the first RC_VK_LOGIN result and reused for every later one.
     */
    private VKAuthCallback mAuthCallback = null;
    /**
     * Cached by getVKStorage; the same object backs the SDK config and the token restore in
     * getToken.
     */
    private VKPreferencesKeyValueStorage mStorage = null;

    private VKHelper() { }

    public static VKHelper getInstance() {
        if (mInstance == null) {
            mInstance = new VKHelper();
        }
        return mInstance;
    }

    public void init(VKCallback callback, int appId) {
        // With a null callback there is no host logger, so Android's log is used and nothing is
        // initialized.
        if (null == callback) {
            Log.e("VKANE", "ERROR: VKANE::init(null==callback)");
            return;
        }
        // Repeat calls keep the first callback and register no second token-expired handler.
        if (null != mCallback) {
            callback.log("WARNING: VKANE already started");
            return;
        }
        mCallback = callback;
        Activity activity;
        // With appId 0 the SDK configuration is left as it is; only the handler and the initial
        // token event below run.
        if (0 != appId) {
            //sdk will use provided id
            activity = mCallback.getActivity();
            //hack to override resource value which was cached
            try {
                // This is a static field, hence the null target; if reflection fails the stack
                // trace is printed and configuration still goes ahead.
                Field cachedAppIdField = VK.class.getDeclaredField("cachedResourceAppId");
                cachedAppIdField.setAccessible(true);
                cachedAppIdField.setInt(null, appId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // VKApiConfig takes positional arguments, so each value below must stay in the
            // constructor's parameter order; the language, storage and API version come from
            // getLang, getVKStorage and getAPIVersion.
            VK.setConfig(new VKApiConfig(
                activity,
                appId,
                new VKDefaultValidationHandler(activity),
                null,
                LazyKt.lazy(new Function0<String>() {
                    @Override
                    public String invoke() {
                        return "";
                    }
                }),
                getAPIVersion(),
                new VKOkHttpProvider.DefaultProvider(),
                getVKLogger(),
                LazyKt.lazy(new Function0<String>() {
                    @Override
                    public String invoke() {
                        return "";
                    }
                }),
                LazyKt.lazy(new Function0<String>() {
                    @Override
                    public String invoke() {
                        return null;
                    }
                }),
                "",
                true,
                LazyKt.lazy(new Function0<Boolean>() {
                    @Override
                    public Boolean invoke() {
                        return false;
                    }
                }), 
                3,
                new Function0<String>() {
                    @Override
                    public String invoke() {
                        return "api.vk.com";
                    }
                },
                getLang(),
                getVKStorage(activity),
                LazyKt.lazy(new Function0<String>() {
                    @Override
                    public String invoke() {
                        return "https://api.vk.com/method";
                    }
                }),
                TimeUnit.HOURS.toMillis(1),
                new Function1<String, Boolean>() {
                    @Override
                    public Boolean invoke(String method) {
                        return false;
                    }
                },
                ApiMethodPriorityBackoff.Companion.getDEFAULT(),
                LazyKt.lazy(new Function0<String>() {
                    @Override
                    public String invoke() {
                        return null;
                    }
                })
            ));
        }
        // On expiry the host receives vkTokenUpdate with "{}", the same payload init sends when no
        // one is logged in.
        VK.addTokenExpiredHandler(new VKTokenExpiredHandler() {
            @Override
            public void onTokenExpired() {
                VKHelper.getInstance().log("VKANE::onTokenExpired");
                VKHelper.getInstance().getCallback().dispatchEvent("vkTokenUpdate", "{}");
            }
        });
        // Gives the host an initial token state at once: the stored token's JSON when logged in,
        // otherwise "{}".
        if (VK.isLoggedIn()) {
            mCallback.dispatchEvent("vkTokenUpdate", getToken());
        } else {
            mCallback.dispatchEvent("vkTokenUpdate", "{}");
        }
    }

    /**
     * Takes the language of the first system locale and returns a supported code, "en" by default;
     * for example "uk" becomes "ua", while "pt" is not in the list and becomes "en".
     */
    private String getLang() {
        String lang = "en";
        Resources res = Resources.getSystem();
        if (null != res) {
            lang = ConfigurationCompat.getLocales(res.getConfiguration()).get(0).getLanguage();
            if (lang.equals("uk")) {
                lang = "ua";
            }
            List<String> all = Arrays.asList("ru", "en", "ua", "es", "fi", "de", "it");
            if (!all.contains(lang)) {
                lang = "en";
            }
        }
        return lang;
    }

    public VKCallback getCallback() { return mCallback; }

    /**
     * Throws NullPointerException before a successful init, because mCallback is still null.
     */
    public void log(String message) { mCallback.log(message); }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode) {
            case RC_VK_LOGIN:
                break;
            default:
                return;
        }
        // Results that arrive before init are dropped and never reach the SDK.
        if (null == mCallback) { return; }
        mCallback.log("VKANE::got onActivityResult(" + String.valueOf(requestCode) + ", "
            + String.valueOf(resultCode) + ",...)"
        );
        if (null == mAuthCallback) {
            mAuthCallback = new VKAuthCallback() {
                @Override
                public void onLogin(VKAccessToken token) {
                    // The payload uses the same token JSON format as getToken.
                    mCallback.dispatchEvent("vkAuthSuccess", VKAccessTokenUtils.toJSON(token));
                }

                @Override
                public void onLoginFailed(int code) {
                    mCallback.log("VKANE::onLoginFailed, code=" + String.valueOf(code));
                    // code 1 means the user canceled the login
                    if (1 == code) {
                        mCallback.dispatchEvent("vkAuthCanceled", "user denied");
                    } else {
                        // Any other failure code is sent as its decimal string, so 5 becomes "5".
                        mCallback.dispatchEvent("vkAuthError", String.valueOf(code));
                    }
                }
            };
        }
        // The SDK reads the result and calls onLogin or onLoginFailed on mAuthCallback.
        VK.onActivityResult(requestCode, resultCode, data, mAuthCallback);
    }

    public Boolean isLoggedIn() {
        return Boolean.valueOf(VK.isLoggedIn());
    }

    /**
     * Null scopes call the SDK login that takes no scope list. Otherwise each string must exactly
     * match a VKScope constant name, or valueOf throws.
     */
    public void login(@Nullable List<String> scopes) {
        if (null != scopes) {
            ArrayList<VKScope> _scopes = new ArrayList<>();
            for (int i = 0; i < scopes.size(); ++i) {
                _scopes.add(VKScope.valueOf(scopes.get(i)));
            }
            VK.login(mCallback.getActivity(), _scopes);
        } else {
            VK.login(mCallback.getActivity());
        }
    }

    public void logout() {
        VK.logout();
    }

    public String getToken() {
        // The storage is cached, so the context passed on the first getVKStorage call decides
        // which preferences are read.
        VKPreferencesKeyValueStorage storage = getVKStorage(mCallback.getActivity());
        VKAccessToken token = VKAccessToken.Companion.restore(storage);
        return VKAccessTokenUtils.toJSON(token);
    }

    /**
     * The context is used only on the first call; later calls return the cached object whatever
     * the argument.
     */
    private VKPreferencesKeyValueStorage getVKStorage(Context context) {
        if (null == mStorage) {
            mStorage = new VKPreferencesKeyValueStorage(context, "com.vkontakte.android_pref_name");
        }
        return mStorage;
    }

    /**
     * SDK API logging is turned off by the NONE level, which is supplied as a lazy value.
     */
    private Logger getVKLogger(){
        return new DefaultApiLogger(LazyKt.lazy(new Function0<Logger.LogLevel>() {
            @Override
            public Logger.LogLevel invoke() {
                return Logger.LogLevel.NONE;
            }
        }), "VKSdkApi");
    }

    /**
     * The outcome is reported as vkRequestSuccess with the response JSON text, or as
     * vkRequestError with the exception's toString.
     */
    public void executeRequest(VKRequest<JSONObject> request) {
        VK.execute(request, new VKApiCallback<JSONObject>() {
            @Override
            public void success(JSONObject data) {
                mCallback.dispatchEvent("vkRequestSuccess", data.toString());
            }

            @Override
            public void fail(@NotNull Exception error) {
                mCallback.dispatchEvent("vkRequestError", error.toString());
            }
        });
    }

    /**
     * Fixed version string that init passes into the SDK config.
     */
    public String getAPIVersion() {
        return "5.90";
    }

}
