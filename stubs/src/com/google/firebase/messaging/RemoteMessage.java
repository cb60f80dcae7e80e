// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served by the registry): a push's data as extras.
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) data.put(key, String.valueOf(bundle.get(key)));
        return data;
    }

    /** The data as the extras of an Intent. */
    public Intent toIntent() {
        return new Intent().putExtras(bundle);
    }
}
