// Stand-in for Firestore's DocumentSnapshot: a copy of one document's fields, turned into a bean by toObject.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data == null ? null : new LinkedHashMap<>(data);
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    // Each field goes to the bean's setter "set" + Field (converted to its type); the @DocumentId field gets the id.
    public <T> T toObject(Class<T> type) {
        if (data == null) return null;
        try {
            T bean = type.getConstructor().newInstance();
            for (Map.Entry<String, Object> e : data.entrySet()) {
                String name = "set" + Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1);
                for (Method m : type.getMethods()) {
                    if (m.getName().equals(name) && m.getParameterCount() == 1) {
                        Class<?> to = m.getParameterTypes()[0];
                        if (e.getValue() != null || !to.isPrimitive()) m.invoke(bean, convert(e.getValue(), to));
                        break;
                    }
                }
            }
            for (Field f : type.getDeclaredFields()) {
                if (f.isAnnotationPresent(DocumentId.class)) {
                    f.setAccessible(true);
                    f.set(bean, id);
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot make " + type.getName() + " from document " + id, e);
        }
    }

    private static Object convert(Object v, Class<?> to) {
        if (v == null) return null;
        // Any value becomes its toString() here, where Firestore's mapper fails on a non-string
        // value for a String property.
        if (to == String.class) return v.toString();
        // intValue() wraps an out-of-range number silently, where Firestore fails on a value
        // outside the int range.
        if (to == int.class || to == Integer.class) return ((Number) v).intValue();
        if (to == long.class || to == Long.class) return ((Number) v).longValue();
        if (to == double.class || to == Double.class) return ((Number) v).doubleValue();
        return v;
    }
}
