/*
 * Holds one AppConfig and rejects a null argument at construction through checkNotNullParameter.
 */
package app.chat;

import app.di.AppConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigHolder {

    public final AppConfig config;

    public ConfigHolder(AppConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }
}
