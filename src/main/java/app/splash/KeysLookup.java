/*
 * Defers the read of one Remote Config string, picked by mode, and wraps it as a no-argument
 * function so callers can pass it to ContextHelper.runSafely. An empty string is returned as null,
 * so callers treat an unset key and an empty key the same way.
 */
package app.splash;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class KeysLookup extends Lambda implements Function0 {
    public final int mode;
    public final FirebaseRemoteConfig config;

    public KeysLookup(FirebaseRemoteConfig config, int mode) {
        super(0);
        this.mode = mode;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                String value = config.getString("keys_api");
                return value.length() <= 0 ? null : value;
            }
            case 1: {
                String value = config.getString("keys_api_gpt4");
                return value.length() <= 0 ? null : value;
            }
            case 2: {
                String value = config.getString("keys_api_gpt4_premium");
                return value.length() <= 0 ? null : value;
            }
            // Any mode other than 0, 1 or 2 reads keys_api_premium. KeysFetchListener passes 3 to
            // reach it.
            default: {
                String value = config.getString("keys_api_premium");
                return value.length() <= 0 ? null : value;
            }
        }
    }
}
