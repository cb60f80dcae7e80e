// Stand-in for FirebaseUI Auth's error (not served by the registry): see AuthUI.java.
package com.firebase.ui.auth;

public class FirebaseUiException extends Exception {
    private final int errorCode;

    public FirebaseUiException(int code, String message) {
        super(message);
        errorCode = code;
    }

    public FirebaseUiException(int code, Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
        errorCode = code;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
