// Stand-in for the Firebase Realtime Database MutableData (not served by the registry): the value a transaction
// handler reads and replaces.
package com.google.firebase.database;

public class MutableData {
    private final String key;
    Object value;

    MutableData(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return ValueMapper.fromPlain(value, Object.class);
    }

    public <T> T getValue(Class<T> valueType) {
        return ValueMapper.fromPlain(value, valueType);
    }

    public void setValue(Object value) {
        this.value = ValueMapper.toPlain(value);
    }
}
