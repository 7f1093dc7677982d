/*
 * Stand-in for ObjectBox 2.9.1 (io.objectbox). The served objectbox-java needs its native library,
 * which is served for x86_64 Linux only, and this project must run on Arm too; so the store is kept
 * in memory behind the API that the app and its checked-in generated code (MyObjectBox,
 * ShoppingDishEntity_, ShoppingDishEntityCursor) call, with only those members.
 */
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stored objects of one entity, as rows of property values keyed by id. Every read builds new
 * objects from the rows, so changing an object changes nothing stored until it is put again.
 */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    synchronized long store(long key, Map<Integer, Object> row) {
        long id = key != 0 ? key : (rows.isEmpty() ? 1 : rows.lastKey() + 1);
        rows.put(id, row);
        return id;
    }

    public synchronized long put(T entity) {
        long handle = Cursor.open(this, new Transaction(store), info);
        try {
            @SuppressWarnings("unchecked")
            Cursor<T> cursor = (Cursor<T>) Cursor.of(handle);
            return cursor.put(entity);
        } finally {
            Cursor.close(handle);
        }
    }

    public synchronized void put(Collection<T> entities) {
        for (T entity : entities) put(entity);
    }

    public synchronized T get(long id) {
        Map<Integer, Object> row = rows.get(id);
        return row == null ? null : read(id, row);
    }

    public synchronized List<T> getAll() {
        List<T> all = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> e : rows.entrySet()) all.add(read(e.getKey(), e.getValue()));
        return all;
    }

    public synchronized void remove(long id) {
        rows.remove(id);
    }

    public synchronized void remove(T entity) {
        rows.remove(info.getIdGetter().getId(entity));
    }

    public synchronized void remove(Collection<T> entities) {
        for (T entity : entities) remove(entity);
    }

    public synchronized void removeAll() {
        rows.clear();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** The value of a property in a stored row, as the entity's field holds it. */
    public static Object value(Property<?> property, Map<Integer, Object> row) {
        Object raw = row.get(property.id);
        if (raw == null) return null;
        Class<?> type = property.type;
        if (type == Boolean.class || type == boolean.class) return ((Number) raw).intValue() != 0;
        if (type == Integer.class || type == int.class) return ((Number) raw).intValue();
        if (type == Long.class || type == long.class) return ((Number) raw).longValue();
        if (type == Float.class || type == float.class) return ((Number) raw).floatValue();
        if (type == Double.class || type == double.class) return ((Number) raw).doubleValue();
        if (type == Date.class) return new Date(((Number) raw).longValue());
        return raw;
    }

    public synchronized List<Map.Entry<Long, Map<Integer, Object>>> rows() {
        return new ArrayList<>(rows.entrySet());
    }

    public T read(long id, Map<Integer, Object> row) {
        try {
            T entity = info.getEntityClass().getDeclaredConstructor().newInstance();
            for (Property<T> property : info.getAllProperties()) {
                Field field = info.getEntityClass().getDeclaredField(property.name);
                field.setAccessible(true);
                Object value = property.isId ? (Object) id : value(property, row);
                if (value != null || !field.getType().isPrimitive()) field.set(entity, value);
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + info.getEntityName(), e);
        }
    }
}
