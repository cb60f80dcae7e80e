package com.quasabex.tingles.auth;

import android.app.Application;
import android.content.Intent;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.Resource;
import com.firebase.ui.auth.viewmodel.SignInViewModelBase;

/**
 * LoginActivity's sign-in operation: ends a provider's sign-in that LoginActivity hands on (failures and social
 * providers) with a result its observer saves or shows.
 */
public class AuthViewModel extends SignInViewModelBase {
    public AuthViewModel(Application application) {
        super(application);
    }

    /** Starts the flow once Play services answer; with no stored credential to offer, the user picks a provider. */
    public void start() {
    }

    /** The provider handler has signed the user in already; a failed response ends the operation with its error. */
    public void startSignIn(IdpResponse response) {
        if (!response.isSuccessful()) {
            setResult(Resource.forFailure(response.getError()));
            return;
        }
        handleSuccess(response, null);
    }

    /** No provider here starts a screen of its own, so no result comes back to this operation. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
