/*
 * Converts between JSON strings and objects with Gson for the Converter interface and swallows
 * errors. from gives null for null input or unparsable JSON, and to gives an empty string for a
 * null value or a failed conversion.
 */
package com.baidu.waimai.websdk.utils;

import com.baidu.waimai.link.model.Converter;
import com.google.gson.Gson;

public class GsonConverter<T> implements Converter<T> {

    public static String avoidNull(String input) {
        return input == null ? "" : input;
    }

    @Override
    public T from(String value, Class<? extends T> clazz) {
        T result = null;
        if (null != value) {
            try {
                // A new Gson is built on each call, so no converter state is shared between
                // threads.
                Gson gson = new Gson();
                result = gson.fromJson(value, clazz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public String to(T value) {
        String result = "";
        try {
            if (value != null) {
                Gson gson = new Gson();
                result = avoidNull(gson.toJson(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
