/*
 * Stand-in for ObjectBox 2.9.1 (io.objectbox). The served objectbox-java needs its native library,
 * which is served for x86_64 Linux only, and this project must run on Arm too; so the store is kept
 * in memory behind the API that the app and its checked-in generated code (MyObjectBox,
 * ShoppingDishEntity_, ShoppingDishEntityCursor) call, with only those members.
 */
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    final byte[] model;
    final List<EntityInfo<?>> entities = new ArrayList<>();
    Object context;

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public BoxStoreBuilder entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
        return this;
    }

    public BoxStoreBuilder androidContext(Object context) {
        this.context = context;
        return this;
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
