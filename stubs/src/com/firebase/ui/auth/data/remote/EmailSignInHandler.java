// Stand-in for FirebaseUI Auth's EmailSignInHandler (not served by the registry): asks for an email in a dialog
// and signs its user in with the FirebaseAuth stand-in (no password, no check of the address's owner).
// See AuthUI.java.
package com.firebase.ui.auth.data.remote;

import android.app.Application;
import android.text.InputType;
import android.util.Patterns;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.firebase.ui.auth.ErrorCodes;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.Resource;
import com.firebase.ui.auth.data.model.UserCancellationException;
import com.firebase.ui.auth.ui.HelperActivityBase;
import com.firebase.ui.auth.viewmodel.ProviderSignInBase;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

public class EmailSignInHandler extends ProviderSignInBase<Void> {
    public EmailSignInHandler(Application application) {
        super(application);
    }

    @Override
    public void startSignIn(FirebaseAuth auth, HelperActivityBase activity, String providerId) {
        EditText emailField = new EditText(activity);
        emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailField.setHint("Email");
        // FirebaseUI starts its own email screen instead and treats leaving it as a cancellation;
        // here only the Cancel button sets a failure, so a dialog dismissed any other way sets no
        // result.
        new AlertDialog.Builder(activity)
                .setTitle("Sign in with email")
                .setView(emailField)
                .setPositiveButton("Sign in", (dialog, which) -> signIn(auth, emailField.getText().toString().trim()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> setResult(Resource.forFailure(new UserCancellationException())))
                .show();
    }

    private void signIn(FirebaseAuth auth, String email) {
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            setResult(Resource.forFailure(new FirebaseUiException(ErrorCodes.UNKNOWN_ERROR, "That email address isn't correct")));
            return;
        }
        setResult(Resource.forLoading());
        AuthResult result = auth.signInWithEmailAndPassword(email, "").getResult();
        setResult(Resource.forSuccess(IdpResponse.forSuccess("password", email, result.getAdditionalUserInfo().isNewUser())));
    }
}
