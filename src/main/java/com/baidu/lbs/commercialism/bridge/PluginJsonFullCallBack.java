/*
 * Handles a successful JSON response by taking its data object, then that object's plugins field,
 * and turning it into T with Gson before calling onRequestComplete. Any failure in these steps is
 * reported through onCallFailure as an IOException instead, so only one of the two callbacks runs
 * per response.
 */
package com.baidu.lbs.commercialism.bridge;

import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/** 通用类型的回调，把json结果里data.plugins字段封装成java对象*/
public abstract class PluginJsonFullCallBack<T> extends JsonCallback {
    /**
     * 返回成功
     */
    public abstract void onRequestComplete(T result);

    // 获取泛型类型的Class
    private Class<T> getGenericClass() {
        // Reads T from the direct superclass, so the subclass must name a concrete class, as in
        // new PluginJsonFullCallBack<Foo>(){}. Otherwise the cast throws inside onCallSuccess's
        // try and becomes a failure.
        return (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    @Override
    public void onCallSuccess(Call call, Response response, String data) {
        T t = null;
        try {
            JSONObject joo = new JSONObject(data);
            String resultData = joo.getString("data");
            joo = new JSONObject(resultData);
            String pluginsData = joo.getString("plugins");
            t = new Gson().fromJson(pluginsData, getGenericClass());
        } catch (Exception e) {
            e.printStackTrace();
            onCallFailure(call, new IOException(e));
            return;
        }
        onRequestComplete(t);
    }
}
