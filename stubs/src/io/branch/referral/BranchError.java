// Stand-in for the link SDK's error (io.branch.sdk.android:library): the message of a session that could not answer.
package io.branch.referral;

public class BranchError {
    private final String message;

    public BranchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
