package com.quasabex.tingles.base.utils.firebase;

import com.google.firebase.database.b;

/**
 * When a firebase {@link b} is encountered.
 */

public class RxFirebaseDataException extends Exception {

    /**
     * Stored as given. A null error is kept and printed as null.
     */
    protected b error;

    public RxFirebaseDataException(b error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "RxFirebaseDataException{" + "error=" + error +
                '}';
    }
}
