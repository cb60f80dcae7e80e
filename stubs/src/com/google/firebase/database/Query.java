// Stand-in for the Firebase Realtime Database Query (not served by the registry): a location in the in-memory
// tree of FirebaseDatabase, with an optional ordering of the children its snapshots list.
package com.google.firebase.database;

import java.util.Comparator;
import java.util.List;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private final Comparator<DataSnapshot> order;

    Query(FirebaseDatabase database, List<String> path, Comparator<DataSnapshot> order) {
        this.database = database;
        this.path = path;
        this.order = order;
    }

    /** Children are listed by value (null, false, true, numbers, strings, then nodes), ties by key. */
    public Query orderByValue() {
        return new Query(database, path, Comparator.comparing((DataSnapshot s) -> s.getValue(), ValueMapper.VALUE_ORDER)
                .thenComparing(DataSnapshot::getKey, ValueMapper.KEY_ORDER));
    }

    /** Calls the listener with the current value now and again after every change of it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(this, listener, false);
        return listener;
    }

    /** Calls the listener once with the current value. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addListener(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(this, listener);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    DataSnapshot snapshot(Object value) {
        return new DataSnapshot(getRef(), value, order);
    }
}
