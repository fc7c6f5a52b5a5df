package com.baidu.uaq.com.google.gson.internal.bind;

import com.baidu.uaq.com.google.gson.Gson;
import com.baidu.uaq.com.google.gson.TypeAdapter;
import com.baidu.uaq.com.google.gson.reflect.TypeToken;
import com.baidu.uaq.com.google.gson.stream.JsonReader;
import com.baidu.uaq.com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Writes a value with the adapter of its runtime type when that type is more specific than the declared one.
 */
final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
  private final Gson context;
  private final TypeAdapter<T> delegate;
  private final Type type;

  TypeAdapterRuntimeTypeWrapper(Gson context, TypeAdapter<T> delegate, Type type) {
    this.context = context;
    this.delegate = delegate;
    this.type = type;
  }

  @Override public final T read(JsonReader in) throws IOException {
    return delegate.read(in);
  }

  @SuppressWarnings({"unchecked", "rawtypes"}) // raw types to mix the declared and runtime adapters
  @Override public final void write(JsonWriter out, T value) throws IOException {
    TypeAdapter chosen = delegate;
    Type runtimeType = getRuntimeTypeIfMoreSpecific(type, value);
    if (runtimeType != type) {
      TypeAdapter runtimeTypeAdapter = context.getAdapter(TypeToken.get(runtimeType));
      if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)
          || (chosen instanceof ReflectiveTypeAdapterFactory.Adapter)) {
        // The runtime type has a non-reflective adapter, or the declared type's adapter is reflective too.
        chosen = runtimeTypeAdapter;
      } else {
        // The declared type has a non-reflective adapter, which is preferred over
        // the reflective adapter of the runtime type.
        chosen = delegate;
      }
    }
    chosen.write(out, value);
  }

  /**
   * Finds a compatible runtime type if it is more specific
   */
  private Type getRuntimeTypeIfMoreSpecific(Type type, Object value) {
    if (value != null
        && (type == Object.class || type instanceof TypeVariable<?> || type instanceof Class<?>)) {
      type = value.getClass();
    }
    return type;
  }
}
