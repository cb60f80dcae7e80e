// Stand-in for FirebaseUI Auth's cancelled sign-in (not served by the registry): see AuthUI.java.
package com.firebase.ui.auth.data.model;

import com.firebase.ui.auth.ErrorCodes;
import com.firebase.ui.auth.FirebaseUiException;

public class UserCancellationException extends FirebaseUiException {
    public UserCancellationException() {
        super(ErrorCodes.UNKNOWN_ERROR, "User cancelled the sign-in flow.");
    }
}
