/*
 * Decodes a JSON response body: the top-level "list" value is parsed again as its own object, and
 * its "plugins" member is decoded by Gson into T. T is found at runtime from the subclass's
 * generic superclass. On success the value goes to onRequestComplete. Any exception during parsing
 * or type lookup is passed to onCallFailure wrapped in an IOException instead.
 */
package com.baidu.lbs.services.bridge;

import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 将返回结果中 list.plugins 字段解析为 T
 */
public abstract class PluginJsonFullCallBack<T> extends JsonCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PluginJsonFullCallBack() {
    }

    /**
     * Works only when the runtime class directly extends this class with a concrete class
     * argument; for an anonymous PluginJsonFullCallBack<Foo> it returns Foo. A deeper subclass or
     * a parameterised T makes a cast throw, and onCallSuccess catches that.
     */
    private Class<T> getGenericClass() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6158, new Class[0], Class.class)) {
            return (Class) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6158, new Class[0], Class.class);
        }
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        return (Class) type.getActualTypeArguments()[0];
    }

    public abstract void onRequestComplete(T response);

    @Override
    public void onCallSuccess(Call call, Response response, String json) {
        if (PatchProxy.isSupport(new Object[]{call, response, json}, this, changeQuickRedirect, false, 6159, new Class[]{Call.class, Response.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, response, json}, this, changeQuickRedirect, false, 6159, new Class[]{Call.class, Response.class, String.class}, Void.TYPE);
            return;
        }
        T t = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The value of "list" is read as text and re-parsed into its own object before
            // "plugins" is taken from it.
            JSONObject jsonObjectTo = new JSONObject(jsonObject.getString("list"));
            t = new Gson().fromJson(jsonObjectTo.getString("plugins"), getGenericClass());
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure, missing key or bad type argument is reported as a failure.
            onCallFailure(call, new IOException(e));
            // Returning here keeps onRequestComplete from also being called with a null value
            // after a failure.
            return;
        }
        // Called outside the try, so an exception thrown by the subclass handler is not turned
        // into onCallFailure.
        onRequestComplete(t);
    }
}
