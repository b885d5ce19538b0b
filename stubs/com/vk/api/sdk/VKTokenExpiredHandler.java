// Stand-in for the VK SDK: told when a request finds the token expired.
package com.vk.api.sdk;

public interface VKTokenExpiredHandler {
    void onTokenExpired();
}
