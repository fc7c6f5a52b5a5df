/*
 * Wraps an HttpClient Cookie, which is not serializable, so it can pass through Java
 * serialization. writeObject writes the cookie's fields one at a time and readObject reads them
 * back in the same order into a new BasicClientCookie; getCookie then prefers that decoded copy.
 * The write and read sequences must stay in step, since the stream holds no field names.
 */
package com.baidu.lbs.net.http;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

public class SerializableCookie implements Serializable {
	private static final long serialVersionUID = 6374381828722046732L;

	/**
	 * A transient final field comes back null after deserialization, which is why a read instance
	 * must answer from decodedCookie.
	 */
	private transient final Cookie cookie;
	private transient BasicClientCookie decodedCookie;

	public SerializableCookie(Cookie cookie) {
		this.cookie = cookie;
	}

	public final Cookie getCookie() {
		Cookie bestCookie = cookie;
		if (decodedCookie != null) {
			bestCookie = decodedCookie;
		}
		return bestCookie;
	}

	private void writeObject(ObjectOutputStream out) {
		try {
			out.writeObject(cookie.getName());
			out.writeObject(cookie.getValue());
			out.writeObject(cookie.getComment());
			out.writeObject(cookie.getDomain());
			out.writeObject(cookie.getExpiryDate());
			out.writeObject(cookie.getPath());
			out.writeInt(cookie.getVersion());
			out.writeBoolean(cookie.isSecure());
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	private void readObject(ObjectInputStream in) {
		try {
			String name = (String) in.readObject();
			String value = (String) in.readObject();
			decodedCookie = new BasicClientCookie(name, value);
			decodedCookie.setComment((String) in.readObject());
			decodedCookie.setDomain((String) in.readObject());
			decodedCookie.setExpiryDate((Date) in.readObject());
			decodedCookie.setPath((String) in.readObject());
			decodedCookie.setVersion(in.readInt());
			decodedCookie.setSecure(in.readBoolean());
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * T is inferred as RuntimeException at the call sites, so checked IOException or
	 * ClassNotFoundException escape without being declared; the return type only lets callers
	 * write throw.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable t) throws T {
		throw (T) t;
	}
}
