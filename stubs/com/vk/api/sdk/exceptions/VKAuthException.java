// Stand-in for the VK SDK: why a login failed (canceled or another error).
package com.vk.api.sdk.exceptions;

public class VKAuthException extends Exception {
    public VKAuthException(String message) {
        super(message);
    }
}
