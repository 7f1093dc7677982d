/*
 * Stand-in for Icepick (frankiesardo:icepick 3.x), which no registry serves. The real library
 * generates a $$Icepick helper per class; this one walks the @State fields by reflection and puts
 * them into, or takes them out of, the Bundle, under the same kind of keys ("<class>$$Icepick.<field>").
 */
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

public class Icepick {

    /** Puts every @State field of target (its class and superclasses) into state. */
    public static <T> void saveInstanceState(T target, Bundle state) {
        if (target == null || state == null) return;
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!isState(field)) continue;
                try {
                    field.setAccessible(true);
                    put(state, key(c, field), field.getType(), field.get(target));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Unable to save state for " + c.getName() + "." + field.getName(), e);
                }
            }
        }
    }

    /**
     * Sets every @State field of target from state. A null state (a first start) changes nothing,
     * nor does a key the bundle lacks.
     */
    @SuppressWarnings("deprecation")
    public static <T> void restoreInstanceState(T target, Bundle state) {
        if (target == null || state == null) return;
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!isState(field)) continue;
                String key = key(c, field);
                if (!state.containsKey(key)) continue;
                Object value = state.get(key);
                // A primitive field cannot take null: it keeps its value.
                if (value == null && field.getType().isPrimitive()) continue;
                try {
                    field.setAccessible(true);
                    field.set(target, value);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Unable to restore state for " + c.getName() + "." + field.getName(), e);
                }
            }
        }
    }

    private static boolean isState(Field field) {
        int m = field.getModifiers();
        return field.isAnnotationPresent(State.class) && !Modifier.isStatic(m) && !Modifier.isFinal(m);
    }

    private static String key(Class<?> owner, Field field) {
        return owner.getName() + "$$Icepick." + field.getName();
    }

    /** Chooses the Bundle put-method from the field's type, then from the value's own type. */
    @SuppressWarnings("unchecked")
    private static void put(Bundle b, String key, Class<?> type, Object value) {
        if (type == boolean.class || type == Boolean.class) {
            if (value == null) b.putSerializable(key, null); else b.putBoolean(key, (Boolean) value);
        } else if (type == int.class || type == Integer.class) {
            if (value == null) b.putSerializable(key, null); else b.putInt(key, (Integer) value);
        } else if (type == long.class || type == Long.class) {
            if (value == null) b.putSerializable(key, null); else b.putLong(key, (Long) value);
        } else if (type == double.class || type == Double.class) {
            if (value == null) b.putSerializable(key, null); else b.putDouble(key, (Double) value);
        } else if (type == float.class || type == Float.class) {
            if (value == null) b.putSerializable(key, null); else b.putFloat(key, (Float) value);
        } else if (type == short.class || type == Short.class) {
            if (value == null) b.putSerializable(key, null); else b.putShort(key, (Short) value);
        } else if (type == byte.class || type == Byte.class) {
            if (value == null) b.putSerializable(key, null); else b.putByte(key, (Byte) value);
        } else if (type == char.class || type == Character.class) {
            if (value == null) b.putSerializable(key, null); else b.putChar(key, (Character) value);
        } else if (type == String.class) {
            b.putString(key, (String) value);
        } else if (type == Bundle.class) {
            b.putBundle(key, (Bundle) value);
        } else if (value == null) {
            b.putSerializable(key, null);
        } else if (value instanceof Parcelable) {
            b.putParcelable(key, (Parcelable) value);
        } else if (value instanceof ArrayList && allParcelable((ArrayList<?>) value)) {
            b.putParcelableArrayList(key, (ArrayList<? extends Parcelable>) value);
        } else if (value instanceof CharSequence) {
            b.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Serializable) {
            b.putSerializable(key, (Serializable) value);
        } else {
            throw new IllegalStateException("Icepick cannot save a " + value.getClass().getName()
                    + " (" + key + "): it is neither Parcelable nor Serializable");
        }
    }

    private static boolean allParcelable(ArrayList<?> list) {
        for (Object o : list) {
            if (o != null && !(o instanceof Parcelable)) return false;
        }
        return true;
    }
}
