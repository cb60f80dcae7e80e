// Part of the FirebaseUI Auth stand-in (not served by the registry): a provider that cannot sign in on this machine
// answers with a provider error. See AuthUI.java.
package com.firebase.ui.auth.data.remote;

import android.app.Application;

import com.firebase.ui.auth.ErrorCodes;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.data.model.Resource;
import com.firebase.ui.auth.ui.HelperActivityBase;
import com.firebase.ui.auth.viewmodel.ProviderSignInBase;
import com.google.firebase.auth.FirebaseAuth;

abstract class UnavailableSignInHandler<T> extends ProviderSignInBase<T> {
    UnavailableSignInHandler(Application application) {
        super(application);
    }

    @Override
    public void startSignIn(FirebaseAuth auth, HelperActivityBase activity, String providerId) {
        setResult(Resource.forFailure(new FirebaseUiException(ErrorCodes.PROVIDER_ERROR, providerId + " sign-in is not available on this device")));
    }
}
