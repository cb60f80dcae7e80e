// Stand-in for FirebaseUI Auth's PhoneSignInHandler (not served by the registry): not available here. See AuthUI.java.
package com.firebase.ui.auth.data.remote;

import android.app.Application;

import com.firebase.ui.auth.AuthUI;

public class PhoneSignInHandler extends UnavailableSignInHandler<AuthUI.IdpConfig> {
    public PhoneSignInHandler(Application application) {
        super(application);
    }
}
