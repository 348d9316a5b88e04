// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder: the minimum
// interval between fetches, in seconds.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public final long minimumFetchIntervalSeconds;

    private FirebaseRemoteConfigSettings(long minimumFetchIntervalSeconds) {
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    public static class Builder {
        /**
         * Starts at 0 when unset; the real builder defaults to 12 hours.
         */
        private long minimumFetchIntervalSeconds;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            minimumFetchIntervalSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(minimumFetchIntervalSeconds);
        }
    }
}
