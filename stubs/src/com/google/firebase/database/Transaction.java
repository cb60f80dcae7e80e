// Stand-in for the Firebase Realtime Database Transaction (not served by the registry): a handler computes the
// new value of a location from its current one; FirebaseDatabase runs it with no other change in between.
package com.google.firebase.database;

public class Transaction {
    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static final class Result {
        private final boolean success;
        final MutableData data;

        private Result(boolean success, MutableData data) {
            this.success = success;
            this.data = data;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    public static Result success(MutableData resultData) {
        return new Result(true, resultData);
    }

    public static Result abort() {
        return new Result(false, null);
    }
}
