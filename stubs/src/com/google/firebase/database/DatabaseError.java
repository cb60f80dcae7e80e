// Stand-in for the Firebase Realtime Database DatabaseError (not served by the registry): why an operation failed.
package com.google.firebase.database;

public class DatabaseError {
    public static final int USER_CODE_EXCEPTION = -11;

    private final int code;
    private final String message;

    private DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static DatabaseError fromException(Throwable e) {
        // The message carries only the exception's toString, where the library appends its stack
        // trace.
        return new DatabaseError(USER_CODE_EXCEPTION, "User code called from the Firebase Database runloop threw an exception:\n" + e);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
