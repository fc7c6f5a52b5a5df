package com.baidu.lbs.comwmlib.net.callback;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Parses the whole reply body as T. A body that does not fit T reaches onRequestComplete as null.
 */
public abstract class JsonFullCallback<T> extends JsonCallback {

    /**
     * 请求完成
     */
    public abstract void onRequestComplete(T result);

    @Override
    public void onCallSuccess(Call call, Response response, String responseString) {
        T entity = null;
        try {
            entity = new Gson().fromJson(responseString, getGenericType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        onRequestComplete(entity);
    }

    // 获取泛型类型
    private Type getGenericType() {
        Class<?> cls = getClass();
        while (cls.getSuperclass() != JsonFullCallback.class) {
            cls = cls.getSuperclass();
        }
        return ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
