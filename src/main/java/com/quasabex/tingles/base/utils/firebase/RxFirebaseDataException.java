/*
 * Checked exception that wraps a Firebase DatabaseError and shows it only through toString.
 */
package com.quasabex.tingles.base.utils.firebase;

import com.google.firebase.database.DatabaseError;

/**
 * When a firebase {@link DatabaseError} is encountered.
 */

public class RxFirebaseDataException extends Exception {

    protected DatabaseError error;

    public RxFirebaseDataException(DatabaseError error) {
        this.error = error;
    }

    @Override
    public String toString() {
        // getMessage stays null because no message reaches the superclass, so this string is the
        // only place the error appears.
        return "RxFirebaseDataException{" + "error=" + error +
                '}';
    }
}
