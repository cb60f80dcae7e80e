// Stand-in for the link SDK's session (io.branch.sdk.android:library, which needs its maker's server): links are made
// on this machine as tingles://open/<id> (the app's own scheme, which the main screen opens) and the shared object is
// remembered under the id for the process. initSession answers an open link with the remembered object and its link
// properties, an unknown open link with an error, and any other launch with no referring object.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

public class Branch {
    public interface BranchUniversalReferralInitListener {
        void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError error);
    }

    private static final String SCHEME = "tingles";
    private static final String HOST = "open";
    private static final Branch instance = new Branch();

    private final Map<String, BranchUniversalObject> objects = new ConcurrentHashMap<>();
    private final Map<String, LinkProperties> properties = new ConcurrentHashMap<>();

    public static Branch getAutoInstance(Context context) {
        return instance;
    }

    public static Branch getInstance() {
        return instance;
    }

    /** Called by BranchUniversalObject.getShortUrl. */
    public String makeLink(BranchUniversalObject object, LinkProperties linkProperties) {
        String id = UUID.randomUUID().toString();
        objects.put(id, object);
        properties.put(id, linkProperties);
        return SCHEME + "://" + HOST + "/" + id;
    }

    public boolean initSession(BranchUniversalReferralInitListener listener, Uri data, Activity activity) {
        if (data == null || !SCHEME.equalsIgnoreCase(data.getScheme()) || !HOST.equalsIgnoreCase(data.getHost())) {
            listener.onInitFinished(null, null, null);
            return true;
        }
        List<String> segments = data.getPathSegments();
        BranchUniversalObject object = segments.size() == 1 ? objects.get(segments.get(0)) : null;
        if (object == null) {
            listener.onInitFinished(null, null, new BranchError("Unknown link: " + data));
            return false;
        }
        listener.onInitFinished(object, properties.get(segments.get(0)), null);
        return true;
    }
}
