// Stand-in for FirebaseUI Auth's GenericIdpSignInHandler (not served by the registry): not available here. See AuthUI.java.
package com.firebase.ui.auth.data.remote;

import android.app.Application;

import com.firebase.ui.auth.AuthUI;

public class GenericIdpSignInHandler extends UnavailableSignInHandler<AuthUI.IdpConfig> {
    public GenericIdpSignInHandler(Application application) {
        super(application);
    }
}
