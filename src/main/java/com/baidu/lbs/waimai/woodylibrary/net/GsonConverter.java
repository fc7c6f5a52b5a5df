/*
 * Converts between JSON text and objects with a new Gson instance for each call. Any exception is
 * swallowed after its stack trace is printed, so callers get null or an empty string instead.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import com.baidu.waimai.link.model.Converter;
import com.baidu.waimai.link.util.TypeUtil;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 
 * 使用Gson解析数据
 * 
 * @param <T>
 */
public class GsonConverter<T> implements Converter<T> {

	public static ChangeQuickRedirect changeQuickRedirect;

	@SuppressWarnings("unchecked")
	@Override
	public T from(String str, Class<? extends T> classType) {
		if(PatchProxy.isSupport(new Object[]{str,classType},this,changeQuickRedirect,false,172,new Class[]{String.class,Class.class},Object.class)){
			return (T)PatchProxy.accessDispatch(new Object[]{str,classType},this,changeQuickRedirect,false,172,new Class[]{String.class,Class.class},Object.class);
		}
		T t = null;
		try {
			// A null string gives null without calling Gson; malformed JSON lands in the catch and
			// also gives null.
			t = str == null ? null : new Gson().fromJson(str, classType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}

	@Override
	public String to(T t) {
		if(PatchProxy.isSupport(new Object[]{t},this,changeQuickRedirect,false,173,new Class[]{Object.class},String.class)){
			return (String)PatchProxy.accessDispatch(new Object[]{t},this,changeQuickRedirect,false,173,new Class[]{Object.class},String.class);
		}
		String str = "";
		try {
			// A null object, or a failure while serializing, gives an empty string.
			str = t == null ? "" : TypeUtil.avoidNull(new Gson().toJson(t));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}
}
