/*
 * Parses the data string given to onSuccess(String) with Gson into the subclass's generic model
 * type, then passes it to the typed onSuccess(T); a parse exception goes to onFailure with code
 * -1.
 */
package com.baidu.waimai.pass.http;

import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;

/**
 * 用于解析服务器data数据
 *
 * @param <T> data数据对应的model类
 *
 */
public abstract class BaseCallback<T> extends CallBack {
    private static final String TAG = "BaseCallback";

    BaseCallback() {
    }

    /**
     * 取具体回调类（本类的直接子类）的父类上声明的泛型参数
     */
    private Class<T> getGenericClass() {
        // For an anonymous new LoginCallback(){}, getClass() is the anonymous class, its
        // superclass is LoginCallback, and that class's generic superclass
        // BaseCallback<PassAccount> yields PassAccount, so the runtime class has to be a subclass
        // of a concrete callback.
        ParameterizedType pt = (ParameterizedType) getClass()
                .getSuperclass().getGenericSuperclass();
        return (Class<T>) pt.getActualTypeArguments()[0];

    }

    abstract void onSuccess(T t);

    @Override
    void onSuccess(String data) {
        T result;
        try {
            Log.e(TAG, "parse:" + getGenericClass());
            Gson gson = new Gson();
            result = gson.fromJson(data, getGenericClass());
            Log.e(TAG, String.valueOf(result));
        } catch (Exception e) {
            // Any exception from parsing becomes code -1
            // with the raw data in the message.
            onFailure(-1, "数据解析异常：[" + data + "]", data);
            e.printStackTrace();
            Log.e(TAG, String.valueOf(e.getMessage()));
            return;
        }
        // A null result is passed on too, so each subclass checks for it.
        onSuccess(result);
    }
}
