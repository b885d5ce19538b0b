// Stand-in for the VK SDK's access token, kept in a storage under VK's own names.
package com.vk.api.sdk.auth;

import com.vk.api.sdk.VKPreferencesKeyValueStorage;

public class VKAccessToken {
    private final String accessToken;
    private final long userId;
    private final int expiresIn;
    private final long created;

    /** expiresIn in seconds, 0 for never; created in milliseconds. */
    public VKAccessToken(String accessToken, long userId, int expiresIn, long created) {
        this.accessToken = accessToken;
        this.userId = userId;
        this.expiresIn = expiresIn;
        this.created = created;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getUserId() {
        return userId;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public long getCreated() {
        return created;
    }

    public boolean isValid() {
        return expiresIn <= 0 || created + expiresIn * 1000L > System.currentTimeMillis();
    }

    public void store(VKPreferencesKeyValueStorage storage) {
        storage.put("access_token", accessToken);
        storage.put("user_id", String.valueOf(userId));
        storage.put("expires_in", String.valueOf(expiresIn));
        storage.put("created", String.valueOf(created));
    }

    public static VKAccessToken restore(VKPreferencesKeyValueStorage storage) {
        String accessToken = storage.get("access_token");
        if (accessToken == null) {
            return null;
        }
        return new VKAccessToken(accessToken, Long.parseLong(storage.get("user_id")),
                Integer.parseInt(storage.get("expires_in")), Long.parseLong(storage.get("created")));
    }

    public static void remove(VKPreferencesKeyValueStorage storage) {
        for (String key : new String[] {"access_token", "user_id", "expires_in", "created"}) {
            storage.remove(key);
        }
    }
}
