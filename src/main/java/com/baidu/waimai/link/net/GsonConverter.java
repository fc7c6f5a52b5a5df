/*
 * Converts between JSON text and objects, using a new Gson instance for each call and routing
 * every call through GsonInstrumentation.
 */
package com.baidu.waimai.link.net;

import com.baidu.uaq.agent.android.instrumentation.GsonInstrumentation;
import com.baidu.waimai.link.model.Converter;
import com.baidu.waimai.link.util.TypeUtil;
import com.google.gson.Gson;

public class GsonConverter<T> implements Converter<T> {

	@Override
	public T from(String data, Class<? extends T> cls) {
		T result = null;
		// A null input returns null; a parse failure is printed and also returns null.
		if (data == null) {
			return result;
		}
		try {
			Gson gson = new Gson();
			result = (T) (gson instanceof Gson ? GsonInstrumentation.fromJson(gson, data, cls) : gson.fromJson(data, cls));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public String to(T object) {
		String result = "";
		// A null object gives an empty string, and so does a failed conversion; avoidNull is
		// applied to the JSON that is produced.
		if (object == null) {
			return result;
		}
		try {
			Gson gson = new Gson();
			result = ((gson instanceof Gson) ? GsonInstrumentation.toJson(gson, object) : gson.toJson(object));
			result = TypeUtil.avoidNull(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
