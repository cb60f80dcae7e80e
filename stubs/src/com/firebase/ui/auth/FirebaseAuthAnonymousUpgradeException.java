// Stand-in for FirebaseUI Auth's anonymous-upgrade conflict (not served by the registry): see AuthUI.java.
package com.firebase.ui.auth;

public class FirebaseAuthAnonymousUpgradeException extends Exception {
    private final IdpResponse response;

    public FirebaseAuthAnonymousUpgradeException(int code, IdpResponse response) {
        super("Anonymous account can't be upgraded (code " + code + ")");
        this.response = response;
    }

    public IdpResponse getResponse() {
        return response;
    }
}
