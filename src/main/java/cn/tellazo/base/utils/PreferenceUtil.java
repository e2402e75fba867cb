/*
 * Maps a bean's instance fields, gathered reflectively up its class chain, to preference keys
 * named after the fields. updateBean writes them through one editor, and getBeanValue builds a
 * bean and fills only the fields whose key exists. put and get pick the storage type from the
 * declared field type, so reading back mirrors writing.
 */
package cn.tellazo.base.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores a bean in a SharedPreferences file, one key per field (the field name). Primitives,
 * their boxes and Strings are stored as they are; any other field is stored as JSON.
 */
public class PreferenceUtil {
    private static final Gson GSON = new Gson();

    private PreferenceUtil() {
    }

    /**
     * Writes every field of newBean to the file, a null value removing its key, and copies the
     * values into oldBean when it is of the same class, so a cached bean stays current.
     */
    public static void updateBean(SharedPreferences sp, Object oldBean, Object newBean) {
        if (newBean == null) {
            return;
        }
        // Copying needs the exact same class, because the fields come from newBean's class and
        // setting one on an object of another class would fail.
        boolean copy = oldBean != null && oldBean.getClass() == newBean.getClass();
        SharedPreferences.Editor editor = sp.edit();
        try {
            for (Field field : getFields(newBean.getClass())) {
                Object value = field.get(newBean);
                put(editor, field, value);
                if (copy) {
                    field.set(oldBean, value);
                }
            }
        } catch (IllegalAccessException e) {
            // Nothing has been applied yet, so a failed read writes nothing to the file.
            throw new IllegalStateException(e);
        }
        editor.apply();
    }

    /**
     * Builds a bean from the file; null when the file holds nothing.
     */
    public static <T> T getBeanValue(SharedPreferences sp, Class<T> clazz) {
        // Any key at all in the file leads to a bean, even if none of the keys matches a field.
        if (sp.getAll().isEmpty()) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor; if there is none, the exception becomes
            // an IllegalStateException.
            T bean = clazz.newInstance();
            for (Field field : getFields(clazz)) {
                // Fields without a stored key keep the value the constructor gave them.
                if (sp.contains(field.getName())) {
                    field.set(bean, get(sp, field));
                }
            }
            return bean;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> getFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        // Walks from the class up to, but not including, Object, so inherited fields are stored
        // too; a field name used at two levels maps to one key.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Static, transient and synthetic fields are never stored or restored.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static void put(SharedPreferences.Editor editor, Field field, Object value) {
        String key = field.getName();
        Class<?> type = field.getType();
        // Removing the key makes getBeanValue leave this field at its constructor default rather
        // than reading a stale value.
        if (value == null) {
            editor.remove(key);
        } else if (type == int.class || type == Integer.class) {
            editor.putInt(key, (Integer) value);
        } else if (type == long.class || type == Long.class) {
            editor.putLong(key, (Long) value);
        } else if (type == boolean.class || type == Boolean.class) {
            editor.putBoolean(key, (Boolean) value);
        } else if (type == float.class || type == Float.class) {
            editor.putFloat(key, (Float) value);
        } else if (type == String.class) {
            editor.putString(key, (String) value);
        } else {
            // Example: a List<String> holding "a" and "b" is stored as the string ["a","b"].
            editor.putString(key, GSON.toJson(value));
        }
    }

    private static Object get(SharedPreferences sp, Field field) {
        String key = field.getName();
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            // The defaults are never used, because getBeanValue calls this only for keys that
            // exist.
            return sp.getInt(key, 0);
        } else if (type == long.class || type == Long.class) {
            return sp.getLong(key, 0L);
        } else if (type == boolean.class || type == Boolean.class) {
            return sp.getBoolean(key, false);
        } else if (type == float.class || type == Float.class) {
            return sp.getFloat(key, 0f);
        } else if (type == String.class) {
            return sp.getString(key, null);
        }
        // Passing the generic type lets Gson restore element types, so a List<String> comes back
        // as strings.
        return GSON.fromJson(sp.getString(key, null), field.getGenericType());
    }
}
