// Stand-in for FirebaseUI Auth's GoogleSignInHandler (not served by the registry): not available here.
// See AuthUI.java.
package com.firebase.ui.auth.data.remote;

import android.app.Application;

import com.firebase.ui.auth.AuthUI;

public class GoogleSignInHandler extends UnavailableSignInHandler<GoogleSignInHandler.Params> {
    public GoogleSignInHandler(Application application) {
        super(application);
    }

    public static final class Params {
        final AuthUI.IdpConfig config;

        public Params(AuthUI.IdpConfig config) {
            this.config = config;
        }
    }
}
