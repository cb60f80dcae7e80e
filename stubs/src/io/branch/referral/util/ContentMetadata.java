// Stand-in for the link SDK's content metadata (io.branch.sdk.android:library): the custom key/value pairs a shared
// object carries, handed back by Branch.initSession when its link opens the app.
package io.branch.referral.util;

import java.util.HashMap;

public class ContentMetadata {
    private final HashMap<String, String> customMetadata = new HashMap<>();

    public ContentMetadata addCustomMetadata(String key, String value) {
        customMetadata.put(key, value);
        return this;
    }

    public HashMap<String, String> getCustomMetadata() {
        return customMetadata;
    }
}
