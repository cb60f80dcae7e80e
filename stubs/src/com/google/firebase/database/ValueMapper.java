// Part of the Firebase Realtime Database stand-in (not served by the registry): turns app values (numbers,
// strings, maps, lists, objects with getters/setters or fields) into the plain tree values and back.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ValueMapper {
    private ValueMapper() {
    }

    /** Keys that are whole numbers come first, by number, then the others by text. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long x = asIndex(a), y = asIndex(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    /** null, false, true, numbers, strings, then nodes. */
    static final Comparator<Object> VALUE_ORDER = (a, b) -> {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    };

    private static int rank(Object v) {
        if (v == null) return 0;
        if (Boolean.FALSE.equals(v)) return 1;
        if (Boolean.TRUE.equals(v)) return 2;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    private static Long asIndex(String key) {
        try {
            return Long.parseLong(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A deep copy of a tree value. */
    @SuppressWarnings("unchecked")
    static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        TreeMap<String, Object> copy = new TreeMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) copy.put(e.getKey(), copy(e.getValue()));
        return copy;
    }

    /** The tree form of an app value: null, Boolean, Long, Double, String or a non-empty TreeMap. */
    static Object toPlain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) {
            Number n = (Number) value;
            if (n instanceof Double || n instanceof Float) {
                double d = n.doubleValue();
                if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.0E15) return (long) d;
                return d;
            }
            return n.longValue();
        }
        // A Character becomes its one-letter String here and an enum its name. The Firebase mapper
        // also stores enums by name, but it throws on a Character and asks for a String instead.
        if (value instanceof Character || value instanceof Enum) return value.toString();
        TreeMap<String, Object> node = new TreeMap<>();
        if (value instanceof Map) {
            // Any key type is accepted and turned into text with String.valueOf, so a map keyed by
            // 1 stores the key "1". The Firebase mapper throws on maps whose keys are not Strings.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) put(node, String.valueOf(e.getKey()), e.getValue());
        } else if (value instanceof Collection || value instanceof Object[]) {
            int i = 0;
            // Object arrays are stored like lists, each item under its index "0", "1" and so on.
            // The Firebase mapper throws on arrays and asks for a List instead.
            for (Object item : value instanceof Collection ? (Collection<?>) value : java.util.Arrays.asList((Object[]) value)) {
                put(node, String.valueOf(i++), item);
            }
        } else {
            for (Method m : value.getClass().getMethods()) {
                String name = propertyName(m);
                if (name != null) put(node, name, invoke(m, value));
            }
            for (Field f : value.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !node.containsKey(f.getName())) put(node, f.getName(), get(f, value));
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void put(TreeMap<String, Object> node, String key, Object value) {
        Object plain = toPlain(value);
        if (plain != null) node.put(key, plain);
    }

    private static String propertyName(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.getDeclaringClass() == Object.class) return null;
        String n = m.getName();
        if (n.startsWith("get") && n.length() > 3) return decapitalize(n.substring(3));
        if (n.startsWith("is") && n.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
            return decapitalize(n.substring(2));
        }
        return null;
    }

    private static String decapitalize(String s) {
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    /** Reads a tree value as the given type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> T fromPlain(Object plain, Type type) {
        if (plain == null) return null;
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        if (raw == Object.class) return (T) toApp(plain);
        if (raw == String.class) return (T) expect(plain, String.class, type);
        if (raw == Boolean.class || raw == boolean.class) return (T) expect(plain, Boolean.class, type);
        if (raw == Long.class || raw == long.class) return (T) Long.valueOf(number(plain, type).longValue());
        if (raw == Integer.class || raw == int.class) return (T) Integer.valueOf(number(plain, type).intValue());
        if (raw == Double.class || raw == double.class) return (T) Double.valueOf(number(plain, type).doubleValue());
        if (raw == Float.class || raw == float.class) return (T) Float.valueOf(number(plain, type).floatValue());
        if (raw.isEnum()) return (T) Enum.valueOf((Class<? extends Enum>) raw, expect(plain, String.class, type));
        Map<String, Object> node = (Map<String, Object>) expect(plain, Map.class, type);
        Type[] args = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : new Type[] {Object.class, Object.class};
        if (Map.class.isAssignableFrom(raw)) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Object> e : node.entrySet()) map.put(e.getKey(), fromPlain(e.getValue(), args[args.length - 1]));
            return (T) map;
        }
        if (List.class.isAssignableFrom(raw) || raw == Collection.class) {
            List<Object> list = new ArrayList<>();
            List<String> keys = new ArrayList<>(node.keySet());
            keys.sort(KEY_ORDER);
            for (String key : keys) list.add(fromPlain(node.get(key), args[0]));
            return (T) list;
        }
        return (T) toObject(node, raw);
    }

    private static Object toApp(Object plain) {
        return plain instanceof Map ? fromPlain(plain, Map.class) : plain;
    }

    private static <V> V expect(Object plain, Class<V> kind, Type type) {
        if (!kind.isInstance(plain)) {
            throw new DatabaseException("Failed to convert value of type " + plain.getClass().getName() + " to " + type);
        }
        return kind.cast(plain);
    }

    private static Number number(Object plain, Type type) {
        return expect(plain, Number.class, type);
    }

    /** Fills an object made with its no-argument constructor through its setters, else its fields. */
    private static Object toObject(Map<String, Object> node, Class<?> raw) {
        Object target;
        try {
            Constructor<?> constructor = raw.getDeclaredConstructor();
            constructor.setAccessible(true);
            target = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + raw.getName() + " does not define a no-argument constructor.", e);
        }
        for (Map.Entry<String, Object> e : node.entrySet()) {
            String setter = "set" + Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1);
            boolean done = false;
            for (Method m : raw.getMethods()) {
                if (m.getName().equals(setter) && m.getParameterCount() == 1) {
                    invoke(m, target, (Object) fromPlain(e.getValue(), m.getGenericParameterTypes()[0]));
                    done = true;
                    break;
                }
            }
            if (!done) {
                try {
                    Field f = raw.getField(e.getKey());
                    f.set(target, fromPlain(e.getValue(), f.getGenericType()));
                } catch (NoSuchFieldException ignored) {
                    // a stored property the class has no member for is skipped
                } catch (IllegalAccessException ex) {
                    throw new DatabaseException("Can't set " + e.getKey(), ex);
                }
            }
        }
        return target;
    }

    private static Object invoke(Method m, Object target, Object... args) {
        try {
            return m.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Can't call " + m.getName(), e);
        }
    }

    private static Object get(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new DatabaseException("Can't read " + f.getName(), e);
        }
    }
}
