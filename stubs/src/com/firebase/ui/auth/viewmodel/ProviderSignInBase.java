// Stand-in for FirebaseUI Auth's provider sign-in handler base (not served by the registry): starts one provider's
// sign-in and reports its result as the operation. See AuthUI.java.
package com.firebase.ui.auth.viewmodel;

import android.app.Application;
import android.content.Intent;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.Resource;
import com.firebase.ui.auth.ui.HelperActivityBase;
import com.google.firebase.auth.FirebaseAuth;

public abstract class ProviderSignInBase<T> extends OperableViewModel<T, Resource<IdpResponse>> {
    protected ProviderSignInBase(Application application) {
        super(application);
    }

    public abstract void startSignIn(FirebaseAuth auth, HelperActivityBase activity, String providerId);

    /** The stand-in's providers start no other activity, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
