/*
 * An immutable copy of a StorageConfigBuilder's eleven fields, taken once in the constructor. Five
 * of them are cast to their declared types, so a builder holding another type there fails with
 * ClassCastException at construction. Reassigning builder fields afterwards does not change this
 * object.
 */
package app.util;

public final class StorageConfig {
    public final String key;
    public final String value;
    public final String description;
    public final String label;
    public final ConfigMode mode;
    public final String tag;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean required;
    public final Integer priority;
    public final Integer limit;

    public StorageConfig(StorageConfigBuilder builder) {
        key = builder.key;
        value = builder.value;
        description = builder.description;
        label = builder.label;
        mode = (ConfigMode)builder.mode;
        tag = builder.tag;
        enabled = (Boolean)builder.enabled;
        visible = (Boolean)builder.visible;
        required = (Boolean)builder.required;
        priority = builder.priority;
        limit = (Integer)builder.limit;
    }
}
