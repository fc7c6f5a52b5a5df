/*
 * Converts objects to and from JSON through two Gson instances: GSON writes null fields
 * explicitly, while URIGSON writes android.net.Uri values as plain strings through UriInOut but,
 * lacking serializeNulls, leaves null fields out. fromJson and toJson use GSON, fromUriJson and
 * toUriJson use URIGSON, and formatPrint reparses text to lay it out with indentation. Every
 * method first lets PatchProxy take the call through a static changeQuickRedirect field.
 */
package com.baidu.lbs.waimai.antispam.utils;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

/*
 * json与对象转换工具类
 */
public class JsonUtils {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * With serializeNulls, a field holding null is written out, so an object whose field a is null
	 * becomes {"a":null} here but {} through URIGSON.
	 */
	public static final Gson GSON = new GsonBuilder().serializeNulls().create();

	private static Gson URIGSON = new GsonBuilder()
			.registerTypeAdapter(Uri.class, new UriInOut()).create();

	/**
	 * Gson calls these methods only for non-null values; a JSON null and a null Uri are handled by
	 * Gson itself before either method runs.
	 */
	public static class UriInOut implements JsonSerializer<Uri>,
			JsonDeserializer<Uri> {

		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public Uri deserialize(JsonElement element, Type type,
				JsonDeserializationContext context) {
			if (PatchProxy.isSupport(new Object[] { element, type, context }, this, changeQuickRedirect, false, 867, new Class[] {JsonElement.class, Type.class, JsonDeserializationContext.class}, Uri.class)) {
				return (Uri) PatchProxy.accessDispatch(new Object[] { element, type, context }, this, changeQuickRedirect, false, 867, new Class[] {JsonElement.class, Type.class, JsonDeserializationContext.class}, Uri.class);
			} else {
				// Reads the element as a string and parses it, so a Uri survives a round trip as
				// its toString text; a JSON object here makes getAsString throw.
				return Uri.parse(element.getAsString());
			}
		}

		@Override
		public JsonElement serialize(Uri uri, Type type,
				JsonSerializationContext context) {
			if (PatchProxy.isSupport(new Object[] { uri, type, context }, this, changeQuickRedirect, false, 866, new Class[] {Uri.class, Type.class, JsonSerializationContext.class}, JsonElement.class)) {
				return (JsonElement) PatchProxy.accessDispatch(new Object[] { uri, type, context }, this, changeQuickRedirect, false, 866, new Class[] {Uri.class, Type.class, JsonSerializationContext.class}, JsonElement.class);
			} else {
				return new JsonPrimitive(uri.toString());
			}
		}
	}

	public static String formatPrint(String json) {
		if (PatchProxy.isSupport(new Object[] { json }, null, changeQuickRedirect, true, 873, new Class[] {String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[] { json }, null, changeQuickRedirect, true, 873, new Class[] {String.class}, String.class);
		} else {
			// A new pretty-printing Gson is built on each call rather than reusing GSON, so
			// formatting choices here don't affect the shared instance.
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			JsonParser jp = new JsonParser();
			// Malformed input makes the parse throw instead of returning a value; "{\"a\":1}"
			// comes back split over three lines with a two-space indent.
			JsonElement je = jp.parse(json);
			return gson.toJson(je);
		}
	}

	public static <T> T fromJson(String json, Class<T> classOfT) {
		if (PatchProxy.isSupport(new Object[] { json, classOfT }, null, changeQuickRedirect, true, 869, new Class[] {String.class, Class.class}, Object.class)) {
			// The dispatched result is cast unchecked to T, so a mismatched type only fails where
			// the caller uses it.
			return (T) PatchProxy.accessDispatch(new Object[] { json, classOfT }, null, changeQuickRedirect, true, 869, new Class[] {String.class, Class.class}, Object.class);
		} else {
			// Gson returns null for null or empty input instead of throwing.
			return GSON.fromJson(json, classOfT);
		}
	}

	public static <T> T fromJson(String json, Type typeOfT) {
		if (PatchProxy.isSupport(new Object[] { json, typeOfT }, null, changeQuickRedirect, true, 870, new Class[] {String.class, Type.class}, Object.class)) {
			return (T) PatchProxy.accessDispatch(new Object[] { json, typeOfT }, null, changeQuickRedirect, true, 870, new Class[] {String.class, Type.class}, Object.class);
		} else {
			return GSON.fromJson(json, typeOfT);
		}
	}

	public static <T> T fromUriJson(String json, Type typeOfT) {
		if (PatchProxy.isSupport(new Object[] { json, typeOfT }, null, changeQuickRedirect, true, 871, new Class[] {String.class, Type.class}, Object.class)) {
			return (T) PatchProxy.accessDispatch(new Object[] { json, typeOfT }, null, changeQuickRedirect, true, 871, new Class[] {String.class, Type.class}, Object.class);
		} else {
			// Uses URIGSON so Uri fields are read from plain strings; GSON has no adapter
			// registered for Uri.
			return URIGSON.fromJson(json, typeOfT);
		}
	}

	public static String toJson(Object src) {
		if (PatchProxy.isSupport(new Object[] { src }, null, changeQuickRedirect, true, 868, new Class[] {Object.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[] { src }, null, changeQuickRedirect, true, 868, new Class[] {Object.class}, String.class);
		} else {
			return GSON.toJson(src);
		}
	}

	public static String toUriJson(Object src) {
		if (PatchProxy.isSupport(new Object[] { src }, null, changeQuickRedirect, true, 872, new Class[] {Object.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[] { src }, null, changeQuickRedirect, true, 872, new Class[] {Object.class}, String.class);
		} else {
			return URIGSON.toJson(src);
		}
	}

}
