// Stand-in for FirebaseUI Auth's sign-in view model base (not served by the registry): the signed-in user of the
// FirebaseAuth stand-in and the operation's result. See AuthUI.java.
package com.firebase.ui.auth.viewmodel;

import android.app.Application;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.firebase.ui.auth.data.model.Resource;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public abstract class SignInViewModelBase extends OperableViewModel<FlowParameters, Resource<IdpResponse>> {
    protected SignInViewModelBase(Application application) {
        super(application);
    }

    public FirebaseAuth getAuth() {
        return FirebaseAuth.getInstance();
    }

    public FirebaseUser getCurrentUser() {
        return getAuth().getCurrentUser();
    }

    protected void handleSuccess(IdpResponse response, AuthResult result) {
        setResult(Resource.forSuccess(response));
    }
}
