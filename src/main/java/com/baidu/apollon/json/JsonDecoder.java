/*
 * Builds Java objects from org.json trees by reflection. fromObject creates an instance and either
 * copies the keys into a Map or fills each declared field, from the top superclass down, by the
 * field's name and type. fromArray turns a JSONArray into a primitive array, an object array or a
 * collection, and nested arrays and objects recurse back through fromArray and fromObject. Most
 * failures are caught and leave a value unset or a result partly filled, rather than being thrown.
 */
package com.baidu.apollon.json;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonDecoder {

    /**
     * Map, List and Set interfaces get HashMap, ArrayList and HashSet; any other interface throws,
     * and a class that newInstance cannot build yields null, which makes fromObject return null.
     */
    private static Object createInstance(Class clazz) throws JSONException {
        if (clazz == null) {
            return null;
        }
        Object instance = null;
        if (clazz.isInterface()) {
            if (clazz.equals(Map.class)) {
                instance = new HashMap();
            } else if (clazz.equals(List.class)) {
                instance = new ArrayList();
            } else if (clazz.equals(Set.class)) {
                instance = new HashSet();
            } else {
                throw new JSONException("unknown interface: " + clazz);
            }
        } else {
            try {
                instance = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    /**
     * Chooses how to decode one element: a nested array when the item type is an array or
     * collection, a bean or map when the element is a JSONObject, and the raw JSON value
     * otherwise.
     */
    private static Object decodeElement(JSONArray jsonArray, int itemIndex, Class itemType, boolean isArrayOrCollection)
            throws JSONException {
        if (isArrayOrCollection) {
            return fromArray(jsonArray.getJSONArray(itemIndex), itemType);
        }
        if (jsonArray.get(itemIndex) instanceof JSONObject) {
            return fromObject(jsonArray.getJSONObject(itemIndex), itemType);
        }
        return jsonArray.get(itemIndex);
    }

    /**
     * A class that is neither an array nor a collection falls through every branch and gives null,
     * as do a null class and an array that JsonTypes.isEmpty accepts.
     */
    public static Object fromArray(JSONArray jsonArray, Class clazz) throws JSONException {

        if (clazz == null || JsonTypes.isEmpty(jsonArray)) {
            return null;
        }
        Object result = null;
        // Primitive component types need the Array.setInt style calls, because an int[] cannot be
        // cast to Object[] as toArray does.
        if (JsonTypes.isArray(clazz) && clazz.getComponentType().isPrimitive()) {
            result = toPrimitiveArray(jsonArray, clazz.getComponentType());
        } else if (JsonTypes.isArray(clazz)) {
            result = toArray(jsonArray, clazz.getComponentType());
        } else if (JsonTypes.isCollection(clazz)) {
            result = toCollection(jsonArray, clazz);
        }
        return result;
    }

    /**
     * A class that cannot be instantiated gives null instead of an exception.
     */
    public static Object fromObject(JSONObject jsonObject, Class clazz) throws JSONException {
        if (clazz == null || JsonTypes.isEmpty(jsonObject)) {
            return null;
        }
        Object instance = createInstance(clazz);
        if (instance == null) {
            return null;
        }
        if (JsonTypes.isMap(clazz)) {
            fillMap((Map) instance, jsonObject);
        } else {
            fillFields(jsonObject, clazz, instance);
        }
        return instance;
    }

    /**
     * Values are stored exactly as org.json returns them, so nested objects stay JSONObject and
     * JSONArray; on a JSONException the whole map is discarded and null returned.
     */
    private static Map fillMap(Map instance, JSONObject jsonObject) {
        try {
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                instance.put(key, jsonObject.get(key));
            }
            if (DebugLog.enabled) {
                DebugLog.log("map=" + instance.toString());
            }
        } catch (JSONException e) {
            if (JsonUtils2.debugEnabled) {
                e.printStackTrace();
            }
            instance = null;
        }
        return instance;
    }

    /**
     * A null value or an empty string leaves the field at whatever it already holds. Date fields
     * expect text such as "2000-01-02 03:04:05", which is parsed and stored; a parse failure is
     * caught and the field is left unset.
     */
    private static void setField(Object instance, Field field, Object value) {
        if (instance == null || field == null || value == null || "".equals(value)) {
            return;
        }
        try {
            Class type = field.getType();
            field.setAccessible(true);
            if (Date.class.isAssignableFrom(type)) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                field.set(instance, format.parse(value.toString()));
            } else {
                field.set(instance, value);
            }
        } catch (Exception e) {
            if (JsonUtils2.debugEnabled) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The superclass is filled first, so fields are visited from the root class down to clazz.
     */
    private static void fillFields(JSONObject jsonObject, Class clazz, Object instance) {
        if (clazz == null) {
            return;
        }
        fillFields(jsonObject, clazz.getSuperclass(), instance);
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            decodeField(jsonObject, instance, field);
        }
    }

    /**
     * A missing key or a value that cannot be converted leaves value null, so setField does
     * nothing and the field keeps its default.
     */
    private static void decodeField(JSONObject jsonObject, Object instance, Field field) {
        Object value = null;
        Class type = field.getType();
        String name = field.getName();
        try {
            if (JsonTypes.isPrimitive(type)) {
                if (int.class.isAssignableFrom(type)) {
                    try {
                        value = jsonObject.getInt(name);
                    } catch (JSONException e) {
                        if (JsonUtils2.debugEnabled) {
                            e.printStackTrace();
                        }
                    }
                } else if (long.class.isAssignableFrom(type)) {
                    try {
                        value = jsonObject.getLong(name);
                    } catch (JSONException e) {
                        if (JsonUtils2.debugEnabled) {
                            e.printStackTrace();
                        }
                    }
                } else if (float.class.isAssignableFrom(type) || double.class.isAssignableFrom(type)) {
                    try {
                        // Both float and double are read through getDouble; for float the result
                        // is then narrowed.
                        value = float.class.isAssignableFrom(type)
                                ? (Object) Float.valueOf((float) jsonObject.getDouble(name))
                                : (Object) Double.valueOf(jsonObject.getDouble(name));
                    } catch (JSONException e) {
                        if (JsonUtils2.debugEnabled) {
                            e.printStackTrace();
                        }
                    }
                } else if (JsonTypes.isBoolean(type)) {
                    try {
                        value = jsonObject.getBoolean(name);
                    } catch (JSONException e) {
                        if (JsonUtils2.debugEnabled) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    value = jsonObject.opt(name);
                }
            } else if (JsonTypes.isArray(type) || JsonTypes.isCollection(type)) {
                value = fromArray(jsonObject.optJSONArray(name), type);
            } else if (JsonTypes.isPlain(type)) {
                value = jsonObject.opt(name);
            } else if (JsonTypes.isJsonObject(type)) {
                value = fromObject(jsonObject.optJSONObject(name), type);
            } else if (JsonTypes.isMap(type)) {
                value = fillMap(new HashMap(), jsonObject.optJSONObject(name));
            } else {
                // Types with no branch end up in the catch below, so that field is skipped and the
                // other fields are still filled.
                throw new Exception("unknow type!");
            }
            setField(instance, field, value);

        } catch (Exception e) {
            if (JsonUtils2.debugEnabled) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The first element that fails to convert stops the loop, and it and every later slot keep the
     * zero default. For example, [1,"x",3] read as int[] gives {1,0,0}.
     */
    private static Object toPrimitiveArray(JSONArray jsonArray, Class itemType) {
        int size = jsonArray.length();
        Object result = Array.newInstance(itemType, size);
        for (int i = 0; i < size; i++) {
            try {
                if (int.class.equals(itemType)) {
                    Array.setInt(result, i, jsonArray.getInt(i));
                } else if (long.class.equals(itemType)) {
                    Array.setLong(result, i, jsonArray.getLong(i));
                } else if (float.class.equals(itemType)) {
                    Array.setFloat(result, i, (float) jsonArray.getDouble(i));
                } else if (double.class.equals(itemType)) {
                    Array.setDouble(result, i, jsonArray.getDouble(i));
                } else if (boolean.class.equals(itemType)) {
                    Array.setBoolean(result, i, jsonArray.getBoolean(i));
                } else {
                    Array.set(result, i, jsonArray.get(i));
                }
            } catch (Exception e) {
                if (JsonUtils2.debugEnabled) {
                    e.printStackTrace();
                }
                break;
            }
        }
        return result;
    }

    /**
     * A failure stops the loop, so it and all later slots stay null while the earlier ones keep
     * their decoded values.
     */
    private static Object[] toArray(JSONArray jsonArray, Class itemType) {
        if (JsonTypes.isEmpty(jsonArray) || itemType == null) {
            return null;
        }
        int size = jsonArray.length();
        Object[] result = (Object[]) Array.newInstance(itemType, size);
        boolean isArrayOrCollection = JsonTypes.isArray(itemType) || JsonTypes.isCollection(itemType);
        for (int i = 0; i < size; i++) {
            try {
                result[i] = decodeElement(jsonArray, i, itemType, isArrayOrCollection);
            } catch (JSONException e) {
                if (JsonUtils2.debugEnabled) {
                    e.printStackTrace();
                }
                break;
            }
        }
        return result;
    }

    /**
     * Returns null unless componentType is a concrete subclass that binds its element type, for
     * example a class extending ArrayList<Bar>, which gives Bar. A plain ArrayList<Bar> field
     * gives null, because ArrayList's own superclass argument is a type variable, not a Class.
     */
    private static Object toCollection(JSONArray jsonArray, Class componentType) throws JSONException {
        if (JsonTypes.isEmpty(jsonArray) || !JsonTypes.isCollection(componentType)) {
            return null;
        }
        Class itemType = null;
        // The item type comes from the generic superclass of the collection type
        Type superClass = componentType.getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) superClass).getActualTypeArguments();
            if (types != null && types.length > 0 && types[0] instanceof Class) {
                itemType = (Class) types[0];
            }
        }
        if (itemType == null) {
            return null;
        }
        Collection result = (Collection) createInstance(componentType);
        boolean isArrayOrCollection = JsonTypes.isArray(itemType) || JsonTypes.isCollection(itemType);
        try {
            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                // Each element is added as soon as it is decoded, so a failure leaves the elements
                // before it in the returned collection.
                result.add(decodeElement(jsonArray, i, itemType, isArrayOrCollection));
            }
        } catch (JSONException e) {
            if (JsonUtils2.debugEnabled) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
