package com.baidu.lbs.comwmlib.http;

import com.baidu.uaq.agent.android.instrumentation.GsonInstrumentation;
import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;

import java.lang.reflect.ParameterizedType;

import org.apache.http.Header;

/**
 * Parses a response body as JSON into the type argument that a concrete subclass supplies, then
 * passes the status code and the result to onRequestComplete. If parsing throws, the stack trace
 * is printed and the entity is null.
 */
public abstract class JsonFullCallback<T> extends TextHttpResponseHandler {

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content) {
        T entity = null;
        try {
            Gson gson = new Gson();
            Class<T> clazz = getGenericClass();
            entity = (T) GsonInstrumentation.fromJson(gson, content, clazz);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        // This runs even when parsing failed or the body was empty, so implementations must handle
        // a null entity.
        onRequestComplete(statusCode, entity);
    }

    public abstract void onRequestComplete(int statusCode, T entity);

    private Class<T> getGenericClass() {
        // Reads the first type argument of the direct superclass, so new JsonFullCallback<User>()
        // {...} yields User.class. An argument such as List<User> is not a Class, so the cast
        // throws and onSuccess passes null on.
        Class<T> clazz = (Class<T>)(((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        return clazz;
    }
}
