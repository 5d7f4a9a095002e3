/*
 * Builds one shared instance when the class loads and gives its public helper field a new Helper
 * before the instance is published.
 */
package app.codec;

import app.support.Helper;

public final class ConfigHolder {
    public static final ConfigHolder instance;
    public Helper helper;

    static {
        ConfigHolder configHolder = new ConfigHolder();
        configHolder.helper = new Helper();
        instance = configHolder;
    }
}
