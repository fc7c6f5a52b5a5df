/*
 * Writes any object into a JSONStringer by recursive dispatch on its runtime class: empty values
 * become null, primitives are written directly, arrays and collections become JSON arrays, and
 * maps and other objects become JSON objects. For beans, every declared field from the root
 * superclass down is written under its own name, except fields that hold a class loader or a
 * Class. Date fields are written as "yyyy-MM-dd HH:mm:ss" text. Exceptions are caught at each
 * level, so a failing member cuts short the output of that level instead of reaching the caller.
 */
package com.baidu.apollon.json;

import dalvik.system.PathClassLoader;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONStringer;

public class JsonEncoder {
    /**
     * Returns the same stringer it was given, so callers can chain toString on the result.
     */
    public static JSONStringer encode(JSONStringer stringer, Object object) {
        if (JsonTypes.isEmpty(object)) {
            encodeNull(stringer);
        } else {
            Class clazz = object.getClass();

            if (JsonTypes.isPrimitive(clazz)) {
                encodeValue(stringer, object);
            } else if (JsonTypes.isArray(clazz)) {
                encodeArray(stringer, object);
            } else if (JsonTypes.isCollection(clazz)) {
                encodeCollection(stringer, (Collection) object);
            } else if (JsonTypes.isMap(clazz)) {
                encodeMap(stringer, (Map) object);
            } else {
                encodeObject(stringer, object);
            }
        }
        return stringer;
    }

    private static void encodeNull(JSONStringer stringer) {
        try {
            stringer.value(null);
        } catch (JSONException e) {
            if (JsonUtils2.debugEnabled) {
                e.printStackTrace();
            }
        }
    }

    private static void encodeFields(JSONStringer stringer, Class clazz, Object object) {
        if (clazz == null) {
            return;
        }
        // The superclass fields are written first, so the output lists them before the subclass's
        // own fields.
        encodeFields(stringer, clazz.getSuperclass(), object);
        Field[] fields = clazz.getDeclaredFields();
        Field f;
        int size = fields.length;
        for (int i = 0; i < size; i++) {
            // Class loader and Class fields are not serialized
            f = fields[i];
            if (ClassLoader.class.isAssignableFrom(f.getType()) || PathClassLoader.class.isAssignableFrom(f.getType())
                    || Class.class.isAssignableFrom(f.getType())) {
                continue;
            }
            try {
                f.setAccessible(true);
                Object value = f.get(object);
                if (value != null && Date.class.isAssignableFrom(f.getType())) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                    value = format.format(((Date) value));
                }
                stringer.key(f.getName());
                encode(stringer, value);
            } catch (Exception e) {
                return;
            }
        }
    }

    private static void encodeCollection(JSONStringer stringer, Collection collection) {
        try {
            stringer.array();
            for (Object o : collection) {
                encode(stringer, o);
            }
            stringer.endArray();
        } catch (Exception e) {
            if (JsonUtils2.debugEnabled) {
                e.printStackTrace();
            }
        }
    }

    private static void encodeMap(JSONStringer stringer, Map map) {
        try {
            stringer.object();
            Set<Map.Entry> entries = map.entrySet();
            for (Map.Entry entry : entries) {
                // Map keys are written in their string form.
                stringer.key(String.valueOf(entry.getKey()));
                encode(stringer, entry.getValue());
            }
            stringer.endObject();
        } catch (Exception e) {
            if (JsonUtils2.debugEnabled) {
                e.printStackTrace();
            }
        }
    }

    private static void encodeValue(JSONStringer stringer, Object object) {
        try {
            stringer.value(object);
        } catch (JSONException e) {
            if (JsonUtils2.debugEnabled) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Array.get is used so that primitive arrays such as int[] are handled, each element being
     * boxed before it is encoded.
     */
    private static JSONStringer encodeArray(JSONStringer stringer, Object object) {
        try {
            stringer.array();
            for (int i = 0; i < Array.getLength(object); i++) {
                encode(stringer, Array.get(object, i));
            }
            stringer.endArray();
        } catch (Exception e) {
            if (JsonUtils2.debugEnabled) {
                e.printStackTrace();
            }
        }
        return stringer;
    }

    private static void encodeObject(JSONStringer stringer, Object object) {
        try {
            stringer.object();
            encodeFields(stringer, object.getClass(), object);
            stringer.endObject();
        } catch (Exception e) {
            if (JsonUtils2.debugEnabled) {
                e.printStackTrace();
            }
        }
    }
}
