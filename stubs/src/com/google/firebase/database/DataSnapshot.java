// Stand-in for the Firebase Realtime Database snapshot (not served by the registry): a copy of one location's
// value in the in-memory tree, with its children listed by key or by the query's ordering.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;
    private final Comparator<DataSnapshot> order;

    DataSnapshot(DatabaseReference ref, Object value, Comparator<DataSnapshot> order) {
        this.ref = ref;
        this.value = value;
        this.order = order;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public DataSnapshot child(String path) {
        DatabaseReference childRef = ref.child(path);
        Object node = value;
        for (String key : childRef.path.subList(ref.path.size(), childRef.path.size())) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return new DataSnapshot(childRef, node, null);
    }

    public boolean hasChildren() {
        return value instanceof Map;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue(), null));
            }
        }
        children.sort(order != null ? order : Comparator.comparing(DataSnapshot::getKey, ValueMapper.KEY_ORDER));
        return children;
    }

    /** Boolean, Long, Double, String, or a Map of the children; null when nothing is stored. */
    public Object getValue() {
        return ValueMapper.fromPlain(value, Object.class);
    }

    public <T> T getValue(Class<T> valueType) {
        return ValueMapper.fromPlain(value, valueType);
    }

    public <T> T getValue(GenericTypeIndicator<T> typeIndicator) {
        return ValueMapper.fromPlain(value, typeIndicator.type());
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }
}
