/*
 * Stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config is not served here): the
 * builder that the splash calls. The values are kept with the instance; a fetch from the local settings file
 * needs neither a timeout nor throttling, so the stand-in does not act on them.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    final long fetchTimeoutInSeconds;
    final long minimumFetchIntervalInSeconds;

    FirebaseRemoteConfigSettings(Builder builder) {
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        /**
         * Both default to 0 here; Firebase defaults to a 60-second timeout and a 12-hour interval.
         */
        long fetchTimeoutInSeconds;
        long minimumFetchIntervalInSeconds;

        public Builder setFetchTimeoutInSeconds(long duration) {
            if (duration < 0L) {
                throw new IllegalArgumentException("Fetch timeout must be at least 0 seconds: " + duration);
            }
            this.fetchTimeoutInSeconds = duration;
            return this;
        }

        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            if (duration < 0L) {
                throw new IllegalArgumentException("Minimum fetch interval must be at least 0 seconds: " + duration);
            }
            this.minimumFetchIntervalInSeconds = duration;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
