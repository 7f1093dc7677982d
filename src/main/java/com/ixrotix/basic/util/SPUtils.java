/*
 * Stores, reads and removes simple values in one private SharedPreferences file. The value's
 * runtime type picks which typed setter or getter is used. put and remove write through
 * SharedPreferencesCompat, which calls apply when it can and falls back to commit otherwise. get
 * takes its type from the default value, so a caller must pass a default of the same type that was
 * stored.
 */
package com.ixrotix.basic.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 描述: 数据存储工具类
 */

public class SPUtils {
    /**
     * Used by put, get and remove alike, so all three work on the same private file.
     */
    private static final String FILE_NAME = "share_data";

    /**
     * 保存数据方法
     *
     * @param context Context
     * @param key     保存键
     * @param object  对象（自动决定类型）
     */
    public static void put(Context context, String key, Object object) {

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // A null value is stored as an empty string, so a later get with a String default returns
        // "" rather than that default.
        if (object == null) {
            object = "";
        }

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its toString text; a Double 1.5 becomes the string
            // "1.5", and a later get with a Double default returns null.
            editor.putString(key, object.toString());
        }

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 取出数据方法
     *
     * @param context       Context
     * @param key           保存键
     * @param defaultObject 默认值
     * @return 值
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        // The default's type picks the getter; reading a key that holds another type makes
        // SharedPreferences throw ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }

        // Reached for a null default or an unsupported type, so the stored value is never read.
        return null;
    }

    /**
     * 移除数据方法
     *
     * @param context Context
     * @param key     移除键
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * SharedPreferencesCompat.apply()方法优化
     */
    private static class SharedPreferencesCompat {
        /**
         * Resolved once, when the nested class is first used, and shared by every apply call.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class[] clz = {};
                // The empty parameter array selects the no-argument apply overload.
                return SharedPreferences.Editor.class.getMethod("apply", clz);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Returns as soon as the reflective apply succeeds; a missing method or any caught invoke
         * failure ends in commit.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException ignored) {
                ignored.printStackTrace();
            } catch (IllegalAccessException ignored) {
                ignored.printStackTrace();
            } catch (InvocationTargetException ignored) {
                ignored.printStackTrace();
            }

            // commit writes synchronously, unlike apply.
            editor.commit();
        }
    }

}
