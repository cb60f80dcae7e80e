package com.quasabex.tingles.base.utils.firebase;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.functions.Predicate;

/**
 * A set of tools that expose Firebase database queries as RxJava streams.
 */
public class RxFirebaseDatabase {

    static {
        Predicate<DataSnapshot> hasValue = DataSnapshot::exists;
    }

    /**
     * Reads the query's value once.
     *
     * @param query  database query
     * @return a stream that emits the snapshot if it exists and completes otherwise
     */
    public static Maybe<DataSnapshot> observeSingleValue(final Query query) {
        return Maybe.create(emitter ->
                query.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(final DatabaseError error) {
                        // An error is forwarded only when the emitter's own check passes.
                        if (!emitter.isDisposed())
                            emitter.onError(new RxFirebaseDataException(error));
                    }

                    @Override
                    public void onDataChange(final DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                            emitter.onSuccess(snapshot);
                        } else {
                            emitter.onComplete();
                        }
                    }
                })
        );
    }

    /**
     * Default BackpressureStrategy is DROP
     *
     * @see #observeValueEventsWithStrategy
     */
    public static Flowable<DataSnapshot> observeValueEvents(final Query query) {
        return observeValueEventsWithStrategy(query, BackpressureStrategy.DROP);
    }

    /**
     * Listens to every value change of the query; the listener is removed on cancellation.
     *
     * @param query database query
     * @param strategy Backpressure support for RxJava2 Flowable
     * @return a Flowable which notified values from Query as {@link DataSnapshot}
     */
    public static Flowable<DataSnapshot> observeValueEventsWithStrategy(final Query query,
                                                                            final BackpressureStrategy strategy) {
        return Flowable.create(emitter -> {
            // One listener object serves both registration and removal, so the same instance must
            // reach both calls.
            final ValueEventListener listener = new ValueEventListener() {
                @Override
                public void onCancelled(final DatabaseError error) {
                    // Errors that arrive after cancellation are not forwarded downstream.
                    if (!emitter.isCancelled())
                        emitter.onError(new RxFirebaseDataException(error));
                }

                @Override
                public void onDataChange(final DataSnapshot dataSnapshot) {
                    // Every change is emitted, including snapshots without data. This differs from
                    // observeSingleValue, which completes instead.
                    emitter.onNext(dataSnapshot);
                }
            };
            // The removal action is attached before the listener is added, so cancellation always
            // has a listener to take off the query.
            emitter.setCancellable(() -> query.removeEventListener(listener));
            query.addValueEventListener(listener);
        }, strategy);
    }
}
