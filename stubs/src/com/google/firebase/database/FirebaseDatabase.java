// Stand-in for the Firebase Realtime Database (not served by the registry): one in-memory tree per database URL.
// Values are set, read, listened to and changed in transactions on this machine only; nothing is persisted and
// nothing reaches a network. Listeners are called on the thread that registers them or changes the data.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final String DEFAULT_URL = "default";
    private static final Map<String, FirebaseDatabase> instances = new HashMap<>();

    /** The tree: a map of child name to Boolean, Long, Double, String or a further non-empty map. */
    private final TreeMap<String, Object> root = new TreeMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return getInstance(DEFAULT_URL);
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        FirebaseDatabase database = instances.get(url);
        if (database == null) {
            database = new FirebaseDatabase();
            instances.put(url, database);
        }
        return database;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** The tree lives in memory only, so there is nothing to switch. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return ValueMapper.copy(node);
    }

    void write(List<String> path, Object plainValue) {
        List<Runnable> calls;
        synchronized (this) {
            calls = apply(path, plainValue);
        }
        for (Runnable call : calls) call.run();
    }

    /** Runs the handler on the current value and writes its result, with no other change in between. */
    void runTransaction(DatabaseReference ref, Transaction.Handler handler) {
        Transaction.Result result;
        DatabaseError error = null;
        List<Runnable> calls = new ArrayList<>();
        Object after;
        synchronized (this) {
            MutableData data = new MutableData(ref.getKey(), read(ref.path));
            try {
                result = handler.doTransaction(data);
            } catch (RuntimeException e) {
                result = Transaction.abort();
                error = DatabaseError.fromException(e);
            }
            if (result.isSuccess()) calls = apply(ref.path, result.data.value);
            after = read(ref.path);
        }
        for (Runnable call : calls) call.run();
        handler.onComplete(error, result.isSuccess(), new DataSnapshot(ref, after, null));
    }

    /** Changes the tree (the caller holds the lock) and returns the listener calls the change makes. */
    private List<Runnable> apply(List<String> path, Object plainValue) {
        List<Runnable> calls = new ArrayList<>();
        List<Object> before = new ArrayList<>();
        for (Registration r : registrations) before.add(read(r.query.path));
        put(path, plainValue);
        for (int i = 0; i < before.size(); i++) {
            Registration r = registrations.get(i);
            Object now = read(r.query.path);
            if (!Objects.equals(before.get(i), now)) calls.add(() -> r.listener.onDataChange(r.query.snapshot(now)));
        }
        return calls;
    }

    void addListener(Query query, ValueEventListener listener, boolean once) {
        Object value;
        synchronized (this) {
            value = read(query.path);
            if (!once) registrations.add(new Registration(query, listener));
        }
        listener.onDataChange(query.snapshot(value));
    }

    synchronized void removeListener(Query query, ValueEventListener listener) {
        registrations.removeIf(r -> r.listener == listener && r.query.path.equals(query.path));
    }

    @SuppressWarnings("unchecked")
    private void put(List<String> path, Object value) {
        if (path.isEmpty()) {
            root.clear();
            if (value instanceof Map) root.putAll((Map<String, Object>) value);
            return;
        }
        // Walk down, making maps where needed, then prune maps left empty by a removal.
        List<TreeMap<String, Object>> parents = new ArrayList<>();
        TreeMap<String, Object> node = root;
        for (int i = 0; i < path.size() - 1; i++) {
            parents.add(node);
            Object child = node.get(path.get(i));
            if (!(child instanceof TreeMap)) {
                child = new TreeMap<String, Object>();
                node.put(path.get(i), child);
            }
            node = (TreeMap<String, Object>) child;
        }
        String last = path.get(path.size() - 1);
        if (value == null) node.remove(last); else node.put(last, value);
        for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
            parents.get(i).remove(path.get(i));
            node = parents.get(i);
        }
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }
}
