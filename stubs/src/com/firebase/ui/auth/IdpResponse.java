// Stand-in for FirebaseUI Auth's sign-in result (not served by the registry): the provider, the email and whether
// the account is new, or the error; carried in an Intent under "extra_idp_response". See AuthUI.java.
package com.firebase.ui.auth;

import android.content.Intent;

import java.io.Serializable;

public class IdpResponse implements Serializable {
    private static final String EXTRA = "extra_idp_response";

    private final String providerType;
    private final String email;
    private final boolean newUser;
    private final FirebaseUiException error;

    private IdpResponse(String providerType, String email, boolean newUser, FirebaseUiException error) {
        this.providerType = providerType;
        this.email = email;
        this.newUser = newUser;
        this.error = error;
    }

    public static IdpResponse forSuccess(String providerType, String email, boolean newUser) {
        return new IdpResponse(providerType, email, newUser, null);
    }

    /**
     * Any other exception becomes UNKNOWN_ERROR here, even FirebaseAuthAnonymousUpgradeException;
     * FirebaseUI instead returns the response that exception carries.
     */
    public static IdpResponse from(Exception e) {
        return new IdpResponse(null, null, false,
                e instanceof FirebaseUiException ? (FirebaseUiException) e : new FirebaseUiException(ErrorCodes.UNKNOWN_ERROR, e));
    }

    public static IdpResponse fromResultIntent(Intent resultIntent) {
        return resultIntent == null ? null : (IdpResponse) resultIntent.getSerializableExtra(EXTRA);
    }

    public static Intent getErrorIntent(Exception e) {
        return from(e).toIntent();
    }

    public Intent toIntent() {
        return new Intent().putExtra(EXTRA, this);
    }

    public boolean isSuccessful() {
        return error == null;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public String getProviderType() {
        return providerType;
    }

    public String getEmail() {
        return email;
    }

    public FirebaseUiException getError() {
        return error;
    }
}
