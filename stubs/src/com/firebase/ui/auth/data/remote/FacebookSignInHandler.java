// Stand-in for FirebaseUI Auth's FacebookSignInHandler (not served by the registry): not available here. See AuthUI.java.
package com.firebase.ui.auth.data.remote;

import android.app.Application;

import com.firebase.ui.auth.AuthUI;

public class FacebookSignInHandler extends UnavailableSignInHandler<AuthUI.IdpConfig> {
    public FacebookSignInHandler(Application application) {
        super(application);
    }
}
