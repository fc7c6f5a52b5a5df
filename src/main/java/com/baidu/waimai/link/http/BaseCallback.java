/*
 * Adapts the string-based Callback into a typed one: onSuccess(String) turns the raw text into T
 * with a Converter, GsonConverter by default, and passes the result to the abstract onSuccess(T).
 */
package com.baidu.waimai.link.http;

import com.baidu.waimai.link.model.Callback;
import com.baidu.waimai.link.model.Converter;
import com.baidu.waimai.link.net.GsonConverter;

import java.lang.reflect.ParameterizedType;

public abstract class BaseCallback<T> implements Callback {

	private final Converter<T> mConverter;

	public BaseCallback() {
		this(new GsonConverter<T>());
	}

	public BaseCallback(Converter<T> converter) {
		mConverter = converter;
	}

	/**
	 * Takes T from the first type argument of the direct superclass, so a subclass must extend
	 * BaseCallback<SomeClass> directly with a concrete class, or the casts fail.
	 */
	private Class<T> getGenericClass() {
        ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
        Class<T> cls = (Class<T>) pt.getActualTypeArguments()[0];
        return cls;
    }
	public abstract void onSuccess(T result);

	@Override
	public void onSuccess(String result) {
		onSuccess(mConverter.from(result, getGenericClass()));
	}

}
