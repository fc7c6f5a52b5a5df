/*
 * Debugging helpers. One returns the stack frame at a fixed depth of the current thread, and the
 * other renders an object's declared fields by reflection when the object keeps Object's default
 * toString. Both check the PatchProxy redirect first, like the other utilities.
 */
package com.baidu.lbs.waimai.woodylibrary.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;

public class SystemUtil {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Matched case-insensitively against Field.getType().getName(). Only fields of a listed
     * primitive type or String have their value printed, so a boxed type such as Integer prints as
     * Object.
     */
    private static final String[] types = {"int", "java.lang.String",
            "boolean", "char", "float", "double", "long", "short", "byte"};

    /**
     * 获得当前调用函数的函数栈
     */
    public static StackTraceElement getStackTrace() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 261, new Class[0], StackTraceElement.class)) {
            return (StackTraceElement) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 261, new Class[0], StackTraceElement.class);
        }
        // Takes the element at index 4 of the current thread's trace. Which method that is depends
        // on how many frames sit above the caller, so adding a wrapper call shifts the frame
        // reported. A trace shorter than five elements throws ArrayIndexOutOfBoundsException.
        return Thread.currentThread().getStackTrace()[4];
    }

    /**
     * Fast Java API to dump the attributes in a object. That is useful for
     * debugging.
     */
    public static <T> String objectToString(final T object) {
        if (PatchProxy.isSupport(new Object[]{object}, null, changeQuickRedirect, true, 262, new Class[]{Object.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{object}, null, changeQuickRedirect, true, 262, new Class[]{Object.class}, String.class);
        } else if (object == null) {
            return "Object{object is null}";
        } else if (object.toString().startsWith(object.getClass().getName() + "@")) {
            StringBuilder builder = new StringBuilder(object.getClass().getSimpleName() + "{");

            // Only fields declared in the object's own class are listed, static ones included,
            // while inherited fields are skipped. setAccessible lets private fields be read.
            for (Field field : object.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                boolean found = false;
                for (String type : types)
                    if (field.getType().getName()
                            .equalsIgnoreCase(type)) {
                        found = true;
                        Object obj;
                        try {
                            obj = field.get(object);
                        } catch (IllegalAccessException e) {
                            builder.append(String.format("%s=%s, ",
                                    field.getName(), e.toString()));
                            break;
                        } catch (Throwable e) {
                            builder.append(String.format("%s=%s, ",
                                    field.getName(), "null"));
                            break;
                        }
                        builder.append(String.format("%s=%s, ",
                                field.getName(), obj == null ? "null" : obj
                                        .toString()));
                        break;
                    }

                if (!found)
                    builder.append(String.format("%s=%s, ", field.getName(),
                            "Object"));
            }

            // With no fields the text is just "Name{", which is closed directly. Otherwise the
            // comma is swapped for the brace and the trailing space stays, so "Foo{a=1, " becomes
            // "Foo{a=1} ".
            if (builder.charAt(builder.length() - 1) == '{')
                return builder.append("}").toString();
            // Replace the last comma "," with the ending curly brace.
            return builder.replace(builder.length() - 2, builder.length() - 1,
                    "}").toString();
        } else
            return object.toString();
    }

}
