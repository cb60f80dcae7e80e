// Stand-in for the link SDK's key names (io.branch.sdk.android:library): the session parameters telling that a link
// was clicked and that this is the install's first session. The stand-in's sessions set neither.
package io.branch.referral;

public class Defines {
    public enum Jsonkey {
        Clicked_Branch_Link("+clicked_branch_link"),
        IsFirstSession("+is_first_session");

        private final String key;

        Jsonkey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
