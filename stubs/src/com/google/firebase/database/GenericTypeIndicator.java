// Stand-in for the Firebase Realtime Database GenericTypeIndicator (not served by the registry): a subclass names
// the type a snapshot is read into, e.g. `class UserToken : GenericTypeIndicator<User>()`.
package com.google.firebase.database;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class GenericTypeIndicator<T> {
    Type type() {
        Class<?> c = getClass();
        while (c.getSuperclass() != GenericTypeIndicator.class) c = c.getSuperclass();
        Type superType = c.getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) throw new DatabaseException("Not a direct subclass of GenericTypeIndicator: " + superType);
        return ((ParameterizedType) superType).getActualTypeArguments()[0];
    }
}
