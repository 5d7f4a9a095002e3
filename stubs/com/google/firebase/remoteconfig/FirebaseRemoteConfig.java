/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here): the members the
 * splash calls. A fetch reads a local settings file instead of the Firebase backend: remote_config.properties on
 * the classpath (it ships in stubs/), or the file that the system property "remoteconfig.file" names. A fetch whose
 * file is missing or unreadable completes unsuccessfully; the values activated before stay. Completion listeners
 * run on the main thread (play-services-tasks' default executor).
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    /** System property naming another settings file (a path), e.g. for a test that makes the fetch fail. */
    public static final String FILE_PROPERTY = "remoteconfig.file";
    /** The settings file that ships with the stand-in, on the runtime classpath. */
    static final String DEFAULT_RESOURCE = "/remote_config.properties";

    private static FirebaseRemoteConfig instance;

    private volatile Map<String, String> activeValues = Collections.emptyMap();
    private volatile FirebaseRemoteConfigSettings settings;

    FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Reads the settings file and makes its values the active ones. The task's result tells whether the
     * active values changed; it fails when the file can't be read.
     */
    public Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched;
        try {
            fetched = readSettings();
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        boolean changed = !fetched.equals(activeValues);
        activeValues = Collections.unmodifiableMap(fetched);
        // The task is complete when returned, unlike Firebase, whose fetch finishes later, after a
        // network call.
        return Tasks.forResult(changed);
    }

    /** The active value of the key, or "" when it has none. */
    public String getString(String key) {
        String value = activeValues.get(key);
        return value == null ? "" : value;
    }

    /** True when the active value of the key reads as true ("true", "yes", "on" or "1", any case). */
    public boolean getBoolean(String key) {
        String value = activeValues.get(key);
        if (value == null) {
            return false;
        }
        String v = value.trim();
        // Firebase also reads "t" and "y" as true; this stub does not.
        return v.equalsIgnoreCase("true") || v.equalsIgnoreCase("yes") || v.equalsIgnoreCase("on") || v.equals("1");
    }

    private static Map<String, String> readSettings() throws IOException {
        String path = System.getProperty(FILE_PROPERTY);
        InputStream in;
        if (path != null && !path.isEmpty()) {
            in = new FileInputStream(path);
        } else {
            in = FirebaseRemoteConfig.class.getResourceAsStream(DEFAULT_RESOURCE);
            if (in == null) {
                throw new FileNotFoundException("remote config settings not on the classpath: " + DEFAULT_RESOURCE);
            }
        }
        Properties properties = new Properties();
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        Map<String, String> values = new HashMap<>();
        for (String name : properties.stringPropertyNames()) {
            values.put(name, properties.getProperty(name).trim());
        }
        return values;
    }
}
