/*
 * Stand-in for ObjectBox 2.9.1 (io.objectbox). The served objectbox-java needs its native library,
 * which is served for x86_64 Linux only, and this project must run on Arm too; so the store is kept
 * in memory behind the API that the app and its checked-in generated code (MyObjectBox,
 * ShoppingDishEntity_, ShoppingDishEntityCursor) call, with only those members.
 */
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

/** Holds one Box per entity class. */
public class BoxStore {
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(BoxStoreBuilder builder) {
        for (EntityInfo<?> info : builder.entities) entities.put(info.getEntityClass(), info);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
            if (info == null) throw new IllegalArgumentException(entityClass + " is not an entity of this store");
            box = new Box<>(this, info);
            boxes.put(entityClass, box);
        }
        return box;
    }
}
