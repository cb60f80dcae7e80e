/*
 * Routes each of the eleven sync model classes to its own paired class for table creation, schema
 * validation, table name lookup, instance construction and copy-or-update. Each routing method
 * tests the class against the same eleven entries in the same order and calls the matching pair. A
 * class that matches none ends by throwing the exception from getMissingProxyClassException. The
 * supported set is built once in a static block and exposed unmodifiable, and @RealmModule marks
 * the class as a Realm module.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

// Module mediator for the model classes of the sync module.

@RealmModule
class SyncModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Fixed once the class is initialized; getModelClasses hands out this same instance, and the
     * unmodifiable wrapper rejects changes by callers.
     */
    private static final Set<Class<? extends V>> modelClasses;
    static {
        // A HashSet is used, so iterating over the finished set does not follow the order of the
        // add calls.
        Set<Class<? extends V>> modelClassesSet = new HashSet<Class<? extends V>>();
        modelClassesSet.add(app.shared.core.data.model.sync.SyncEntry.class);
        modelClassesSet.add(app.shared.core.data.model.sync.SyncRecord.class);
        modelClassesSet.add(app.shared.core.data.model.sync.SyncItem.class);
        modelClassesSet.add(app.shared.core.data.model.sync.SyncObject.class);
        modelClassesSet.add(app.shared.core.data.model.sync.SyncData.class);
        modelClassesSet.add(app.shared.core.data.model.sync.SyncEntity.class);
        modelClassesSet.add(app.shared.core.data.model.sync.SyncElement.class);
        modelClassesSet.add(app.shared.core.data.model.sync.SyncValue.class);
        modelClassesSet.add(app.shared.core.data.model.sync.SyncInfo.class);
        modelClassesSet.add(app.shared.core.data.model.sync.SyncUnit.class);
        modelClassesSet.add(app.shared.core.data.model.sync.SyncDocument.class);
        modelClasses = Collections.unmodifiableSet(modelClassesSet);
    }

    /**
     * Passes the schema unchanged to the static a of the class paired with the model class.
     */
    @Override
    public Table createTable(Class<? extends V> clazz, io.realm.internal.f_2 schema) {
        // Every lookup here except copyOrUpdate passes the class through checkClass before
        // matching.
        checkClass(clazz);

        // Matching uses exact class equality, so a subclass of a model passed here falls through
        // to the exception.
        if (clazz.equals(app.shared.core.data.model.sync.SyncEntry.class)) {
            return m.a(schema);
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncRecord.class)) {
            return G.a(schema);
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncItem.class)) {
            return C.a(schema);
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncObject.class)) {
            return s.a(schema);
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncData.class)) {
            return io.realm.E.a(schema);
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncEntity.class)) {
            return w.a(schema);
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncElement.class)) {
            return A.a(schema);
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncValue.class)) {
            return o.a(schema);
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncInfo.class)) {
            return y.a(schema);
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncUnit.class)) {
            return u.a(schema);
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncDocument.class)) {
            return q.a(schema);
        } else {
            // Reached for any class outside the eleven; the exception is thrown rather than a
            // value returned.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same routing as createTable, but to each paired class's static b with the schema.
     */
    @Override
    public io.realm.internal.ColumnInfo validateTable(Class<? extends V> clazz, io.realm.internal.f_2 schema) {
        checkClass(clazz);

        if (clazz.equals(app.shared.core.data.model.sync.SyncEntry.class)) {
            return m.b(schema);
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncRecord.class)) {
            return G.b(schema);
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncItem.class)) {
            return C.b(schema);
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncObject.class)) {
            return s.b(schema);
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncData.class)) {
            return io.realm.E.b(schema);
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncEntity.class)) {
            return w.b(schema);
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncElement.class)) {
            return A.b(schema);
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncValue.class)) {
            return o.b(schema);
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncInfo.class)) {
            return y.b(schema);
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncUnit.class)) {
            return u.b(schema);
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncDocument.class)) {
            return q.b(schema);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same routing, to a static no-argument method whose name differs between pairs (W, V, Y or
     * X); its string is returned as the table name.
     */
    @Override
    public String getTableName(Class<? extends V> clazz) {
        checkClass(clazz);

        if (clazz.equals(app.shared.core.data.model.sync.SyncEntry.class)) {
            return m.W();
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncRecord.class)) {
            return G.V();
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncItem.class)) {
            return C.W();
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncObject.class)) {
            return s.W();
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncData.class)) {
            return io.realm.E.V();
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncEntity.class)) {
            return w.V();
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncElement.class)) {
            return A.Y();
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncValue.class)) {
            return o.W();
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncInfo.class)) {
            return y.V();
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncUnit.class)) {
            return u.X();
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncDocument.class)) {
            return q.W();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the paired class from the column info and casts it to the requested model class;
     * Class.cast checks the type at run time, and the extra (E) cast only fits the generic return
     * type.
     */
    @Override
    public <E extends V> E newInstance(Class<E> clazz, io.realm.internal.ColumnInfo columnInfo) {
        checkClass(clazz);

        if (clazz.equals(app.shared.core.data.model.sync.SyncEntry.class)) {
            return (E) clazz.cast(new m(columnInfo));
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncRecord.class)) {
            return (E) clazz.cast(new G(columnInfo));
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncItem.class)) {
            return (E) clazz.cast(new C(columnInfo));
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncObject.class)) {
            return (E) clazz.cast(new s(columnInfo));
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncData.class)) {
            // Inside this method a bare E would name the type parameter, so the class is written
            // fully qualified.
            return (E) clazz.cast(new io.realm.E(columnInfo));
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncEntity.class)) {
            return (E) clazz.cast(new w(columnInfo));
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncElement.class)) {
            return (E) clazz.cast(new A(columnInfo));
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncValue.class)) {
            return (E) clazz.cast(new o(columnInfo));
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncInfo.class)) {
            return (E) clazz.cast(new y(columnInfo));
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncUnit.class)) {
            return (E) clazz.cast(new u(columnInfo));
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncDocument.class)) {
            return (E) clazz.cast(new q(columnInfo));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the same unmodifiable set on every call.
     */
    @Override
    public Set<Class<? extends V>> getModelClasses() {
        return modelClasses;
    }

    /**
     * Here the class comes from the object rather than from an argument, and checkClass is not
     * called.
     */
    @Override
    public <E extends V> E copyOrUpdate(Realm realm, E obj, boolean update, Map<V,
            io.realm.internal.RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original model type
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof io.realm.internal.RealmObjectProxy)
                ? (Class<E>) obj.getClass().getSuperclass()
                : (Class<E>) obj.getClass();

        // After the superclass step, a proxy and a plain instance of the same model resolve to the
        // same branch; the object is cast to that model and passed on with realm, update and cache
        // unchanged.
        if (clazz.equals(app.shared.core.data.model.sync.SyncEntry.class)) {
            return (E) clazz.cast(m.b(realm, (app.shared.core.data.model.sync.SyncEntry) obj, update, cache));
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncRecord.class)) {
            return (E) clazz.cast(G.b(realm, (app.shared.core.data.model.sync.SyncRecord) obj, update, cache));
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncItem.class)) {
            return (E) clazz.cast(C.b(realm, (app.shared.core.data.model.sync.SyncItem) obj, update, cache));
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncObject.class)) {
            return (E) clazz.cast(s.b(realm, (app.shared.core.data.model.sync.SyncObject) obj, update, cache));
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncData.class)) {
            return (E) clazz.cast(io.realm.E.b(realm, (app.shared.core.data.model.sync.SyncData) obj, update, cache));
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncEntity.class)) {
            return (E) clazz.cast(w.b(realm, (app.shared.core.data.model.sync.SyncEntity) obj, update, cache));
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncElement.class)) {
            return (E) clazz.cast(A.b(realm, (app.shared.core.data.model.sync.SyncElement) obj, update, cache));
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncValue.class)) {
            return (E) clazz.cast(o.b(realm, (app.shared.core.data.model.sync.SyncValue) obj, update, cache));
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncInfo.class)) {
            return (E) clazz.cast(y.b(realm, (app.shared.core.data.model.sync.SyncInfo) obj, update, cache));
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncUnit.class)) {
            return (E) clazz.cast(u.b(realm, (app.shared.core.data.model.sync.SyncUnit) obj, update, cache));
        } else if (clazz.equals(app.shared.core.data.model.sync.SyncDocument.class)) {
            return (E) clazz.cast(q.b(realm, (app.shared.core.data.model.sync.SyncDocument) obj, update, cache));
        } else {
            // Reached for an object whose resolved class is not one of the eleven models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports true unconditionally; no other method here reads it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
