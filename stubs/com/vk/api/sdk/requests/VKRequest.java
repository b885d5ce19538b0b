// Stand-in for the VK SDK: a call of a VK API method with its parameters.
package com.vk.api.sdk.requests;

import java.util.HashMap;
import java.util.Map;

public class VKRequest<T> {
    public final String method;
    public final String version;
    public final Map<String, String> params = new HashMap<String, String>();

    public VKRequest(String method, String version) {
        this.method = method;
        this.version = version;
    }

    public VKRequest<T> addParam(String name, String value) {
        params.put(name, value);
        return this;
    }
}
