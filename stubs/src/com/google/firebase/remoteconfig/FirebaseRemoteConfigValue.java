// Stand-in for Firebase Remote Config's value (not served by the registry): one config value as text.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();
}
