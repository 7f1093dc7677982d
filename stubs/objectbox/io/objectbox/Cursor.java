/*
 * Stand-in for ObjectBox 2.9.1 (io.objectbox). The served objectbox-java needs its native library,
 * which is served for x86_64 Linux only, and this project must run on Arm too; so the store is kept
 * in memory behind the API that the app and its checked-in generated code (MyObjectBox,
 * ShoppingDishEntity_, ShoppingDishEntityCursor) call, with only those members.
 */
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

/**
 * The generated cursor writes an object's properties through the collect calls; each call adds the
 * values whose property id is not 0 to the row being written, and the call with the complete flag
 * ends the row and answers its id.
 */
public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;

    private static final Map<Long, Cursor<?>> OPEN = new HashMap<>();
    private static long nextHandle = 1;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private Map<Integer, Object> row;
    private Box<T> box;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    static synchronized long open(Box<?> box, Transaction tx, EntityInfo<?> info) {
        long handle = nextHandle++;
        Cursor<?> created = info.getCursorFactory().createCursor(tx, handle, tx.store);
        created.setBox(box);
        OPEN.put(handle, created);
        return handle;
    }

    static synchronized Cursor<?> close(long handle) {
        return OPEN.remove(handle);
    }

    static synchronized Cursor<?> of(long handle) {
        return OPEN.get(handle);
    }

    @SuppressWarnings("unchecked")
    private void setBox(Box<?> box) {
        this.box = (Box<T>) box;
    }

    private static long collect(long handle, long key, int flags, Object... idsAndValues) {
        Cursor<?> c = of(handle);
        if ((flags & PUT_FLAG_FIRST) != 0 || c.row == null) c.row = new HashMap<>();
        for (int i = 0; i < idsAndValues.length; i += 2) {
            int id = (Integer) idsAndValues[i];
            if (id != 0) c.row.put(id, idsAndValues[i + 1]);
        }
        if ((flags & PUT_FLAG_COMPLETE) == 0) return 0;
        Map<Integer, Object> done = c.row;
        c.row = null;
        return c.box.store(key, done);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
            int idStr1, String valueStr1, int idStr2, String valueStr2,
            int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2,
                idStr3, valueStr3, idStr4, valueStr4);
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
            int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
            int idBA1, byte[] valueBA1,
            int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
            int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
            int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idBA1, valueBA1, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3,
                idInt1, valueInt1, idInt2, valueInt2, idInt3, valueInt3, idFloat1, valueFloat1, idDouble1, valueDouble1);
    }

    protected static long collect002033(long cursor, long keyIfComplete, int flags,
            int idLong1, long valueLong1, int idLong2, long valueLong2,
            int idFloat1, float valueFloat1, int idFloat2, float valueFloat2, int idFloat3, float valueFloat3,
            int idDouble1, double valueDouble1, int idDouble2, double valueDouble2, int idDouble3, double valueDouble3) {
        return collect(cursor, keyIfComplete, flags, idLong1, valueLong1, idLong2, valueLong2,
                idFloat1, valueFloat1, idFloat2, valueFloat2, idFloat3, valueFloat3,
                idDouble1, valueDouble1, idDouble2, valueDouble2, idDouble3, valueDouble3);
    }
}
