package com.baidu.lbs.comwmlib.net.callback;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the error code, message and payload from a JSON reply: the code under getErrnoKey(), the
 * message under getErrmsgKey() and the payload under getDataKey(), which Gson turns into T.
 */
public abstract class JsonDataCallback<T> extends JsonCallback {

    /**
     * 请求完成，errno 为服务端状态码，data 为解析后的数据（没有或解析失败时为 null）
     */
    public abstract void onRequestComplete(int errno, String errmsg, T data);

    public String getErrnoKey() {
        return "errno";
    }

    public String getErrmsgKey() {
        return "errmsg";
    }

    public String getDataKey() {
        return "data";
    }

    /**
     * A body that is not a JSON object, or that lacks the error code, is reported as a failure.
     * A payload that is missing or does not fit T reaches onRequestComplete as null.
     */
    @Override
    public void onCallSuccess(Call call, Response response, String responseString) {
        JSONObject json;
        int errno;
        try {
            json = new JSONObject(responseString);
            errno = json.getInt(getErrnoKey());
        } catch (JSONException e) {
            onCallFailure(call, new IOException("json parse error: " + e.getMessage(), e));
            return;
        }
        String errmsg = json.optString(getErrmsgKey(), "");
        onRequestComplete(errno, errmsg, parseData(json.opt(getDataKey())));
    }

    @SuppressWarnings("unchecked")
    private T parseData(Object data) {
        if (data == null || data == JSONObject.NULL) {
            return null;
        }
        Type type = getDataType();
        if (type == null || type == Void.class) {
            return null;
        }
        if (type == String.class || type == Object.class) {
            return (T) data.toString();
        }
        try {
            return (T) new Gson().fromJson(data.toString(), type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * T as the subclass fixed it, followed through the type variables of any generic classes in
     * between (NetCallback&lt;T&gt; and the like). Null for a raw subclass.
     */
    private Type getDataType() {
        Map<TypeVariable<?>, Type> bound = new HashMap<TypeVariable<?>, Type>();
        Class<?> cls = getClass();
        while (cls != null && cls != JsonDataCallback.class) {
            Type sup = cls.getGenericSuperclass();
            Class<?> supClass = cls.getSuperclass();
            if (sup instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) sup).getActualTypeArguments();
                TypeVariable<?>[] vars = supClass.getTypeParameters();
                for (int i = 0; i < vars.length && i < args.length; i++) {
                    Type arg = args[i];
                    while (arg instanceof TypeVariable && bound.containsKey(arg)) {
                        arg = bound.get(arg);
                    }
                    bound.put(vars[i], arg);
                }
            }
            cls = supClass;
        }
        if (cls == null) {
            return null;
        }
        Type t = bound.get(JsonDataCallback.class.getTypeParameters()[0]);
        return t instanceof TypeVariable ? null : t;
    }
}
