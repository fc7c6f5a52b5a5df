/*
 * Converts a value of T to and from a string, given the target class.
 */
package com.baidu.waimai.link.model;

public interface Converter<T> {
    T from(String string, Class<? extends T> clazz);
    String to(T t);
}
