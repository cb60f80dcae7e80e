// Stand-in for the link SDK's content object (io.branch.sdk.android:library, which needs its maker's server to make a
// link): holds what is shared and makes a link on this machine's terms, tingles://open/<id>, remembering this object
// and its link properties under that id for the process, so that Branch.initSession answers for the link.
package io.branch.indexing;

import android.content.Context;

import io.branch.referral.Branch;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

public class BranchUniversalObject {
    private String canonicalIdentifier;
    private String canonicalUrl;
    private String title;
    private String contentDescription;
    private String contentImageUrl;
    private ContentMetadata contentMetadata = new ContentMetadata();

    public BranchUniversalObject setCanonicalIdentifier(String canonicalIdentifier) {
        this.canonicalIdentifier = canonicalIdentifier;
        return this;
    }

    public BranchUniversalObject setCanonicalUrl(String canonicalUrl) {
        this.canonicalUrl = canonicalUrl;
        return this;
    }

    public BranchUniversalObject setTitle(String title) {
        this.title = title;
        return this;
    }

    public BranchUniversalObject setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    public BranchUniversalObject setContentImageUrl(String contentImageUrl) {
        this.contentImageUrl = contentImageUrl;
        return this;
    }

    public BranchUniversalObject setContentMetadata(ContentMetadata contentMetadata) {
        this.contentMetadata = contentMetadata;
        return this;
    }

    public ContentMetadata getContentMetadata() {
        return contentMetadata;
    }

    /** The link is made here, with no server, so there is never a long-URL fallback to take. */
    public String getShortUrl(Context context, LinkProperties linkProperties, boolean defaultToLongUrl) {
        return Branch.getAutoInstance(context).makeLink(this, linkProperties);
    }
}
