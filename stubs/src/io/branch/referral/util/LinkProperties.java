// Stand-in for the link SDK's link properties (io.branch.sdk.android:library): channel, feature and tags of a made
// link, kept with the link and handed back by Branch.initSession.
package io.branch.referral.util;

import java.util.ArrayList;

public class LinkProperties {
    private String channel;
    private String feature;
    private final ArrayList<String> tags = new ArrayList<>();

    public LinkProperties setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public LinkProperties setFeature(String feature) {
        this.feature = feature;
        return this;
    }

    public LinkProperties addTag(String tag) {
        tags.add(tag);
        return this;
    }
}
