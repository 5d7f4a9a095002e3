/*
 * Abstract ConfigurableEncoder base that exposes one shared static IntEncodingConfig, built with
 * argument 2.
 */
package app.encoding.proto;

import app.encoding.config.ConfigurableEncoder;

import app.encoding.defaults.IntEncodingConfig;

public abstract class BaseEncoder implements ConfigurableEncoder {
    public static final IntEncodingConfig intEncoder = new IntEncodingConfig(2);
}
