package app.chat;

import app.di.AppConfig;

public final class ConfigHolder {

    public final AppConfig config;

    public ConfigHolder(AppConfig config) {
        // Rejects a null config at construction, so the field is never null.
        z7.h_2.f(config, "config");
        this.config = config;
    }
}
