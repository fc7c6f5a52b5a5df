/*
 * Copies object state in two ways: a whole-object deep copy made by writing the object to an
 * in-memory Java serialization stream and reading it back, and field-by-field copying between two
 * objects through reflection. copyProperties assigns each field value from src to dest as it is,
 * so both objects then share the objects those fields refer to. deepCopyProperties skips static
 * fields and passes each value through deepClone first. Fields are paired by their position in
 * getDeclaredFields, so dest and src need matching declared fields, and inherited fields are never
 * touched.
 */
package com.baidu.lbs.util;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 通过序列化实现深拷贝
 */

public class CloneUtils {
    /**
     * Each method passes this to PatchProxy.isSupport; when that reports a replacement, the call
     * goes to accessDispatch instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //copy对象公共数据
    public static <T> T copyProperties(T dest, T src) {
        if (PatchProxy.isSupport(new Object[]{dest, src}, null, changeQuickRedirect, true, 6762, new Class[]{Object.class, Object.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{dest, src}, null, changeQuickRedirect, true, 6762, new Class[]{Object.class, Object.class}, Object.class);
        } else {
            // A null dest or src fails here with a NullPointerException.
            Class<? extends Object> destClass = dest.getClass();
            Class<? extends Object> srcClass = src.getClass();
            Field[] destField = destClass.getDeclaredFields();
            Field[] srcField = srcClass.getDeclaredFields();
            // Field i of dest takes field i of src, static fields included. For example, with
            // fields (name, age) in both classes, dest.name = src.name and dest.age = src.age.
            for (int i = 0; i < destField.length; i++) {
                try {
                    destField[i].setAccessible(true);
                    srcField[i].setAccessible(true);
                    destField[i].set(dest, srcField[i].get(src));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            return dest;
        }
    }

    //对象深拷贝
    public static <T> T deepClone(T obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, 6761, new Class[]{Object.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, 6761, new Class[]{Object.class}, Object.class);
        } else {
            try {
                // The logged time covers serializing and opening the input stream only, because it
                // is logged before readObject runs.
                long start = System.currentTimeMillis();
                // 将对象写到流里
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                ObjectOutputStream oo = new ObjectOutputStream(bo);
                // obj and everything it reaches must be Serializable. Otherwise
                // NotSerializableException, which is an IOException, leads to the null return
                // below. A null obj round-trips to null.
                oo.writeObject(obj);

                // 从流里读出来
                ByteArrayInputStream bi = new ByteArrayInputStream(bo
                        .toByteArray());
                ObjectInputStream oi = new ObjectInputStream(bi);
                Log.i("lk", "序列化耗时" + (System.currentTimeMillis() - start));
                return (T) oi.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // This is reached only after a printed IOException or ClassNotFoundException, so
            // callers must be ready for null.
            return null;
        }

    }

    //深拷贝对象公共数据
    public static <T> T deepCopyProperties(T dest, T src) {
        if (PatchProxy.isSupport(new Object[]{dest, src}, null, changeQuickRedirect, true, 6763, new Class[]{Object.class, Object.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{dest, src}, null, changeQuickRedirect, true, 6763, new Class[]{Object.class, Object.class}, Object.class);
        } else {
            Class<? extends Object> destClass = dest.getClass();
            Class<? extends Object> srcClass = src.getClass();
            Field[] destField = destClass.getDeclaredFields();
            Field[] srcField = srcClass.getDeclaredFields();
            for (int i = 0; i < destField.length; i++) {
                // The static test looks only at the dest field and relies on src holding the
                // matching field at the same position.
                if (Modifier.isStatic(destField[i].getModifiers())) {
                    continue;
                }
                try {
                    destField[i].setAccessible(true);
                    srcField[i].setAccessible(true);
                    // Each value, boxed primitives included, is serialized and read back, so dest
                    // shares no objects with src. deepClone gives null for a value it cannot copy.
                    destField[i].set(dest, deepClone(srcField[i].get(src)));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            return dest;
        }
    }
}
