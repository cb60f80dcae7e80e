package com.quasabex.tingles.base.utils.firebase;

import com.google.firebase.database.a;
import com.google.firebase.database.b;
import com.google.firebase.database.p_2;

import io.reactivex.functions.i_2;
import io.reactivex.m_2;

/**
 * A set of tools that expose Firebase database queries as RxJava streams.
 */
public class RxFirebaseDatabase {

    static {
        i_2<a> hasValue = a::b;
    }

    /**
     * Reads the query's value once.
     *
     * @param query  database query
     * @return a stream that emits the snapshot if it exists and completes otherwise
     */
    public static m_2<a> observeSingleValue(final com.google.firebase.database.m_2 query) {
        return m_2.c(emitter ->
                query.b(new p_2() {
                    @Override
                    public void a(final b error) {
                        // An error is forwarded only when the emitter's own check passes.
                        if (!emitter.h())
                            emitter.a(new RxFirebaseDataException(error));
                    }

                    @Override
                    public void b(final a snapshot) {
                        if (snapshot.b()) {
                            emitter.c(snapshot);
                        } else {
                            emitter.b();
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
    public static io.reactivex.i_2<a> observeValueEvents(final com.google.firebase.database.m_2 query) {
        return observeValueEventsWithStrategy(query, io.reactivex.a.DROP);
    }

    /**
     * Listens to every value change of the query; the listener is removed on cancellation.
     *
     * @param query database query
     * @param strategy Backpressure support for RxJava2 Flowable
     * @return a Flowable which notified values from Query as {@link a}
     */
    public static io.reactivex.i_2<a> observeValueEventsWithStrategy(final com.google.firebase.database.m_2 query,
                                                                            final io.reactivex.a strategy) {
        return io.reactivex.i_2.h(emitter -> {
            // One listener object serves both registration and removal, so the same instance must
            // reach both calls.
            final p_2 listener = new p_2() {
                @Override
                public void a(final b error) {
                    // Errors that arrive after cancellation are not forwarded downstream.
                    if (!emitter.isCancelled())
                        emitter.a(new RxFirebaseDataException(error));
                }

                @Override
                public void b(final a dataSnapshot) {
                    // Every change is emitted, including snapshots without data. This differs from
                    // observeSingleValue, which completes instead.
                    emitter.e(dataSnapshot);
                }
            };
            // The removal action is attached before the listener is added, so cancellation always
            // has a listener to take off the query.
            emitter.c(() -> query.g(listener));
            query.c(listener);
        }, strategy);
    }
}
