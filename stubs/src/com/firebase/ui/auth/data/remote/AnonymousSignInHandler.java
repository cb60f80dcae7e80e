// Stand-in for FirebaseUI Auth's AnonymousSignInHandler (not served by the registry): signs in anonymously with
// the FirebaseAuth stand-in. See AuthUI.java.
package com.firebase.ui.auth.data.remote;

import android.app.Application;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.firebase.ui.auth.data.model.Resource;
import com.firebase.ui.auth.ui.HelperActivityBase;
import com.firebase.ui.auth.viewmodel.ProviderSignInBase;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

public class AnonymousSignInHandler extends ProviderSignInBase<FlowParameters> {
    public AnonymousSignInHandler(Application application) {
        super(application);
    }

    @Override
    public void startSignIn(FirebaseAuth auth, HelperActivityBase activity, String providerId) {
        setResult(Resource.forLoading());
        // Reads the result at once and sets no failure, unlike FirebaseUI, which waits and reports
        // failures.
        AuthResult result = auth.signInAnonymously().getResult();
        setResult(Resource.forSuccess(IdpResponse.forSuccess(providerId, null, result.getAdditionalUserInfo().isNewUser())));
    }
}
