/*
 * Stand-in for ObjectBox 2.9.1 (io.objectbox). The served objectbox-java needs its native library,
 * which is served for x86_64 Linux only, and this project must run on Arm too; so the store is kept
 * in memory behind the API that the app and its checked-in generated code (MyObjectBox,
 * ShoppingDishEntity_, ShoppingDishEntityCursor) call, with only those members.
 */
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Conditions are joined with AND; strings compare case-insensitively, and orders apply in the
 * order given, null values first, as ObjectBox does by default.
 */
public class QueryBuilder<T> {
    private final Box<T> box;
    private final List<Object[]> equals = new ArrayList<>();
    private Comparator<Map.Entry<Long, Map<Integer, Object>>> order;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        equals.add(new Object[]{property, value});
        return this;
    }

    public QueryBuilder<T> order(Property<T> property) {
        return addOrder(property, false);
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        return addOrder(property, true);
    }

    private QueryBuilder<T> addOrder(Property<T> property, boolean descending) {
        Comparator<Map.Entry<Long, Map<Integer, Object>>> next = (a, b) -> compare(
                Box.value(property, a.getValue()), Box.value(property, b.getValue()));
        if (descending) next = next.reversed();
        order = order == null ? next : order.thenComparing(next);
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof String) return ((String) a).compareToIgnoreCase((String) b);
        return ((Comparable) a).compareTo(b);
    }

    public Query<T> build() {
        List<Map.Entry<Long, Map<Integer, Object>>> rows = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> row : box.rows()) {
            boolean match = true;
            for (Object[] condition : equals) {
                Object value = Box.value((Property<?>) condition[0], row.getValue());
                match &= value instanceof String && ((String) value).equalsIgnoreCase((String) condition[1]);
            }
            if (match) rows.add(row);
        }
        if (order != null) rows.sort(order);
        List<T> results = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> row : rows) results.add(box.read(row.getKey(), row.getValue()));
        return new Query<>(results);
    }
}
