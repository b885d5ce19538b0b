// Stand-in for the VK SDK's API configuration: the app id, the token storage and the language.
package com.vk.api.sdk;

import android.content.Context;

import java.util.function.Supplier;

public class VKApiConfig {
    final Context context;
    int appId;
    VKPreferencesKeyValueStorage storage;
    Supplier<String> langProvider;

    public VKApiConfig(Context context) {
        this.context = context;
    }

    public Builder builder(Context context) {
        return new Builder(new VKApiConfig(context));
    }

    public static class Builder {
        private final VKApiConfig config;

        Builder(VKApiConfig config) {
            this.config = config;
        }

        public Builder setAppId(int appId) {
            config.appId = appId;
            return this;
        }

        public Builder setCustomValueStorage(VKPreferencesKeyValueStorage storage) {
            config.storage = storage;
            return this;
        }

        public Builder setLangProvider(Supplier<String> langProvider) {
            config.langProvider = langProvider;
            return this;
        }

        public VKApiConfig build() {
            return config;
        }
    }
}
