package com.google.firebase.remoteconfig;

/**
 * Stands in for firebase-config's FirebaseRemoteConfigSettings. The stand-in config never fetches,
 * so the minimum fetch interval has nothing to limit and is not kept.
 */
public class FirebaseRemoteConfigSettings {
    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
